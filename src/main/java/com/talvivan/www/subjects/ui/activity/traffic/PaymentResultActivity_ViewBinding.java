/*
 * Links PaymentResultActivity's view fields to views in its layout and sends clicks on the back
 * icon, the success button and the back-to-list button to its onViewClicked. Each lookup fails at
 * once if the id is missing or the view has another class. Clicks pass through
 * DebouncingOnClickListener, so a repeat click that comes right after another is dropped. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity target;

  private View tbIvReturnView;

  private View btPaySuccessView;

  /**
   * The back-to-list button has no field on the activity, so its view is kept only here for
   * unbind.
   */
  private View btnBackToListView;

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // Looks views up in the whole window, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultActivity_ViewBinding(final PaymentResultActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tbIvReturn field and the click listener.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_paySuccess, "field 'btPaySuccess' and method 'onViewClicked'");
    target.btPaySuccess = Utils.castView(view, R.id.bt_paySuccess, "field 'btPaySuccess'", Button.class);
    btPaySuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearSuccess = Utils.findRequiredViewAsType(source, R.id.linear_success, "field 'linearSuccess'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // This view is bound for clicks only; onViewClicked tells the three buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_back_to_list, "method 'onViewClicked'");
    btnBackToListView = view;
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
    PaymentResultActivity target = this.target;
    // Calling unbind again throws, since target became null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.btPaySuccess = null;
    target.linearSuccess = null;
    target.tvMoney = null;

    // Listeners are cleared so the views no longer reference the finished activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btPaySuccessView.setOnClickListener(null);
    btPaySuccessView = null;
    btnBackToListView.setOnClickListener(null);
    btnBackToListView = null;
  }
}
