/*
 * Connects a RewardSuccessActivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's fields. The return icon and both buttons get debounced listeners
 * that all call the same onViewClicked(View). unbind clears the fields and the listeners, and a
 * second call throws. The one-argument constructor searches from the window's decor view.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class RewardSuccessActivity_ViewBinding implements Unbinder {
  private RewardSuccessActivity target;

  /**
   * These three references are kept only so unbind can detach the listeners, because the matching
   * fields on the activity are nulled first.
   */
  private View tbIvReturnView;

  private View btnOverView;

  private View btnRewardListView;

  public RewardSuccessActivity_ViewBinding(RewardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardSuccessActivity_ViewBinding(final RewardSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The clicked view is handed to the shared handler so its switch on the view id can pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // tvMoney, like the title and toolbar, is looked up but gets no listener, so unbind has no
    // reference to keep for it.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The local view variable is reused for each clickable view. It is assigned again before each
    // listener is attached, so each anonymous listener sits on its own view.
    view = Utils.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
    target.btnOver = Utils.castView(view, R.id.btn_over, "field 'btnOver'", Button.class);
    btnOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reward_list, "field 'btnRewardList' and method 'onViewClicked'");
    target.btnRewardList = Utils.castView(view, R.id.btn_reward_list, "field 'btnRewardList'", Button.class);
    btnRewardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardSuccessActivity target = this.target;
    // A repeated unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvMoney = null;
    target.btnOver = null;
    target.btnRewardList = null;

    // The listeners are removed through the stored views rather than the activity's fields,
    // because those fields were set to null just above.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnOverView.setOnClickListener(null);
    btnOverView = null;
    btnRewardListView.setOnClickListener(null);
    btnRewardListView = null;
  }
}
