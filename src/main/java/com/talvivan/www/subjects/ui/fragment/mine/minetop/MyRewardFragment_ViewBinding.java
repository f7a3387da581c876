/*
 * Fills four view fields of a MyRewardFragment from its root view by id and clears them in
 * unbind(). No click listeners are attached, so unbind has only fields to reset.
 */
package com.talvivan.www.subjects.ui.fragment.mine.minetop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binds the views of MyRewardFragment.java by id and its click handlers.
 */
public class MyRewardFragment_ViewBinding implements Unbinder {
  private MyRewardFragment target;

  @UiThread
  public MyRewardFragment_ViewBinding(final MyRewardFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeRecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRewardFragment target = this.target;
    // A second unbind() throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.empty = null;
    target.radioGroup = null;
  }
}
