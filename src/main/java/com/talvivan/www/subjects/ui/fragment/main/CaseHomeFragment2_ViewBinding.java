/*
 * The constructor looks up every view under the source view by id; a missing id or a wrong type
 * throws there and leaves the fragment partly bound. Fields are assigned directly, so the fragment
 * must declare them non-private in this package. The binding keeps its own references to the click
 * views, which is the only way unbind() can reach the four that the fragment has no field for.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

/**
 * Binds the case feed's view fields and routes its five click sources to onViewClicked; unbind()
 * reverses both.
 */
public class CaseHomeFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses the null as its already-unbound marker.
   */
  private CaseHomeFragment2 target;

  private View tvTitleSearchView;

  private View tbIvReturnView;

  private View tvTreasureView;

  private View rlNoticeView;

  private View rlTopView;

  public CaseHomeFragment2_ViewBinding(final CaseHomeFragment2 target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
    // One lookup serves both the rlTop field and its click listener; the description string names
    // both, so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    // Butter Knife's debouncing listener drops further clicks, on this or any other debounced
    // view, until the main thread has run its re-enable post, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; it is the only thing onViewClicked has to tell the five sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.xtablayoutTop = Utils.findRequiredViewAsType(source, R.id.xtablayout_top, "field 'xtablayoutTop'", XTabLayout.class);
    target.xtablayoutCaseTop = Utils.findRequiredViewAsType(source, R.id.xtablayout_case_top, "field 'xtablayoutCaseTop'", XTabLayout.class);
    // Kept as a plain View, so no type check is made on it.
    target.layoutMian = Utils.findRequiredView(source, R.id.layout_mian, "field 'layoutMian'");
    // These four are click sources only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "method 'onViewClicked'");
    tvTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "method 'onViewClicked'");
    tbIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "method 'onViewClicked'");
    tvTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseHomeFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartrefreshlayout = null;
    target.llScreenTop = null;
    target.rlTop = null;
    target.xtablayoutTop = null;
    target.xtablayoutCaseTop = null;
    target.layoutMian = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the fragment, once unbind() has run.
    rlTopView.setOnClickListener(null);
    rlTopView = null;
    tvTitleSearchView.setOnClickListener(null);
    tvTitleSearchView = null;
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTreasureView.setOnClickListener(null);
    tvTreasureView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
  }
}
