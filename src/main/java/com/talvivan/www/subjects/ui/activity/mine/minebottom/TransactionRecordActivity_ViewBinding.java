/*
 * Binds TransactionRecordActivity's summary texts, list, scroll and refresh views onto its fields
 * and connects three click targets. The return icon calls the no-argument onViewClicked. Both
 * summary rows call onViewClicked(View) with the tapped view, so the activity can branch on its
 * id. The constructor must run once the layout is in place, and unbind undoes every field and
 * listener, once only.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class TransactionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TransactionRecordActivity target;

  /**
   * This view and the two below are held only so unbind can take their listeners off.
   */
  private View tbIvReturnView;

  private View llTransaView;

  private View llHireView;

  public TransactionRecordActivity_ViewBinding(TransactionRecordActivity target) {
    // Uses the decor view, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionRecordActivity_ViewBinding(final TransactionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, or (in castView) if the widget type differs; the quoted text
    // names the field.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // Debounced: a second tap that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTotalWages = Utils.findRequiredViewAsType(source, R.id.tv_total_wages, "field 'tvTotalWages'", TextView.class);
    target.tvPaidWages = Utils.findRequiredViewAsType(source, R.id.tv_paid_wages, "field 'tvPaidWages'", TextView.class);
    target.tvTrusteeship = Utils.findRequiredViewAsType(source, R.id.tv_trusteeship, "field 'tvTrusteeship'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // Same lookup-and-wire pattern, except the listener passes the tapped view on so the activity
    // can switch on its id.
    view = Utils.findRequiredView(source, R.id.ll_transa, "field 'llTransa' and method 'onViewClicked'");
    target.llTransa = Utils.castView(view, R.id.ll_transa, "field 'llTransa'", LinearLayout.class);
    llTransaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares its handler with the row above; only the view id tells the two apart.
    view = Utils.findRequiredView(source, R.id.ll_hire, "field 'llHire' and method 'onViewClicked'");
    target.llHire = Utils.castView(view, R.id.ll_hire, "field 'llHire'", LinearLayout.class);
    llHireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings with no listener, so unbind only needs to null them.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    TransactionRecordActivity target = this.target;
    // Fails fast on a second call instead of working on a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views of the finished activity be released.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvTotalWages = null;
    target.tvPaidWages = null;
    target.tvTrusteeship = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.swipeRefreshLayout = null;
    target.llTransa = null;
    target.llHire = null;
    target.llInfo = null;
    target.tvTvBartext = null;
    target.nestedscrollview = null;

    // Each of the three listeners set in the constructor is removed here, in the order they were
    // attached.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    llTransaView.setOnClickListener(null);
    llTransaView = null;
    llHireView.setOnClickListener(null);
    llHireView = null;
  }
}
