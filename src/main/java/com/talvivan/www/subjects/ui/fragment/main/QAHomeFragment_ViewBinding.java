/*
 * Wires the views of an inflated QAHomeFragment layout into 25 fields of the fragment and routes
 * clicks on six of them to the fragment's single onViewClicked(View). The constructor finds each
 * view by id in the source hierarchy, checks its class, stores it on the fragment, and attaches a
 * debounced click listener where a click method is bound. It keeps its own references to the six
 * clickable views. unbind() runs after the constructor to null every fragment field and detach the
 * listeners, and a second call throws IllegalStateException.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.layout.LayoutRightBottomView;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so the fragment can release every binding through one
 * unbind() call on this object.
 */
public class QAHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, set in the constructor and cleared by unbind(), where null marks the
   * bindings as already released.
   */
  private QAHomeFragment target;

  /**
   * Each ...ClickView field keeps the view that got a click listener, so unbind() can detach the
   * listener after the fragment's own field for that view has been nulled.
   */
  private View tbIvReturnClickView;

  private View tvTitleSearchClickView;

  private View rlNoticeClickView;

  private View tvTreasureClickView;

  private View rlMoreClickView;

  private View rlTopClickView;

  /**
   * A missing id or a view of the wrong class stops the constructor with an IllegalStateException
   * from Utils that carries the quoted description string, and fields bound before that point stay
   * set on the fragment.
   */
  public QAHomeFragment_ViewBinding(final QAHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used where the view also gets a click listener,
    // because the untyped view is needed for setOnClickListener and for the ...ClickView field.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", RelativeLayout.class);
    tbIvReturnClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so a double tap does not run onViewClicked twice. All six listeners
    // call the same method, which must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click method are fetched and type-checked in one call, so a view that is not
    // an ImageView fails here rather than at first use.
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    tvTreasureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.llTodayQa = Utils.findRequiredViewAsType(source, R.id.ll_today_qa, "field 'llTodayQa'", LinearLayout.class);
    target.tblPlatform = Utils.findRequiredViewAsType(source, R.id.tbl_platform, "field 'tblPlatform'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", XTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.tblPlatformTop = Utils.findRequiredViewAsType(source, R.id.tbl_platform_top, "field 'tblPlatformTop'", TabLayout.class);
    target.smallLabelTop = Utils.findRequiredViewAsType(source, R.id.smallLabel_top, "field 'smallLabelTop'", XTabLayout.class);
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LayoutRightBottomView.class);
    // layoutMain is taken as a plain View with no class check, so any view type under this id is
    // accepted.
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
  }

  /**
   * Reads and clears target first, so a second call sees null and fails fast instead of running
   * the clearing again.
   */
  @Override
  public void unbind() {
    QAHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, fragment code that touches these fields gets null until a new binding is
    // made.
    target.tbIvReturn = null;
    target.tvTitleSearch = null;
    target.ivPush = null;
    target.tvNum = null;
    target.rlNotice = null;
    target.tvTreasure = null;
    target.llMain = null;
    target.storehouseheader = null;
    target.banner = null;
    target.vf = null;
    target.llTodayQa = null;
    target.tblPlatform = null;
    target.rlMore = null;
    target.smallLabel = null;
    target.recyclerView = null;
    target.tvEnd = null;
    target.ivNothing = null;
    target.nestedscrollview = null;
    target.tblPlatformTop = null;
    target.smallLabelTop = null;
    target.llScreenTop = null;
    target.smartrefreshlayout = null;
    target.rlTop = null;
    target.llPrivateLetter = null;
    target.layoutMain = null;

    // Removing the listeners leaves the old views without the anonymous listeners that capture the
    // fragment, and the six ...ClickView fields are then cleared too.
    tbIvReturnClickView.setOnClickListener(null);
    tbIvReturnClickView = null;
    tvTitleSearchClickView.setOnClickListener(null);
    tvTitleSearchClickView = null;
    rlNoticeClickView.setOnClickListener(null);
    rlNoticeClickView = null;
    tvTreasureClickView.setOnClickListener(null);
    tvTreasureClickView = null;
    rlMoreClickView.setOnClickListener(null);
    rlMoreClickView = null;
    rlTopClickView.setOnClickListener(null);
    rlTopClickView = null;
  }
}
