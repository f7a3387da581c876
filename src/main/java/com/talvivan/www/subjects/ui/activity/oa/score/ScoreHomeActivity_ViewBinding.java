/*
 * Finds the ScoreHomeActivity views by id and stores them in the activity's fields. Clicks on the
 * back button go to onViewClicked() and clicks on the search button go to onViewClick(). The
 * search button is kept only in this class, not in the activity, so that unbind can clear its
 * listener. unbind may run once; it nulls the activity's fields and detaches both listeners.
 */
package com.talvivan.www.subjects.ui.activity.oa.score;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ScoreHomeActivity_ViewBinding implements Unbinder {
  private ScoreHomeActivity target;

  private View tbIvReturnView;
  private View tvSearchView;

  public ScoreHomeActivity_ViewBinding(ScoreHomeActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreHomeActivity_ViewBinding(final ScoreHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // This view is bound only for its click method, so no cast is needed and no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreHomeActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;
    target.etSearch = null;

    // Detaching the listeners drops the captured activity reference that these views hold.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
