/*
 * Looks up the views of LaunchAssistActivity by id under a root view, stores each in the
 * activity's own fields, and routes taps on the return icon to the activity's no-argument
 * onViewClicked. The one-argument constructor uses the window's decor view as the root, so the
 * layout must already be set. Each lookup throws if its id is missing or its view has another
 * type. unbind clears the fields and the one listener, and a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class LaunchAssistActivity_ViewBinding implements Unbinder {
  private LaunchAssistActivity target;

  /**
   * Kept only so unbind can take the listener off the return icon again.
   */
  private View tbIvReturnView;

  public LaunchAssistActivity_ViewBinding(LaunchAssistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchAssistActivity_ViewBinding(final LaunchAssistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener drops a tap that comes right after an earlier one, so a quick burst
    // of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOddNum = Utils.findRequiredViewAsType(source, R.id.tv_odd_num, "field 'tvOddNum'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
  }

  @Override
  public void unbind() {
    LaunchAssistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding counts as used from here on.
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.toolbar = null;
    target.tvShopName = null;
    target.tvOddNum = null;
    target.smartrefreshlayout = null;
    target.recyclerView = null;
    target.ivNothing = null;

    // Removing the listener drops the anonymous class, which still holds the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
  }
}
