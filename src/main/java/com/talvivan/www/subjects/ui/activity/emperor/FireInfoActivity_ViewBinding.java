/*
 * Looks up the views of the activity's layout by resource id, stores them in the given
 * FireInfoActivity's fields, and wires three of them (the return icon and two buttons) to the
 * activity's single onViewClicked handler. The constructor does all lookups in order, and the
 * first id that is missing or has the wrong type throws and stops the rest. unbind later clears
 * every field and detaches the three listeners. It may run only once per binding: a second call
 * throws.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class FireInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  private FireInfoActivity target;

  /**
   * The binding keeps its own references to the clickable views because unbind nulls the
   * activity's fields first and still needs these views to remove their listeners.
   */
  private View tbIvReturnView;

  private View btnIrevokeView;

  private View btnRevokeinterventionView;

  public FireInfoActivity_ViewBinding(FireInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public FireInfoActivity_ViewBinding(final FireInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting this description if the id is absent; the text names
    // both the field and the click method because the view serves both.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    // castView fails with IllegalStateException if the view found is not an ImageView, instead of
    // letting a raw ClassCastException escape.
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops a further click that arrives before it re-enables itself, so a
    // double tap reaches onViewClicked only once; the clicked view is passed through, which lets
    // the one handler tell its sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling use the combined lookup-and-cast call and are not kept by the
    // binding.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.tvHireCycle = Utils.findRequiredViewAsType(source, R.id.tv_hire_cycle, "field 'tvHireCycle'", TextView.class);
    target.tvCooperationDay = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_day, "field 'tvCooperationDay'", TextView.class);
    target.tvLeaveDay = Utils.findRequiredViewAsType(source, R.id.tv_leave_day, "field 'tvLeaveDay'", TextView.class);
    target.tvStopDay = Utils.findRequiredViewAsType(source, R.id.tv_stop_day, "field 'tvStopDay'", TextView.class);
    target.tvTotalRoyalty = Utils.findRequiredViewAsType(source, R.id.tv_total_royalty, "field 'tvTotalRoyalty'", TextView.class);
    target.tvTotalWages = Utils.findRequiredViewAsType(source, R.id.tv_total_wages, "field 'tvTotalWages'", TextView.class);
    target.tvTrusteeshipWeges = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship_weges, "field 'tvTrusteeshipWeges'", TextView.class);
    target.tvUnpaidWages = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_wages, "field 'tvUnpaidWages'", TextView.class);
    target.tvShouldWages = Utils.findRequiredViewAsType(source, R.id.tv_should_wages, "field 'tvShouldWages'", TextView.class);
    target.tvShouldPayWages = Utils.findRequiredViewAsType(source, R.id.tv_should_pay_wages, "field 'tvShouldPayWages'", TextView.class);
    target.tvReasonType = Utils.findRequiredViewAsType(source, R.id.tv_reason_type, "field 'tvReasonType'", TextView.class);
    target.tvCresignationInfo = Utils.findRequiredViewAsType(source, R.id.tv_cresignation_info, "field 'tvCresignationInfo'", TextView.class);
    // Both buttons follow the return icon's pattern and share the same handler, so a click on
    // either reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_irevoke, "field 'btnIrevoke' and method 'onViewClicked'");
    target.btnIrevoke = Utils.castView(view, R.id.btn_irevoke, "field 'btnIrevoke'", Button.class);
    btnIrevokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revokeintervention, "field 'btnRevokeintervention' and method 'onViewClicked'");
    target.btnRevokeintervention = Utils.castView(view, R.id.btn_revokeintervention, "field 'btnRevokeintervention'", Button.class);
    btnRevokeinterventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last lookup; reaching here means every required id exists, whereas an earlier failure leaves
    // some fields and listeners already set.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FireInfoActivity target = this.target;
    // A second unbind call ends here, because the first call has already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are nulled, so the binding holds no reference to the
    // activity afterwards.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.rlUserInfo = null;
    target.tvHireCycle = null;
    target.tvCooperationDay = null;
    target.tvLeaveDay = null;
    target.tvStopDay = null;
    target.tvTotalRoyalty = null;
    target.tvTotalWages = null;
    target.tvTrusteeshipWeges = null;
    target.tvUnpaidWages = null;
    target.tvShouldWages = null;
    target.tvShouldPayWages = null;
    target.tvReasonType = null;
    target.tvCresignationInfo = null;
    target.btnIrevoke = null;
    target.btnRevokeintervention = null;
    target.llBtn = null;

    // The listeners capture the activity, so they are removed to drop that reference from the
    // views.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnIrevokeView.setOnClickListener(null);
    btnIrevokeView = null;
    btnRevokeinterventionView.setOnClickListener(null);
    btnRevokeinterventionView = null;
  }
}
