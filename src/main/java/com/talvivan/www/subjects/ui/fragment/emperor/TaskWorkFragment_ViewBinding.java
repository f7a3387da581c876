/*
 * Fills three view fields of TaskWorkFragment by id from the fragment's root view, and unbind()
 * sets them back to null. A layout missing any of the three ids, or holding one of another type,
 * makes the constructor throw.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class TaskWorkFragment_ViewBinding implements Unbinder {
  private TaskWorkFragment target;

  public TaskWorkFragment_ViewBinding(final TaskWorkFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaskWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind() fails at the check above instead of running
    // twice.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ivNothing = null;
  }
}
