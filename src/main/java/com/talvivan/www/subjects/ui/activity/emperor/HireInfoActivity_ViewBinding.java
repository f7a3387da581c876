/*
 * Connects HireInfoActivity's layout views to its fields by resource id, and routes seventeen of
 * them to the activity's single onViewClicked handler. Among the click targets are the return
 * icon, the portrait, two linear layouts and many text views. The constructor runs every lookup in
 * order: a missing id or wrong type throws at once and leaves earlier fields and listeners set.
 * unbind reverses the work by clearing the activity's fields, then each listener, and may run only
 * once.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class HireInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which treats null as "already cleared" and throws on a repeat call.
   */
  private HireInfoActivity target;

  /**
   * Each of the seventeen view fields mirrors one click-bound view, so unbind can still reach it
   * to detach the listener after nulling the activity's field of the same view.
   */
  private View tbIvReturnView;

  private View rivPortraitView;

  private View llSalaryDetailsView;

  private View llPaidWagesView;

  private View tvSalesVolumeView;

  private View tvLeaveRecordView;

  private View tvMyWorkView;

  private View tvApplyForResignationView;

  private View tvFireView;

  private View tvApplyForResignationOneView;

  private View tvComplaintDetailsView;

  private View tvStopWorkView;

  private View tvFinanceView;

  private View tvPresentationView;

  private View tvAttendanceView;

  private View tvAbsenceFromDutyView;

  private View tvDemandView;

  public HireInfoActivity_ViewBinding(HireInfoActivity target) {
    // The decor view is the lookup root, so this must follow setting the content layout; an id
    // outside the window's hierarchy makes the required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public HireInfoActivity_ViewBinding(final HireInfoActivity target, View source) {
    this.target = target;

    // A single local variable is reused for each clickable view between its lookup, cast, storage
    // and listener setup.
    View view;
    // Fails with IllegalStateException naming this description if the id is not in the hierarchy.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener ignores a repeat click that comes before it re-enables itself; every
    // click target funnels into onViewClicked with the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use the lookup-and-cast call, and no listener or binding-side reference
    // is kept for them.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The portrait is a click target here as well as a display field, so it goes through the
    // two-step lookup and cast and is tracked for unbinding.
    view = Utils.findRequiredView(source, R.id.riv_portrait, "field 'rivPortrait' and method 'onViewClicked'");
    target.rivPortrait = Utils.castView(view, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    rivPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvUname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tvUname'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvEmploymentcycle = Utils.findRequiredViewAsType(source, R.id.tv_employmentcycle, "field 'tvEmploymentcycle'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvTow = Utils.findRequiredViewAsType(source, R.id.tv_tow, "field 'tvTow'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvRoyaltyMoney = Utils.findRequiredViewAsType(source, R.id.tv_royalty_money, "field 'tvRoyaltyMoney'", TextView.class);
    target.tvRoyaltyProgramme = Utils.findRequiredViewAsType(source, R.id.tv_royalty_programme, "field 'tvRoyaltyProgramme'", TextView.class);
    target.tvEmploymentMode = Utils.findRequiredViewAsType(source, R.id.tv_employment_mode, "field 'tvEmploymentMode'", TextView.class);
    target.tvEmploymentFund = Utils.findRequiredViewAsType(source, R.id.tv_employment_fund, "field 'tvEmploymentFund'", TextView.class);
    target.tvTotalWages = Utils.findRequiredViewAsType(source, R.id.tv_total_wages, "field 'tvTotalWages'", TextView.class);
    // A LinearLayout container takes the click here, so a tap anywhere inside it reaches the
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_salary_details, "field 'llSalaryDetails' and method 'onViewClicked'");
    target.llSalaryDetails = Utils.castView(view, R.id.ll_salary_details, "field 'llSalaryDetails'", LinearLayout.class);
    llSalaryDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display field placed between two clickable containers; the order of lookups only
    // decides which missing id is reported first.
    target.tvPaidWages = Utils.findRequiredViewAsType(source, R.id.tv_paid_wages, "field 'tvPaidWages'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_paid_wages, "field 'llPaidWages' and method 'onViewClicked'");
    target.llPaidWages = Utils.castView(view, R.id.ll_paid_wages, "field 'llPaidWages'", LinearLayout.class);
    llPaidWagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWagesToPaid = Utils.findRequiredViewAsType(source, R.id.tv_wages_to_paid, "field 'tvWagesToPaid'", TextView.class);
    // Text views act as click targets too; the cast checks only that each is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_record, "field 'tvLeaveRecord' and method 'onViewClicked'");
    target.tvLeaveRecord = Utils.castView(view, R.id.tv_leave_record, "field 'tvLeaveRecord'", TextView.class);
    tvLeaveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_work, "field 'tvMyWork' and method 'onViewClicked'");
    target.tvMyWork = Utils.castView(view, R.id.tv_my_work, "field 'tvMyWork'", TextView.class);
    tvMyWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two separate ids for resignation-named text views are each bound to the same handler, so
    // they remain two distinct views.
    view = Utils.findRequiredView(source, R.id.tv_apply_for_resignation, "field 'tvApplyForResignation' and method 'onViewClicked'");
    target.tvApplyForResignation = Utils.castView(view, R.id.tv_apply_for_resignation, "field 'tvApplyForResignation'", TextView.class);
    tvApplyForResignationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fire, "field 'tvFire' and method 'onViewClicked'");
    target.tvFire = Utils.castView(view, R.id.tv_fire, "field 'tvFire'", TextView.class);
    tvFireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only; its visibility is not changed in this binding.
    target.tvGone = Utils.findRequiredViewAsType(source, R.id.tv_gone, "field 'tvGone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_for_resignation_one, "field 'tvApplyForResignationOne' and method 'onViewClicked'");
    target.tvApplyForResignationOne = Utils.castView(view, R.id.tv_apply_for_resignation_one, "field 'tvApplyForResignationOne'", TextView.class);
    tvApplyForResignationOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complaint_details, "field 'tvComplaintDetails' and method 'onViewClicked'");
    target.tvComplaintDetails = Utils.castView(view, R.id.tv_complaint_details, "field 'tvComplaintDetails'", TextView.class);
    tvComplaintDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_work, "field 'tvStopWork' and method 'onViewClicked'");
    target.tvStopWork = Utils.castView(view, R.id.tv_stop_work, "field 'tvStopWork'", TextView.class);
    tvStopWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a click listener, like tvGone2 on the next line.
    target.tvGone3 = Utils.findRequiredViewAsType(source, R.id.tv_gone_3, "field 'tvGone3'", TextView.class);
    target.tvGone2 = Utils.findRequiredViewAsType(source, R.id.tv_gone_2, "field 'tvGone2'", TextView.class);
    // The container holding the complaint details is display-only, while the text view with a
    // similar name above receives clicks.
    target.llComplaintDetails = Utils.findRequiredViewAsType(source, R.id.ll_complaint_details, "field 'llComplaintDetails'", LinearLayout.class);
    target.llStopWork = Utils.findRequiredViewAsType(source, R.id.ll_stop_work, "field 'llStopWork'", LinearLayout.class);
    // The four clickable text views that follow repeat the same lookup, cast, store and listen
    // sequence.
    view = Utils.findRequiredView(source, R.id.tv_finance, "field 'tvFinance' and method 'onViewClicked'");
    target.tvFinance = Utils.castView(view, R.id.tv_finance, "field 'tvFinance'", TextView.class);
    tvFinanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_presentation, "field 'tvPresentation' and method 'onViewClicked'");
    target.tvPresentation = Utils.castView(view, R.id.tv_presentation, "field 'tvPresentation'", TextView.class);
    tvPresentationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attendance, "field 'tvAttendance' and method 'onViewClicked'");
    target.tvAttendance = Utils.castView(view, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
    tvAttendanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_absence_from_duty, "field 'tvAbsenceFromDuty' and method 'onViewClicked'");
    target.tvAbsenceFromDuty = Utils.castView(view, R.id.tv_absence_from_duty, "field 'tvAbsenceFromDuty'", TextView.class);
    tvAbsenceFromDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last click-bound view; the seventeen private view fields are all assigned once the
    // constructor passes this block.
    view = Utils.findRequiredView(source, R.id.tv_demand, "field 'tvDemand' and method 'onViewClicked'");
    target.tvDemand = Utils.castView(view, R.id.tv_demand, "field 'tvDemand'", TextView.class);
    tvDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    // The RecyclerView is only located and stored; its adapter and layout manager are not set
    // here.
    target.rvFunctions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'rvFunctions'", RecyclerView.class);
    // Final lookup; any id missing before this point has already aborted construction.
    target.tvWagesToPaid_2 = Utils.findRequiredViewAsType(source, R.id.tv_wages_to_paid_2, "field 'tvWagesToPaid_2'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled before the activity's views are cleared.
    HireInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first means a second unbind hits the guard above instead of clearing fields again.
    this.target = null;

    // Every field assigned in the constructor is cleared, including the display-only ones, so the
    // activity stops referencing the view hierarchy.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.rivPortrait = null;
    target.ivStatus = null;
    target.tvUname = null;
    target.tvPlatform = null;
    target.tvEmploymentcycle = null;
    target.ivSex = null;
    target.tvTow = null;
    target.tvShopName = null;
    target.tvRoyaltyMoney = null;
    target.tvRoyaltyProgramme = null;
    target.tvEmploymentMode = null;
    target.tvEmploymentFund = null;
    target.tvTotalWages = null;
    target.llSalaryDetails = null;
    target.tvPaidWages = null;
    target.llPaidWages = null;
    target.tvWagesToPaid = null;
    target.tvSalesVolume = null;
    target.tvLeaveRecord = null;
    target.tvMyWork = null;
    target.tvApplyForResignation = null;
    target.tvFire = null;
    target.tvGone = null;
    target.tvApplyForResignationOne = null;
    target.tvComplaintDetails = null;
    target.tvStopWork = null;
    target.tvGone3 = null;
    target.tvGone2 = null;
    target.llComplaintDetails = null;
    target.llStopWork = null;
    target.tvFinance = null;
    target.tvPresentation = null;
    target.tvAttendance = null;
    target.tvAbsenceFromDuty = null;
    target.tvDemand = null;
    target.tvContact = null;
    target.rvFunctions = null;
    target.tvWagesToPaid_2 = null;

    // Each click listener captures the activity, so removing it is what frees the views from
    // holding the activity alive.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    rivPortraitView.setOnClickListener(null);
    rivPortraitView = null;
    llSalaryDetailsView.setOnClickListener(null);
    llSalaryDetailsView = null;
    llPaidWagesView.setOnClickListener(null);
    llPaidWagesView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvLeaveRecordView.setOnClickListener(null);
    tvLeaveRecordView = null;
    tvMyWorkView.setOnClickListener(null);
    tvMyWorkView = null;
    tvApplyForResignationView.setOnClickListener(null);
    tvApplyForResignationView = null;
    tvFireView.setOnClickListener(null);
    tvFireView = null;
    tvApplyForResignationOneView.setOnClickListener(null);
    tvApplyForResignationOneView = null;
    tvComplaintDetailsView.setOnClickListener(null);
    tvComplaintDetailsView = null;
    tvStopWorkView.setOnClickListener(null);
    tvStopWorkView = null;
    tvFinanceView.setOnClickListener(null);
    tvFinanceView = null;
    tvPresentationView.setOnClickListener(null);
    tvPresentationView = null;
    tvAttendanceView.setOnClickListener(null);
    tvAttendanceView = null;
    tvAbsenceFromDutyView.setOnClickListener(null);
    tvAbsenceFromDutyView = null;
    // Cleared last; after this the binding keeps no view or activity references.
    tvDemandView.setOnClickListener(null);
    tvDemandView = null;
  }
}
