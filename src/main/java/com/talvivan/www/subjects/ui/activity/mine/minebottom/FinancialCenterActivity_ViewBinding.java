/*
 * Ties FinancialCenterActivity to its layout. Five views are looked up by id and stored in the
 * activity's fields. Three of them, the back icon and two rows, get debouncing click listeners
 * that call the activity's onViewClicked. Their raw views are kept so unbind can detach the
 * listeners. unbind nulls all five fields and throws if it is called again.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class FinancialCenterActivity_ViewBinding implements Unbinder {
  private FinancialCenterActivity target;

  private View tbIvReturnClickView;

  private View llTransactionRecordClickView;

  private View llMyInvoiceClickView;

  /**
   * Searches from the decor view, so the layout must already be set on the window.
   */
  public FinancialCenterActivity_ViewBinding(FinancialCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or the view's class does not match the field
   * type.
   */
  public FinancialCenterActivity_ViewBinding(final FinancialCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClickView = view;
    // Shares ButterKnife's global debounce flag, so a second tap before the main thread re-enables
    // clicks is dropped on any bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_Transaction_Record, "field 'llTransactionRecord' and method 'onViewClicked'");
    target.llTransactionRecord = Utils.castView(view, R.id.ll_Transaction_Record, "field 'llTransactionRecord'", RelativeLayout.class);
    llTransactionRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_Invoice, "field 'llMyInvoice' and method 'onViewClicked'");
    target.llMyInvoice = Utils.castView(view, R.id.ll_My_Invoice, "field 'llMyInvoice'", RelativeLayout.class);
    llMyInvoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the target reference first, so a repeat call hits the exception.
   */
  @Override
  public void unbind() {
    FinancialCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.llTransactionRecord = null;
    target.llMyInvoice = null;

    // The listeners capture the activity. Clearing them stops the views from keeping it reachable.
    tbIvReturnClickView.setOnClickListener(null);
    tbIvReturnClickView = null;
    llTransactionRecordClickView.setOnClickListener(null);
    llTransactionRecordClickView = null;
    llMyInvoiceClickView.setOnClickListener(null);
    llMyInvoiceClickView = null;
  }
}
