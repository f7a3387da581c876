/*
 * Links PayOrderInfoActivity's view fields to views in its layout and sends clicks on both back
 * icons and the pay button to its onViewClicked. The constructor looks up each id and fails at
 * once if a view is missing or of the wrong class. Clicks go through DebouncingOnClickListener,
 * which drops a repeat click that comes right after another. unbind undoes every link exactly
 * once.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class PayOrderInfoActivity_ViewBinding implements Unbinder {
  private PayOrderInfoActivity target;

  /**
   * Click targets are kept here so that unbind can remove their listeners; the pay button has no
   * field on the activity and exists only here.
   */
  private View tbIvReturnView;

  private View tbIvReturnBlackView;

  private View btnPayView;

  @UiThread
  public PayOrderInfoActivity_ViewBinding(PayOrderInfoActivity target) {
    // Searches the whole window, so it must run after setContentView or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderInfoActivity_ViewBinding(final PayOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another class, and the error message names the
    // field.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_IvReturn_black, "field 'tbIvReturnBlack' and method 'onViewClicked'");
    target.tbIvReturnBlack = Utils.castView(view, R.id.tb_IvReturn_black, "field 'tbIvReturnBlack'", ImageView.class);
    tbIvReturnBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is bound only for clicks; the activity reads its data and pay_method at click
    // time.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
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
    PayOrderInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTvBarTitle = null;
    target.tvMoney = null;
    target.rvPay = null;
    target.toolbar = null;
    target.tbIvReturn = null;
    target.tbIvReturnBlack = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tbIvReturnBlackView.setOnClickListener(null);
    tbIvReturnBlackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
