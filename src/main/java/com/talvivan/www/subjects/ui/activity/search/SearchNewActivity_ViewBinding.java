/*
 * Looks up the six views of SearchNewActivity's layout by id under a source view and assigns them
 * to the activity's fields, failing if any id is missing or has the wrong type. None of these
 * views gets a listener here; SearchNewActivity sets its own clicks. unbind nulls the same six
 * fields and may be called only once.
 */
package com.talvivan.www.subjects.ui.activity.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.layout.search.LayoutSearchActionBar;
import com.talvivan.www.subjects.ui.layout.search.LayoutSearchResultView;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.signature.view.HVScrollView;

import org.base.app.view.WarpExtendLinearLayout;

public class SearchNewActivity_ViewBinding implements Unbinder {
  private SearchNewActivity target;

  public SearchNewActivity_ViewBinding(SearchNewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchNewActivity_ViewBinding(SearchNewActivity target, View source) {
    this.target = target;

    target.mWarpLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_main_layout_view_warp, "field 'mWarpLinearLayout'", WarpExtendLinearLayout.class);
    target.searchHotLayout = Utils.findRequiredViewAsType(source, R.id.search_hot_layout, "field 'searchHotLayout'", LinearLayout.class);
    target.mHVScrollView = Utils.findRequiredViewAsType(source, R.id.activity_search_main_layout_hv_scroll_view, "field 'mHVScrollView'", HVScrollView.class);
    target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.activity_search_main_layout_observable_scrll_view, "field 'mObservableScrollView'", ObservableScrollView.class);
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_search_main_layout_actionbar, "field 'mActionBar'", LayoutSearchActionBar.class);
    target.mLayoutSearchResultView = Utils.findRequiredViewAsType(source, R.id.activity_search_main_layout_result, "field 'mLayoutSearchResultView'", LayoutSearchResultView.class);
  }

  @Override
  public void unbind() {
    SearchNewActivity target = this.target;
    // Fails on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the views keep the listeners that the activity added itself.
    target.mWarpLinearLayout = null;
    target.searchHotLayout = null;
    target.mHVScrollView = null;
    target.mObservableScrollView = null;
    target.mActionBar = null;
    target.mLayoutSearchResultView = null;
  }
}
