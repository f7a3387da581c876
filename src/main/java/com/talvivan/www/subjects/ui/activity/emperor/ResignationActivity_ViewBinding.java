/*
 * Connects ResignationActivity's fields to the views of its layout and sends clicks on six of them
 * to its onViewClicked(View). The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each id, casts it to the field's type, and for clickable views also
 * keeps the view and attaches a DebouncingOnClickListener. A missing id or wrong view type makes
 * the lookup throw IllegalStateException, using the description string in its message. unbind
 * nulls every field and listener and works only once: a second call throws IllegalStateException.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ResignationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private ResignationActivity target;

  /**
   * These six view references exist only so unbind can take their listeners off again; views
   * without a click handler need no such field.
   */
  private View tbIvReturnView;

  private View rlChoseReasonView;

  private View btnSubmitView;

  private View btnCancelView;

  private View btnInterventionView;

  private View activityResignationBtnUndoView;

  /**
   * Searching the decor view covers the whole window, so the content view must already be set when
   * this runs.
   */
  public ResignationActivity_ViewBinding(ResignationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResignationActivity_ViewBinding(final ResignationActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports what the view
    // was needed for.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops a click that follows too soon after an accepted one, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with itself, so the activity has to
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    // Views that only display data are found and cast in one step, with no listener and no kept
    // reference.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvQuitTime = Utils.findRequiredViewAsType(source, R.id.tv_quit_time, "field 'tvQuitTime'", TextView.class);
    target.tvCooperationDay = Utils.findRequiredViewAsType(source, R.id.tv_cooperation_day, "field 'tvCooperationDay'", TextView.class);
    target.tvLeaveDay = Utils.findRequiredViewAsType(source, R.id.tv_leave_day, "field 'tvLeaveDay'", TextView.class);
    target.tvStopDay = Utils.findRequiredViewAsType(source, R.id.tv_stop_day, "field 'tvStopDay'", TextView.class);
    target.tvTotalRoyalty = Utils.findRequiredViewAsType(source, R.id.tv_total_royalty, "field 'tvTotalRoyalty'", TextView.class);
    target.tvTotalWages = Utils.findRequiredViewAsType(source, R.id.tv_total_wages, "field 'tvTotalWages'", TextView.class);
    target.tvTrusteeshipWeges = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship_weges, "field 'tvTrusteeshipWeges'", TextView.class);
    target.tvUnpaidWages = Utils.findRequiredViewAsType(source, R.id.tv_unpaid_wages, "field 'tvUnpaidWages'", TextView.class);
    target.tvShouldWages = Utils.findRequiredViewAsType(source, R.id.tv_should_wages, "field 'tvShouldWages'", TextView.class);
    target.tvAskFor = Utils.findRequiredViewAsType(source, R.id.tv_ask_for, "field 'tvAskFor'", TextView.class);
    target.etAskFor = Utils.findRequiredViewAsType(source, R.id.et_ask_for, "field 'etAskFor'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    // The reason row is a RelativeLayout, yet it is clickable like the buttons.
    view = Utils.findRequiredView(source, R.id.rl_chose_reason, "field 'rlChoseReason' and method 'onViewClicked'");
    target.rlChoseReason = Utils.castView(view, R.id.rl_chose_reason, "field 'rlChoseReason'", RelativeLayout.class);
    rlChoseReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_intervention, "field 'btnIntervention' and method 'onViewClicked'");
    target.btnIntervention = Utils.castView(view, R.id.btn_intervention, "field 'btnIntervention'", Button.class);
    btnInterventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCresignationInfo = Utils.findRequiredViewAsType(source, R.id.tv_cresignation_info, "field 'tvCresignationInfo'", TextView.class);
    target.tvCresignationReason = Utils.findRequiredViewAsType(source, R.id.tv_cresignation_reason, "field 'tvCresignationReason'", TextView.class);
    target.tvCshouldWage = Utils.findRequiredViewAsType(source, R.id.tv_cshould_wage, "field 'tvCshouldWage'", TextView.class);
    target.tvQuitType = Utils.findRequiredViewAsType(source, R.id.tv_quit_type, "field 'tvQuitType'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // The undo button's id differs from its field name btnUndo, so the reference kept for
    // unbinding is named after the id.
    view = Utils.findRequiredView(source, R.id.activity_resignation_btn_undo, "field 'btnUndo' and method 'onViewClicked'");
    target.btnUndo = Utils.castView(view, R.id.activity_resignation_btn_undo, "field 'btnUndo'", Button.class);
    activityResignationBtnUndoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLeaveDay = Utils.findRequiredViewAsType(source, R.id.rl_leave_day, "field 'rlLeaveDay'", RelativeLayout.class);
    target.rlStopDay = Utils.findRequiredViewAsType(source, R.id.rl_stop_day, "field 'rlStopDay'", RelativeLayout.class);
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.llInitiateResignation = Utils.findRequiredViewAsType(source, R.id.ll_initiate_resignation, "field 'llInitiateResignation'", LinearLayout.class);
    target.llCancelResignation = Utils.findRequiredViewAsType(source, R.id.ll_cancel_resignation, "field 'llCancelResignation'", LinearLayout.class);
    // This field is typed as plain View, so the layout may use any view kind for that id.
    target.mLayoutServiceResults = Utils.findRequiredViewAsType(source, R.id.activity_resignation_ll_service_results, "field 'mLayoutServiceResults'", View.class);
  }

  @Override
  public void unbind() {
    ResignationActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled listener
    // holders below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    // Dropping these references means the activity no longer points at its views; using a field
    // after this gives a NullPointerException.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvQuitTime = null;
    target.tvCooperationDay = null;
    target.tvLeaveDay = null;
    target.tvStopDay = null;
    target.tvTotalRoyalty = null;
    target.tvTotalWages = null;
    target.tvTrusteeshipWeges = null;
    target.tvUnpaidWages = null;
    target.tvShouldWages = null;
    target.tvAskFor = null;
    target.etAskFor = null;
    target.tvReason = null;
    target.etReason = null;
    target.rlChoseReason = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.btnIntervention = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvCresignationInfo = null;
    target.tvCresignationReason = null;
    target.tvCshouldWage = null;
    target.tvQuitType = null;
    target.ivStatus = null;
    target.btnUndo = null;
    target.rlLeaveDay = null;
    target.rlStopDay = null;
    target.llBtn = null;
    target.rlUserInfo = null;
    target.llInitiateResignation = null;
    target.llCancelResignation = null;
    target.mLayoutServiceResults = null;

    // The listeners capture target, so detaching them stops the views from keeping the activity
    // reachable.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    rlChoseReasonView.setOnClickListener(null);
    rlChoseReasonView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnInterventionView.setOnClickListener(null);
    btnInterventionView = null;
    activityResignationBtnUndoView.setOnClickListener(null);
    activityResignationBtnUndoView = null;
  }
}
