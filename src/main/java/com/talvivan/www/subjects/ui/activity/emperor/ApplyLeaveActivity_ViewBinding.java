/*
 * Binds the leave-application screen's views into fields of ApplyLeaveActivity and sends clicks on
 * the return icon, the two time rows, the reason row and the submit button to the activity's
 * single onViewClicked handler. The constructor looks up each view under the given root and fails
 * at once if any is missing or has the wrong type. unbind reverses this: it clears the activity's
 * fields and removes the listeners. It may be called only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ApplyLeaveActivity_ViewBinding implements Unbinder {
  private ApplyLeaveActivity target;

  /**
   * Each clickable view is kept here only so that unbind can detach its listener later. The
   * activity's fields are nulled before that happens, so they cannot be used for it.
   */
  private View tbIvReturnClickView;
  private View rlBeginTimeClickView;
  private View rlEndTimeClickView;
  private View rlLeaveReasonClickView;
  private View btnSubmitClickView;

  public ApplyLeaveActivity_ViewBinding(ApplyLeaveActivity target) {
    // With no root given, the activity's window decor view is used, so every id below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyLeaveActivity_ViewBinding(final ApplyLeaveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is missing
    // from the layout, so a layout change surfaces at bind time rather than as a null field.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    // castView checks the found view against the field's type and throws if they differ, for
    // example if the layout turns the icon into a plain View.
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClickView = view;
    // Every clickable view shares the one activity handler, which tells them apart by view id. The
    // debouncing listener drops further clicks until the main thread has moved on, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rl_begin_time, "field 'rlBeginTime' and method 'onViewClicked'");
    target.rlBeginTime = Utils.castView(view, R.id.rl_begin_time, "field 'rlBeginTime'", RelativeLayout.class);
    rlBeginTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = Utils.castView(view, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    rlEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_leave_reason, "field 'rlLeaveReason' and method 'onViewClicked'");
    target.rlLeaveReason = Utils.castView(view, R.id.rl_leave_reason, "field 'rlLeaveReason'", RelativeLayout.class);
    rlLeaveReasonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The reason text field and the three value labels below are bound without listeners. The
    // activity only reads or writes them.
    target.etCause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'etCause'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvLeaveReason = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason, "field 'tvLeaveReason'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyLeaveActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the anonymous listeners are the only remaining
    // holders of the activity until they are detached below.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.rlBeginTime = null;
    target.rlEndTime = null;
    target.rlLeaveReason = null;
    target.etCause = null;
    target.btnSubmit = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvLeaveReason = null;

    // Removing the listeners releases the anonymous classes that capture target. Without this, the
    // views would keep the activity reachable after unbind.
    tbIvReturnClickView.setOnClickListener(null);
    tbIvReturnClickView = null;
    rlBeginTimeClickView.setOnClickListener(null);
    rlBeginTimeClickView = null;
    rlEndTimeClickView.setOnClickListener(null);
    rlEndTimeClickView = null;
    rlLeaveReasonClickView.setOnClickListener(null);
    rlLeaveReasonClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
