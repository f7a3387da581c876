/*
 * Binds the views of RewardDetailActivity's layout into its fields and sends taps on the back icon
 * to its no-argument onViewClicked. Every lookup is required, so each id, including both
 * reward_detail layout blocks, must exist in the bound layout whether the reward was received or
 * given. unbind reverses the work: it nulls each field the constructor set and removes the one
 * click listener, and it may run only once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class RewardDetailActivity_ViewBinding implements Unbinder {
  private RewardDetailActivity target;

  /**
   * Only the back icon gets a listener, so it is the only view kept here for unbind to detach.
   */
  private View tbIvReturnView;

  public RewardDetailActivity_ViewBinding(RewardDetailActivity target) {
    // Searches from the window's decor view, which holds the content set by setContentView; the
    // activity binds after that call.
    this(target, target.getWindow().getDecorView());
  }

  public RewardDetailActivity_ViewBinding(final RewardDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The two blocks are bound as plain View without a cast, since the activity only passes them
    // to ViewTools.setGone.
    target.layout_get = Utils.findRequiredView(source, R.id.reward_detail_get_layout, "field 'layout_get'");
    target.layout_put = Utils.findRequiredView(source, R.id.reward_detail_put_layout, "field 'layout_put'");
    // findRequiredViewAsType also checks the type, and throws if the view with this id is not a
    // TextView.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.reward_detail_tv_money, "field 'tvMoney'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.reward_detail_tv_state, "field 'tvState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.reward_detail_tv_name, "field 'tvName'", TextView.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.reward_detail_get_tv_money, "field 'tvGetMoney'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.reward_detail_tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.reward_detail_tv_actual_money, "field 'tvActualMoney'", TextView.class);
    target.tvPaidMoney = Utils.findRequiredViewAsType(source, R.id.reward_detail_tv_paid_money, "field 'tvPaidMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.reward_detail_tv_time, "field 'tvTime'", TextView.class);
    target.tvPullMoney = Utils.findRequiredViewAsType(source, R.id.reward_detail_pull_tv_money, "field 'tvPullMoney'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.reward_detail_tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardDetailActivity target = this.target;
    // Calling unbind twice throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.layout_get = null;
    target.layout_put = null;
    target.tvMoney = null;
    target.tvState = null;
    target.tvName = null;
    target.tvGetMoney = null;
    target.tvServiceCharge = null;
    target.tvActualMoney = null;
    target.tvPaidMoney = null;
    target.tvTime = null;
    target.tvPullMoney = null;
    target.tvTip = null;

    // Detaching the listener releases the activity that the anonymous listener captured.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
