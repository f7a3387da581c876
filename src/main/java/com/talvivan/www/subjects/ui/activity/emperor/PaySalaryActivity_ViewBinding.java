/*
 * Binds the views of PaySalaryActivity's layout into its fields and sends clicks on the return
 * icon to the activity's no-argument onViewClicked. Each lookup throws when the id is missing or
 * the view has another type. unbind nulls every field, detaches the return listener and may be
 * called only once.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class PaySalaryActivity_ViewBinding implements Unbinder {
  private PaySalaryActivity target;

  private View tbIvReturnView;

  public PaySalaryActivity_ViewBinding(PaySalaryActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PaySalaryActivity_ViewBinding(final PaySalaryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since the return icon is its only click source.
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTotalWages = Utils.findRequiredViewAsType(source, R.id.tv_total_wages, "field 'tvTotalWages'", TextView.class);
    target.tvPaidWages = Utils.findRequiredViewAsType(source, R.id.tv_paid_wages, "field 'tvPaidWages'", TextView.class);
    target.tvTrusteeship = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship, "field 'tvTrusteeship'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaySalaryActivity target = this.target;
    // A null target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvTotalWages = null;
    target.tvPaidWages = null;
    target.tvTrusteeship = null;
    target.llInfo = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;

    // Removing the listener drops its hold on the activity, after which the kept view reference is
    // cleared too.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
