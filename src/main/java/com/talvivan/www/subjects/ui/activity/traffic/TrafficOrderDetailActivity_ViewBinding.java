/*
 * Connects TrafficOrderDetailActivity's annotated fields to views found under a source view and
 * routes clicks on six views to its onViewClicked; unbind reverses this. Each lookup throws,
 * naming the field, when the id is absent or the view has the wrong class, so the layout must
 * contain every id listed here. Views that get click handlers are also kept in private fields, so
 * unbind can remove their listeners after clearing the activity's fields.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.SquareImageView;

public class TrafficOrderDetailActivity_ViewBinding implements Unbinder {
  private TrafficOrderDetailActivity target;

  /**
   * Held only so unbind can clear this view's listener.
   */
  private View btnCancelView;

  private View btnPayView;

  private View btnConfirmView;

  private View btnBackToListView;

  private View buttonBarView;

  /**
   * tb_IvReturn has no activity field, so this is the only reference kept to it.
   */
  private View tbIvReturnView;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content are found;
   * setContentView must have run first.
   */
  public TrafficOrderDetailActivity_ViewBinding(TrafficOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrafficOrderDetailActivity_ViewBinding(final TrafficOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", SquareImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSellingPoints = Utils.findRequiredViewAsType(source, R.id.tv_selling_points, "field 'tvSellingPoints'", TextView.class);
    // One lookup serves both the field and the listener; findRequiredView checks that the view
    // exists and castView checks its class.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // Debounced: after one click, further clicks are ignored until the main thread runs a
    // re-enable step posted after the first, so a quick double tap on cancel or pay reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_to_list, "field 'btnBackToList' and method 'onViewClicked'");
    target.btnBackToList = Utils.castView(view, R.id.btn_back_to_list, "field 'btnBackToList'", TextView.class);
    btnBackToListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_bar, "field 'buttonBar' and method 'onViewClicked'");
    target.buttonBar = Utils.castView(view, R.id.button_bar, "field 'buttonBar'", LinearLayout.class);
    buttonBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.qrCodeTip = Utils.findRequiredViewAsType(source, R.id.qr_code_tip, "field 'qrCodeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "method 'onViewClicked'");
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second unbind throws IllegalStateException, because the first call nulls target here.
   */
  @Override
  public void unbind() {
    TrafficOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTvBarTitle = null;
    target.topImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.tvSellingPoints = null;
    target.btnCancel = null;
    target.btnPay = null;
    target.btnConfirm = null;
    target.btnBackToList = null;
    target.buttonBar = null;
    target.ivQrcode = null;
    target.qrCodeTip = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnBackToListView.setOnClickListener(null);
    btnBackToListView = null;
    buttonBarView.setOnClickListener(null);
    buttonBarView = null;
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
