/*
 * Connects the withdrawal detail screen. It fills the activity's fields for the title, status,
 * amount, start and end times, the success and reject blocks with their texts, and the picture.
 * Clicks on the picture and on the back button both go to one onViewClicked(View). The back button
 * is looked up only for its click and has no activity field. unbind clears the fields, detaches
 * both listeners and may run once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the withdrawal detail screen's views by id; the back button closes it and the receipt picture opens the viewer.
 */
public class WithdrawRecordDetailActivity_ViewBinding implements Unbinder {
  private WithdrawRecordDetailActivity target;

  private View tbIvReturnView;

  private View imageView;

  @UiThread
  public WithdrawRecordDetailActivity_ViewBinding(WithdrawRecordDetailActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordDetailActivity_ViewBinding(final WithdrawRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.labelEndTime = Utils.findRequiredViewAsType(source, R.id.label_end_time, "field 'labelEndTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The picture is looked up once and then cast, because it is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    // Kept so unbind can detach the listener after target.image is nulled.
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    // Only a click target here: no field is written, and tbIvReturnView is the only handle on it.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "method 'onViewClicked'");
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordDetailActivity target = this.target;
    // The first unbind nulls the target, which makes a second one throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTvBarTitle = null;
    target.tvStatus = null;
    target.tvAmount = null;
    target.tvStartTime = null;
    target.labelEndTime = null;
    target.tvEndTime = null;
    target.llSuccess = null;
    target.tvTitle = null;
    target.image = null;
    target.llReject = null;
    target.tvRejectReason = null;

    // Detaching the listeners drops their captured reference to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    imageView.setOnClickListener(null);
    imageView = null;
  }
}
