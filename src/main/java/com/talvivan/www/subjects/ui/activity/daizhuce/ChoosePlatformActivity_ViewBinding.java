/*
 * Binds the platform grid's RecyclerView from the layout to the activity's field, and clears it on
 * unbind.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ChoosePlatformActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws instead of clearing again.
   */
  private ChoosePlatformActivity target;

  public ChoosePlatformActivity_ViewBinding(ChoosePlatformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePlatformActivity_ViewBinding(ChoosePlatformActivity target, View source) {
    this.target = target;

    // Finding the view fails if the id is missing or the view is not a RecyclerView, so the layout
    // must keep that view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_choose_platform_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosePlatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
