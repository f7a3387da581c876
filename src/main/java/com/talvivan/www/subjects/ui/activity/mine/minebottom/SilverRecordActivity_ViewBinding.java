/*
 * Looks up each view the SilverRecordActivity screen uses by resource id under a root view, casts
 * it and writes it into the activity's fields. Five of them (the return icon, the time label and
 * the three filter radio buttons) get a listener that forwards to onViewClicked, where the
 * activity branches on view id to finish, open the time picker or reload with a new filter. Those
 * five views are kept so unbind can remove their listeners. unbind also nulls every bound field
 * and throws if it is called a second time.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class SilverRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on that to detect a repeated call.
   */
  private SilverRecordActivity target;

  /**
   * Only the five clickable views are kept, so unbind knows which listeners to detach.
   */
  private View tbIvReturnView;
  private View tvTimeView;
  private View rbAllView;
  private View rbIncomeView;
  private View rbOutcomeView;

  /**
   * Binds against the window's decor view, so the views are only found once the activity's content
   * view has been set.
   */
  public SilverRecordActivity_ViewBinding(SilverRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SilverRecordActivity_ViewBinding(final SilverRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing, so a layout
    // lacking this view fails at bind time.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // The debouncing listener ignores rapid repeat taps before passing the view to onViewClicked,
    // where the id decides the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    // The time label is clickable, so it takes the two-step path: required lookup, then castView
    // to TextView, keeping the raw view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Radio buttons are wired through plain click listeners, not a checked-change listener, so
    // tapping the already selected button still reaches onViewClicked and reloads the list.
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(view, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    rbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_income, "field 'rbIncome' and method 'onViewClicked'");
    target.rbIncome = Utils.castView(view, R.id.rb_income, "field 'rbIncome'", RadioButton.class);
    rbIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_outcome, "field 'rbOutcome' and method 'onViewClicked'");
    target.rbOutcome = Utils.castView(view, R.id.rb_outcome, "field 'rbOutcome'", RadioButton.class);
    rbOutcomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener go through findRequiredViewAsType, which checks presence and type
    // in one call.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    SilverRecordActivity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.tvTvBartext = null;
    target.toolbar = null;
    target.storehouseheader = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.rbAll = null;
    target.rbIncome = null;
    target.rbOutcome = null;
    target.smartrefreshlayout = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.tvEnd = null;

    // Listeners are removed only from the five views that received one; this drops the captured
    // activity reference held by each anonymous listener.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    rbAllView.setOnClickListener(null);
    rbAllView = null;
    rbIncomeView.setOnClickListener(null);
    rbIncomeView = null;
    rbOutcomeView.setOnClickListener(null);
    rbOutcomeView = null;
  }
}
