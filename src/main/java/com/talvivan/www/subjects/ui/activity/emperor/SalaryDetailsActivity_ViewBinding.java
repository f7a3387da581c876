/*
 * Connects SalaryDetailsActivity's annotated view fields to the views of its layout and sends taps
 * on the return icon to onViewClicked. The constructor looks up each view by id in the given root
 * view and fails if a view is missing or has the wrong type. It keeps the return icon so that
 * unbind can later detach the icon's listener. unbind may run only once. It drops the target
 * reference, nulls every bound field and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SalaryDetailsActivity_ViewBinding implements Unbinder {
  private SalaryDetailsActivity target;

  private View tbIvReturnView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public SalaryDetailsActivity_ViewBinding(SalaryDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalaryDetailsActivity_ViewBinding(final SalaryDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error message if the view is missing. It names both
    // the field and the click method because this view serves both.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener suppresses repeated taps that arrive in quick succession before it
    // calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvDaysOfCooperation = Utils.findRequiredViewAsType(source, R.id.tv_days_of_cooperation, "field 'tvDaysOfCooperation'", TextView.class);
    target.tvDaysOfLeave = Utils.findRequiredViewAsType(source, R.id.tv_days_of_leave, "field 'tvDaysOfLeave'", TextView.class);
    target.tvSuspendedDays = Utils.findRequiredViewAsType(source, R.id.tv_suspended_days, "field 'tvSuspendedDays'", TextView.class);
    target.tvDaysOfWork = Utils.findRequiredViewAsType(source, R.id.tv_days_of_work, "field 'tvDaysOfWork'", TextView.class);
    target.tvMonthlySalary = Utils.findRequiredViewAsType(source, R.id.tv_monthly_salary, "field 'tvMonthlySalary'", TextView.class);
    target.tvDaySalary = Utils.findRequiredViewAsType(source, R.id.tv_day_salary, "field 'tvDaySalary'", TextView.class);
    target.tvTotalWages = Utils.findRequiredViewAsType(source, R.id.tv_total_wages, "field 'tvTotalWages'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and cleared before any work, so a repeated call finds null and throws
    // instead of clearing twice.
    SalaryDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvCycle = null;
    target.tvDaysOfCooperation = null;
    target.tvDaysOfLeave = null;
    target.tvSuspendedDays = null;
    target.tvDaysOfWork = null;
    target.tvMonthlySalary = null;
    target.tvDaySalary = null;
    target.tvTotalWages = null;

    // Removing the listener breaks the link from the view back to the anonymous listener, which
    // holds the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
