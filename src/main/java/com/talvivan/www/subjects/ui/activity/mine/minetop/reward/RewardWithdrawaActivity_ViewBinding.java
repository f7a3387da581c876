/*
 * Wires RewardWithdrawaActivity to its layout. The constructor looks up each required view, casts
 * it into the activity's annotated fields and attaches a debouncing click listener to seven views,
 * each of which forwards to onViewClicked. References to the clickable views are kept so that
 * unbind can detach their listeners. unbind also nulls the activity's fields and can succeed only
 * once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class RewardWithdrawaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, which is how a second unbind call is detected.
   */
  private RewardWithdrawaActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; layout_close,
   * btn_reward_withdrawal, success_close, btn_submit and btn_look_record have no field in the
   * activity.
   */
  private View tbIvReturnView;
  private View rewardBindWXView;
  private View layoutCloseView;
  private View btnRewardWithdrawalView;
  private View successCloseView;
  private View btnSubmitView;
  private View btnLookRecordView;

  /**
   * Short form that searches the activity's whole window decor view.
   */
  public RewardWithdrawaActivity_ViewBinding(RewardWithdrawaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardWithdrawaActivity_ViewBinding(final RewardWithdrawaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // dropping any of these ids breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener ignores clicks that come before the previous one is handled, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.etReward = Utils.findRequiredViewAsType(source, R.id.et_reward, "field 'etReward'", EditText.class);
    target.rewardBalanceTips = Utils.findRequiredViewAsType(source, R.id.reward_balance_tips, "field 'rewardBalanceTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reward_bind_wx, "field 'rewardBindWX' and method 'onViewClicked'");
    target.rewardBindWX = Utils.castView(view, R.id.reward_bind_wx, "field 'rewardBindWX'", TextView.class);
    rewardBindWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rewardWXNick = Utils.findRequiredViewAsType(source, R.id.reward_wx_nick, "field 'rewardWXNick'", TextView.class);
    // layout_success is bound as a plain View with no cast.
    target.layout_success = Utils.findRequiredView(source, R.id.layout_success, "field 'layout_success'");
    target.successTime = Utils.findRequiredViewAsType(source, R.id.success_time, "field 'successTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_close, "method 'onViewClicked'");
    layoutCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reward_withdrawal, "method 'onViewClicked'");
    btnRewardWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.success_close, "method 'onViewClicked'");
    successCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_record, "method 'onViewClicked'");
    btnLookRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is nulled first so a repeat call throws; then fields and listeners are released so
   * the views no longer point back at the activity.
   */
  @Override
  public void unbind() {
    RewardWithdrawaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.etReward = null;
    target.rewardBalanceTips = null;
    target.rewardBindWX = null;
    target.rewardWXNick = null;
    target.layout_success = null;
    target.successTime = null;

    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    rewardBindWXView.setOnClickListener(null);
    rewardBindWXView = null;
    layoutCloseView.setOnClickListener(null);
    layoutCloseView = null;
    btnRewardWithdrawalView.setOnClickListener(null);
    btnRewardWithdrawalView = null;
    successCloseView.setOnClickListener(null);
    successCloseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnLookRecordView.setOnClickListener(null);
    btnLookRecordView = null;
  }
}
