/*
 * Fills the work-point screen's score text and list fields from the root view and clears them in
 * unbind, which may run once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the views of MyWorkpointActivity.java by id and its click handlers.
 */
public class MyWorkpointActivity_ViewBinding implements Unbinder {
  private MyWorkpointActivity target;

  @UiThread
  public MyWorkpointActivity_ViewBinding(MyWorkpointActivity target) {
    // The default root is the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWorkpointActivity_ViewBinding(final MyWorkpointActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails at once with the quoted field name.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_score, "field 'mTvScore'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWorkpointActivity target = this.target;
    // A second unbind throws here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvScore = null;
    target.mRecyclerView = null;
  }
}
