/*
 * Binds HomeHotSearchFragment's title TextView and RecyclerView from the inflated root by id and
 * type, and unbind clears both fields again.
 */
package com.talvivan.www.subjects.ui.fragment.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class HomeHotSearchFragment_ViewBinding implements Unbinder {
  private HomeHotSearchFragment target;

  public HomeHotSearchFragment_ViewBinding(HomeHotSearchFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.hotsearch_tv_title, "field 'tvTitle'", TextView.class);
    target.rlSearchHot = Utils.findRequiredViewAsType(source, R.id.rl_search_hot, "field 'rlSearchHot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeHotSearchFragment target = this.target;
    // target is nulled right after this check, so only the first unbind call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlSearchHot = null;
  }
}
