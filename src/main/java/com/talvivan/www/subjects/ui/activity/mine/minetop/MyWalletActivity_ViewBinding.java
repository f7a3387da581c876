/*
 * Wires the wallet screen from the root view. It fills the activity's fields for the back button,
 * the title and toolbar, the money, reward and silver texts, the silver icon, and the silver and
 * cash-withdrawal rows. Clicks on five views (back, silver row, cash-withdrawal row, reward row
 * and work-point row) all go to one onViewClicked(View), which receives the clicked view. Each
 * clickable view is also kept here so unbind can detach its listener. unbind runs once and clears
 * the fields before the listeners.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the views of MyWalletActivity.java by id and its click handlers.
 */
public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View tbIvReturnView;

  private View llCashWithdrawalView;

  private View llSilverView;

  private View llRewardView;

  private View rlWorkpointView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Searches the activity window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Debounced, so rapid repeat taps on any of these views collapse into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tvReward'", TextView.class);
    // The silver row is both a field and a click source, so it is looked up once and then cast. A
    // missing id or a wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.ll_silver, "field 'llSilver' and method 'onViewClicked'");
    target.llSilver = Utils.castView(view, R.id.ll_silver, "field 'llSilver'", RelativeLayout.class);
    llSilverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSilver = Utils.findRequiredViewAsType(source, R.id.tv_silver, "field 'tvSilver'", TextView.class);
    target.ivSilver = Utils.findRequiredViewAsType(source, R.id.iv_silver, "field 'ivSilver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cash_withdrawal, "field 'llCashWithdrawal' and method 'onViewClicked'");
    target.llCashWithdrawal = Utils.castView(view, R.id.ll_cash_withdrawal, "field 'llCashWithdrawal'", RelativeLayout.class);
    llCashWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reward row has a click handler but no field in the activity. llRewardView is its only
    // reference, and unbind clears no target field for it.
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onViewClicked'");
    llRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same for the work-point row: click only, and held here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_workpoint, "method 'onViewClicked'");
    rlWorkpointView = view;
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
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind fail at the check above.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvMoney = null;
    target.tvTvBartext = null;
    target.tvReward = null;
    target.llSilver = null;
    target.tvSilver = null;
    target.ivSilver = null;
    target.llCashWithdrawal = null;

    // The five stored views lose their listeners. Each anonymous listener captures the activity,
    // so this drops those references.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    llCashWithdrawalView.setOnClickListener(null);
    llCashWithdrawalView = null;
    llSilverView.setOnClickListener(null);
    llSilverView = null;
    llRewardView.setOnClickListener(null);
    llRewardView = null;
    rlWorkpointView.setOnClickListener(null);
    rlWorkpointView = null;
  }
}
