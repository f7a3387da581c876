/*
 * Connects ServiceProviderInAuditListLayout to its inflated views. The constructor looks up each
 * required id under the source view, stores it in the layout's package-visible fields, and puts
 * debouncing click listeners on the two bar containers that call onViewClicked. unbind reverses
 * this by nulling the fields and detaching both listeners, and it may run only once.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ServiceProviderInAuditListLayout_ViewBinding implements Unbinder {
  private ServiceProviderInAuditListLayout target;

  /**
   * Kept so unbind can still detach the click listeners after the layout's own fields are nulled.
   */
  private View leftClickView;
  private View rightClickView;

  public ServiceProviderInAuditListLayout_ViewBinding(ServiceProviderInAuditListLayout target) {
    // Uses the layout itself as the source, matching ButterKnife.bind(this, this) in the layout.
    this(target, target);
  }

  public ServiceProviderInAuditListLayout_ViewBinding(final ServiceProviderInAuditListLayout target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent under source. A
    // layout missing any of these ids therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.layout_service_provider_in_audit_list_layout_status_left_view, "field 'mViewLeft' and method 'onViewClicked'");
    target.mViewLeft = Utils.castView(view, R.id.layout_service_provider_in_audit_list_layout_status_left_view, "field 'mViewLeft'", LinearLayout.class);
    leftClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread post, so a quick double tap yields a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service_provider_in_audit_list_layout_status_right_view, "field 'mViewRight' and method 'onViewClicked'");
    target.mViewRight = Utils.castView(view, R.id.layout_service_provider_in_audit_list_layout_status_right_view, "field 'mViewRight'", LinearLayout.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutState = Utils.findRequiredViewAsType(source, R.id.layout_service_provider_in_audit_list_state_layout, "field 'mLayoutState'", LinearLayout.class);
    // The divider is only shown or hidden, so it is bound as a plain View.
    target.mViewline = Utils.findRequiredView(source, R.id.layout_service_provider_in_audit_list_layout_status_line, "field 'mViewline'");
    target.mTvStatusLeft = Utils.findRequiredViewAsType(source, R.id.layout_service_provider_in_audit_list_tv_status_left, "field 'mTvStatusLeft'", TextView.class);
    target.mTvStatusRight = Utils.findRequiredViewAsType(source, R.id.layout_service_provider_in_audit_list_tv_status_right, "field 'mTvStatusRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_service_provider_in_audit_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContractProgressLayout = Utils.findRequiredViewAsType(source, R.id.layout_service_provider_in_audit_list_progress_view, "field 'mContractProgressLayout'", ContractProgressLayout.class);
  }

  @Override
  public void unbind() {
    ServiceProviderInAuditListLayout target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewLeft = null;
    target.mViewRight = null;
    target.mLayoutState = null;
    target.mViewline = null;
    target.mTvStatusLeft = null;
    target.mTvStatusRight = null;
    target.mRecyclerView = null;
    target.mContractProgressLayout = null;

    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
