/*
 * Connects the annotated fields of LaborContractAuditListLayout to views found by id in a source
 * view, and sends taps on the two status buttons to its onViewClicked. The constructor must run
 * before the layout uses any bound field, and unbind clears the fields and listeners again. unbind
 * may run only once.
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

public class LaborContractAuditListLayout_ViewBinding implements Unbinder {
  private LaborContractAuditListLayout target;

  /**
   * Held so that unbind can detach the click listeners after the target's own fields have been
   * nulled.
   */
  private View mViewLeftView;

  private View mViewRightView;

  /**
   * The layout serves as its own source, so ids are looked up inside it.
   */
  public LaborContractAuditListLayout_ViewBinding(LaborContractAuditListLayout target) {
    this(target, target);
  }

  public LaborContractAuditListLayout_ViewBinding(final LaborContractAuditListLayout target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method for
    // that error; the debouncing listener keeps rapid repeat taps from each reaching
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout_labor_contract_audit_list_layout_status_left_view, "field 'mViewLeft' and method 'onViewClicked'");
    target.mViewLeft = Utils.castView(view, R.id.layout_labor_contract_audit_list_layout_status_left_view, "field 'mViewLeft'", LinearLayout.class);
    mViewLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_labor_contract_audit_list_layout_status_right_view, "field 'mViewRight' and method 'onViewClicked'");
    target.mViewRight = Utils.castView(view, R.id.layout_labor_contract_audit_list_layout_status_right_view, "field 'mViewRight'", LinearLayout.class);
    mViewRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws on a mismatch, while
    // mViewline is kept as a plain View and needs no cast.
    target.mLayoutState = Utils.findRequiredViewAsType(source, R.id.layout_labor_contract_audit_list_state_layout, "field 'mLayoutState'", LinearLayout.class);
    target.mViewline = Utils.findRequiredView(source, R.id.layout_labor_contract_audit_list_layout_status_line, "field 'mViewline'");
    target.mTvStatusLeft = Utils.findRequiredViewAsType(source, R.id.layout_labor_contract_audit_list_tv_status_left, "field 'mTvStatusLeft'", TextView.class);
    target.mTvStatusRight = Utils.findRequiredViewAsType(source, R.id.layout_labor_contract_audit_list_tv_status_right, "field 'mTvStatusRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_labor_contract_audit_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContractProgressLayout = Utils.findRequiredViewAsType(source, R.id.layout_labor_contract_audit_list_progress_view, "field 'mContractProgressLayout'", ContractProgressLayout.class);
  }

  @Override
  public void unbind() {
    LaborContractAuditListLayout target = this.target;
    // A second call finds target already null and throws.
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

    // Removing the listeners stops these views from keeping a reference to the layout through the
    // anonymous listener objects.
    mViewLeftView.setOnClickListener(null);
    mViewLeftView = null;
    mViewRightView.setOnClickListener(null);
    mViewRightView = null;
  }
}
