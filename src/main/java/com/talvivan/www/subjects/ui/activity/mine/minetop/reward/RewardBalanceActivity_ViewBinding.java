/*
 * Connects the views of RewardBalanceActivity's layout to its fields and sends clicks on four of
 * them to its single onViewClicked(View) handler, using Butter Knife's Utils lookups. The
 * constructor does every lookup and sets every listener at once. unbind later clears the same
 * fields and listeners, and may run only once per binding.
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

public class RewardBalanceActivity_ViewBinding implements Unbinder {
  private RewardBalanceActivity target;

  /**
   * Clickable views are also kept here so that unbind can detach their listeners;
   * acRewardRecordView and acRewardWithdrawalView have no field on the target at all.
   */
  private View tbIvReturnView;

  private View tvBartextView;

  private View acRewardRecordView;

  private View acRewardWithdrawalView;

  public RewardBalanceActivity_ViewBinding(RewardBalanceActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public RewardBalanceActivity_ViewBinding(final RewardBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and names what needed it, so a layout without
    // any of these ids fails at bind time rather than later with a null.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along, so the one handler must tell the four sources apart by
        // the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_tvBartext, "field 'tv_tvBartext' and method 'onViewClicked'");
    target.tv_tvBartext = Utils.castView(view, R.id.tv_tvBartext, "field 'tv_tvBartext'", TextView.class);
    tvBartextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rewardDateilAmount = Utils.findRequiredViewAsType(source, R.id.reward_dateil_amount, "field 'rewardDateilAmount'", TextView.class);
    // Only a click handler is bound for this id; the view is not stored on the target.
    view = Utils.findRequiredView(source, R.id.ac_reward_record, "method 'onViewClicked'");
    acRewardRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ac_reward_withdrawal, "method 'onViewClicked'");
    acRewardWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardBalanceActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tv_tvBartext = null;
    target.rewardDateilAmount = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvBartextView.setOnClickListener(null);
    tvBartextView = null;
    acRewardRecordView.setOnClickListener(null);
    acRewardRecordView = null;
    acRewardWithdrawalView.setOnClickListener(null);
    acRewardWithdrawalView = null;
  }
}
