/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each id in a source view, casts the view to the field's type and assigns
 * it. It also attaches a debouncing click listener that forwards to onViewClicked on the two date
 * labels and the return and next buttons. Those four clickable views are kept in this object so
 * unbind can detach their listeners. unbind clears every field and listener and can run only once;
 * a second call throws IllegalStateException.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class LaborContractSigningTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to tell whether the binding has already been released.
   */
  private LaborContractSigningTwoActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other three view fields below
   * serve the same purpose.
   */
  private View mTvStartTimeView;

  private View mTvEndTimeView;

  private View tvReturnView;

  private View tvNextView;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up across the whole
   * activity window.
   */
  public LaborContractSigningTwoActivity_ViewBinding(LaborContractSigningTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaborContractSigningTwoActivity_ViewBinding(final LaborContractSigningTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // Because the view is required, a missing id fails the bind with an error that includes this
    // description, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_two_tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
    target.mTvStartTime = Utils.castView(view, R.id.activity_labor_contract_signing_two_tv_start_time, "field 'mTvStartTime'", TextView.class);
    mTvStartTimeView = view;
    // DebouncingOnClickListener suppresses clicks that arrive immediately after an accepted one,
    // so a quick double tap is handled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_two_tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
    target.mTvEndTime = Utils.castView(view, R.id.activity_labor_contract_signing_two_tv_end_time, "field 'mTvEndTime'", TextView.class);
    mTvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtWorkAddress = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_et_work_address, "field 'mEtWorkAddress'", EditText.class);
    target.mEtJobs = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_et_jobs, "field 'mEtJobs'", EditText.class);
    target.mEtProbationSalary = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_et_probation_salary, "field 'mEtProbationSalary'", EditText.class);
    target.mEtOfficialSalary = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_et_official_salary, "field 'mEtOfficialSalary'", EditText.class);
    target.mEtAttendanceBonus = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_et_attendance_bonus, "field 'mEtAttendanceBonus'", EditText.class);
    target.mEtFullFrequentlyBonus = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_et_full_frequently_bonus, "field 'mEtFullFrequentlyBonus'", EditText.class);
    target.mEtHealthBonus = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_et_health_bonus, "field 'mEtHealthBonus'", EditText.class);
    target.mEtZipCode = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_et_zip_code, "field 'mEtZipCode'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_et_email, "field 'mEtEmail'", EditText.class);
    target.mLayoutParentView = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_parent_layout, "field 'mLayoutParentView'", LinearLayout.class);
    target.mLayoutContentView = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_content_layout, "field 'mLayoutContentView'", LinearLayout.class);
    target.mLayoutBottomView = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_two_bottom_layout, "field 'mLayoutBottomView'", LinearLayout.class);
    // The return and next buttons have no field in the activity; they reach it only through
    // onViewClicked, and this object keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_two_tv_return, "method 'onViewClicked'");
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_two_tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LaborContractSigningTwoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mEtWorkAddress = null;
    target.mEtJobs = null;
    target.mEtProbationSalary = null;
    target.mEtOfficialSalary = null;
    target.mEtAttendanceBonus = null;
    target.mEtFullFrequentlyBonus = null;
    target.mEtHealthBonus = null;
    target.mEtZipCode = null;
    target.mEtEmail = null;
    target.mLayoutParentView = null;
    target.mLayoutContentView = null;
    target.mLayoutBottomView = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that capture it.
    mTvStartTimeView.setOnClickListener(null);
    mTvStartTimeView = null;
    mTvEndTimeView.setOnClickListener(null);
    mTvEndTimeView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
