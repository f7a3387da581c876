/*
 * Binds the search activity to its layout by finding fourteen views under a root view and storing
 * each in a field of the activity. Clicks on the return icon, the search text and the clear icon
 * all go to the activity's single onViewClicked method. The constructor does every lookup at once
 * and fails if any id is missing or has the wrong widget type. A later call to unbind clears those
 * fields and removes the three listeners, and it may succeed only once.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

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

public class RInfoSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private RInfoSearchActivity target;

  /**
   * The views that get click listeners, kept so unbind can remove them, since each anonymous
   * listener holds the activity.
   */
  private View tbIvReturnClick;
  private View tvSearchClick;
  private View ivClearClick;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or every
   * required lookup fails.
   */
  public RInfoSearchActivity_ViewBinding(RInfoSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RInfoSearchActivity_ViewBinding(final RInfoSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent under source, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClick = view;
    // Three views share one handler, so onViewClicked must tell them apart by the clicked view's
    // id; the debouncing listener drops further clicks on any debounced view until the main thread
    // runs the task posted by the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.searchHotLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_layout, "field 'searchHotLayout'", LinearLayout.class);
    // Stored as a plain View with no cast, so any widget type with this id is accepted.
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind() {
    RInfoSearchActivity target = this.target;
    // Clearing target first makes a second call throw here, before it touches fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;
    target.ivClear = null;
    target.rvHistorySearch = null;
    target.llSearch = null;
    target.searchHotLayout = null;
    target.layoutMain = null;

    // These click fields are set only in the constructor, so unbind depends on construction having
    // completed.
    tbIvReturnClick.setOnClickListener(null);
    tbIvReturnClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    ivClearClick.setOnClickListener(null);
    ivClearClick = null;
  }
}
