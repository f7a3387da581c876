/*
 * Connects a CommentActivity to its layout. The constructor looks up eight views by id, stores
 * them in the activity's fields, and routes clicks on the return icon and the submit button to the
 * activity's onViewClicked. unbind reverses all of it. The two clickable views are also kept here
 * because unbind must detach their listeners after the activity's fields are already cleared.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to refuse a second call.
   */
  private CommentActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity's own field is nulled
   * first.
   */
  private View tbIvReturnView;

  private View btnSubmissionView;

  /**
   * Binds against the window's decor view, so the content view must already be set or the required
   * lookups fail.
   */
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws rather than leaving
   * a field null. Both click handlers pass the clicked view, so onViewClicked must tell them apart
   * by id.
   */
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // on return or submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", XLHRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_Submission, "field 'btnSubmission' and method 'onViewClicked'");
    target.btnSubmission = Utils.castView(view, R.id.btn_Submission, "field 'btnSubmission'", Button.class);
    btnSubmissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and then nulling the field makes a second unbind throw instead of
    // touching the views again.
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.ratingbar = null;
    target.tvRating = null;
    target.etContent = null;
    target.cbAnonymous = null;
    target.btnSubmission = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnSubmissionView.setOnClickListener(null);
    btnSubmissionView = null;
  }
}
