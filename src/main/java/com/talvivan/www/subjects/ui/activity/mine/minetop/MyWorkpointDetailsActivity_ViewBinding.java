/*
 * Looks up the eight views of the workpoint details screen under a root view and assigns them to
 * the activity's fields, then nulls those fields on unbind. All lookups happen in the constructor,
 * so the activity's layout must already be set, and unbind may run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class MyWorkpointDetailsActivity_ViewBinding implements Unbinder {
  private MyWorkpointDetailsActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole content
   * layout.
   */
  public MyWorkpointDetailsActivity_ViewBinding(MyWorkpointDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkpointDetailsActivity_ViewBinding(MyWorkpointDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type; the quoted text
    // names the field in that error message.
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_details_integral, "field 'mIntegral'", TextView.class);
    target.mHireSn = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_details_hire_sn, "field 'mHireSn'", TextView.class);
    target.mHirePrice = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_details_hire_price, "field 'mHirePrice'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_details_hire_time, "field 'mTime'", TextView.class);
    target.mRlPrice = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_details_rl_price, "field 'mRlPrice'", RelativeLayout.class);
    target.mLayoutSource = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_details_rl_source, "field 'mLayoutSource'", RelativeLayout.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_details_source, "field 'mTvSource'", TextView.class);
    target.mTvLeftPrice = Utils.findRequiredViewAsType(source, R.id.activity_my_workpoint_details_left_price, "field 'mTvLeftPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorkpointDetailsActivity target = this.target;
    // A second unbind finds target already null and fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.mIntegral = null;
    target.mHireSn = null;
    target.mHirePrice = null;
    target.mTime = null;
    target.mRlPrice = null;
    target.mLayoutSource = null;
    target.mTvSource = null;
    target.mTvLeftPrice = null;
  }
}
