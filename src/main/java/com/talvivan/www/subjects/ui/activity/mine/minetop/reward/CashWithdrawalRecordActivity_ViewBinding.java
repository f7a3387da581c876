/*
 * Binds eleven views of the CashWithdrawalRecordActivity layout into the activity's fields and
 * attaches a click listener to the back icon. The listener calls the activity's no-argument
 * onViewClicked. unbind nulls those fields and detaches the listener, and it may run only once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class CashWithdrawalRecordActivity_ViewBinding implements Unbinder {
  private CashWithdrawalRecordActivity target;

  private View tbIvReturnClickView;

  /**
   * Searches for ids under the window's decor view, so the content view must be set before this is
   * built.
   */
  public CashWithdrawalRecordActivity_ViewBinding(CashWithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashWithdrawalRecordActivity_ViewBinding(final CashWithdrawalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception that quotes this description if the view is missing, and castView
    // fails if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnClickView = view;
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvInaudit = Utils.findRequiredViewAsType(source, R.id.tv_inaudit, "field 'tvInaudit'", TextView.class);
    target.tvPassed = Utils.findRequiredViewAsType(source, R.id.tv_passed, "field 'tvPassed'", TextView.class);
    target.tvUnpass = Utils.findRequiredViewAsType(source, R.id.tv_unpass, "field 'tvUnpass'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields are cleared, so a second unbind throws.
    CashWithdrawalRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.ivMore = null;
    target.toolbar = null;
    target.tvInaudit = null;
    target.tvPassed = null;
    target.tvUnpass = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvTotal = null;

    // Removing the listener stops the back icon from holding the activity through the anonymous
    // listener.
    tbIvReturnClickView.setOnClickListener(null);
    tbIvReturnClickView = null;
  }
}
