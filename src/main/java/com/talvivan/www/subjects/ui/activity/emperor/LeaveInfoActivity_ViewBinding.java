/*
 * Binds LeaveInfoActivity's fields to views found under a source view, and sends clicks on the
 * return image, the cancel button and the reapply button to the activity. The constructor finds
 * each view by id, casts it to the field's type and assigns it. For each clickable view it also
 * keeps a reference here, so that unbind can later remove that view's listener. unbind clears
 * every field it assigned and every listener it set, and it can succeed only once for each
 * binding.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class LeaveInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value afterwards is how a second unbind call is
   * detected.
   */
  private LeaveInfoActivity target;

  private View tbIvReturnView;

  private View btnCancelView;

  private View btnReapplyView;

  /**
   * Uses the activity window's decor view as the root to search from, so the activity's content
   * must already be set, or the required lookups fail.
   */
  public LeaveInfoActivity_ViewBinding(LeaveInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveInfoActivity_ViewBinding(final LeaveInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists. The description string names the
    // field and the method in that error message.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain fields are found and cast in one step. A view of the wrong type fails the cast
    // with an exception that names the field.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvLeaveReason = Utils.findRequiredViewAsType(source, R.id.tv_leave_reason, "field 'tvLeaveReason'", TextView.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reapply, "field 'btnReapply' and method 'onViewClicked'");
    target.btnReapply = Utils.castView(view, R.id.btn_reapply, "field 'btnReapply'", Button.class);
    btnReapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LeaveInfoActivity target = this.target;
    // Because target is set to null first, any later call stops at this check and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvLeaveTime = null;
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.tvLeaveReason = null;
    target.tvCause = null;
    target.btnCancel = null;
    target.btnReapply = null;

    // Removing the listeners from the kept views drops the anonymous listeners' references to the
    // activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnReapplyView.setOnClickListener(null);
    btnReapplyView = null;
  }
}
