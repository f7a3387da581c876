/*
 * Connects AddLanguageActivity's annotated fields and click handler to the views of its layout,
 * and undoes that in unbind. The constructor looks up each view by id and fails fast if a view is
 * missing or of the wrong type. It routes clicks on the return icon and on the done text to
 * onViewClicked. These two clickable views are also kept here so that unbind can remove their
 * listeners.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class AddLanguageActivity_ViewBinding implements Unbinder {
  private AddLanguageActivity target;

  private View tbIvReturnView;

  private View tvTvBartextView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found.
   */
  public AddLanguageActivity_ViewBinding(AddLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLanguageActivity_ViewBinding(final AddLanguageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before passing the view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etLangueage = Utils.findRequiredViewAsType(source, R.id.et_langueage, "field 'etLangueage'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tvBartext, "field 'tvTvBartext' and method 'onViewClicked'");
    target.tvTvBartext = Utils.castView(view, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    tvTvBartextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddLanguageActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.etLangueage = null;
    target.tvNum = null;
    target.tvTvBartext = null;

    // The listeners are removed because they capture target and would otherwise keep the activity
    // reachable from its views.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTvBartextView.setOnClickListener(null);
    tvTvBartextView = null;
  }
}
