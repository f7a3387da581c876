/*
 * Looks up each view the SilverExchangeActivity screen needs by resource id under a root view,
 * casts it to the declared type and writes it straight into the activity's fields. Three of these
 * views (the return icon and the two record rows) also get a click listener that forwards to the
 * activity's single onViewClicked handler, which has to tell them apart by view id. The binding
 * keeps those three views so unbind can detach their listeners later. unbind also nulls every
 * field it set and can run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class SilverExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards is what marks the binding as already
   * cleared.
   */
  private SilverExchangeActivity target;

  /**
   * Only views that received a click listener are kept, so unbind can remove exactly those
   * listeners.
   */
  private View tbIvReturnView;
  private View llSilverRecordView;
  private View llExchangeRecordView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public SilverExchangeActivity_ViewBinding(SilverExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SilverExchangeActivity_ViewBinding(final SilverExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the tree, so a
    // layout missing this view surfaces at bind time instead of as a null field later.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops taps that arrive in quick succession, then hands the clicked
    // view to onViewClicked so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivSilver = Utils.findRequiredViewAsType(source, R.id.iv_silver, "field 'ivSilver'", ImageView.class);
    target.tvSilverNum = Utils.findRequiredViewAsType(source, R.id.tv_silver_num, "field 'tvSilverNum'", TextView.class);
    target.ivSilverRecord = Utils.findRequiredViewAsType(source, R.id.iv_silver_record, "field 'ivSilverRecord'", ImageView.class);
    target.tvSilverRecord = Utils.findRequiredViewAsType(source, R.id.tv_silver_record, "field 'tvSilverRecord'", TextView.class);
    // Clickable views take the two-step path: a required lookup, then castView to the field's
    // type, with the raw view kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_silver_record, "field 'llSilverRecord' and method 'onViewClicked'");
    target.llSilverRecord = Utils.castView(view, R.id.ll_silver_record, "field 'llSilverRecord'", LinearLayout.class);
    llSilverRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    // Bound as CircleHeader; the typed lookup fails if the layout declares an incompatible view
    // class for this id.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.ivExchangeRecord = Utils.findRequiredViewAsType(source, R.id.iv_exchange_record, "field 'ivExchangeRecord'", ImageView.class);
    target.tvExchangeRecord = Utils.findRequiredViewAsType(source, R.id.tv_exchange_record, "field 'tvExchangeRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange_record, "field 'llExchangeRecord' and method 'onViewClicked'");
    target.llExchangeRecord = Utils.castView(view, R.id.ll_exchange_record, "field 'llExchangeRecord'", LinearLayout.class);
    llExchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SilverExchangeActivity target = this.target;
    // A second call throws instead of quietly doing nothing, since target was already cleared by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.ivSilver = null;
    target.tvSilverNum = null;
    target.ivSilverRecord = null;
    target.tvSilverRecord = null;
    target.llSilverRecord = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.storehouseheader = null;
    target.smartrefreshlayout = null;
    target.ivExchangeRecord = null;
    target.tvExchangeRecord = null;
    target.llExchangeRecord = null;
    target.llMain = null;

    // Removing the listeners drops the anonymous listeners' captured reference to the activity, so
    // a view that outlives the screen cannot keep the activity reachable.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    llSilverRecordView.setOnClickListener(null);
    llSilverRecordView = null;
    llExchangeRecordView.setOnClickListener(null);
    llExchangeRecordView = null;
  }
}
