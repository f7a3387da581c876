/*
 * Butter Knife binder for WorkExpActivity that finds each annotated view by id and stores it in
 * the matching activity field. The six clickable views get debouncing listeners that all forward
 * to onViewClicked, and their references are kept so unbind can detach them. Binding must happen
 * after the layout is set, since every lookup is required and fails when an id is missing.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class WorkExpActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private WorkExpActivity target;

  private View rlPlatformClickView;
  private View rlCategoryClickView;
  private View tvEndTimeClickView;
  private View tvStartTimeClickView;
  private View btnDeleteClickView;
  private View btnSubmitClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  public WorkExpActivity_ViewBinding(WorkExpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkExpActivity_ViewBinding(final WorkExpActivity target, View source) {
    this.target = target;

    View view;
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etWebsite = Utils.findRequiredViewAsType(source, R.id.et_website, "field 'etWebsite'", EditText.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    // findRequiredView fetches the view once so it can both be cast into the field and be given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_platform, "field 'rlPlatform' and method 'onViewClicked'");
    target.rlPlatform = Utils.castView(view, R.id.rl_platform, "field 'rlPlatform'", RelativeLayout.class);
    rlPlatformClickView = view;
    // DebouncingOnClickListener passes a click to doClick only when no other click from these
    // listeners is being handled, so rapid double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rlCategory' and method 'onViewClicked'");
    target.rlCategory = Utils.castView(view, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    rlCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMonthMoney = Utils.findRequiredViewAsType(source, R.id.et_month_money, "field 'etMonthMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_time_tips, "field 'tvTimeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWorkInfo = Utils.findRequiredViewAsType(source, R.id.et_work_info, "field 'etWorkInfo'", EditText.class);
    target.etWorkLenght = Utils.findRequiredViewAsType(source, R.id.et_work_lenght, "field 'etWorkLenght'", TextView.class);
  }

  /**
   * Clears every bound field and removes the six click listeners, so views and the activity are no
   * longer referenced through this binder. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    WorkExpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPosition = null;
    target.etCompany = null;
    target.etWebsite = null;
    target.tvPlatform = null;
    target.rlPlatform = null;
    target.tvCategory = null;
    target.rlCategory = null;
    target.etMonthMoney = null;
    target.tvEndTime = null;
    target.tvTimeTips = null;
    target.tvStartTime = null;
    target.btnDelete = null;
    target.btnSubmit = null;
    target.etWorkInfo = null;
    target.etWorkLenght = null;

    // The listeners are removed through the saved view references, since the activity fields were
    // nulled just above.
    rlPlatformClickView.setOnClickListener(null);
    rlPlatformClickView = null;
    rlCategoryClickView.setOnClickListener(null);
    rlCategoryClickView = null;
    tvEndTimeClickView.setOnClickListener(null);
    tvEndTimeClickView = null;
    tvStartTimeClickView.setOnClickListener(null);
    tvStartTimeClickView = null;
    btnDeleteClickView.setOnClickListener(null);
    btnDeleteClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
