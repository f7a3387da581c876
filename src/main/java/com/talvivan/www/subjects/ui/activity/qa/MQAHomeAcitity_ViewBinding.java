/*
 * Binds the views of an activity's layout to that activity's fields and routes taps on six of them
 * to the activity's single onViewClicked(View) handler, which has to tell them apart by the tapped
 * view. The constructor does all lookups and listener wiring in one pass over the given root view.
 * The class keeps those six clickable views in its own fields so that unbind() can later detach
 * their listeners. After unbind() has cleared the activity's view fields, the instance cannot be
 * used again.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.layout.LayoutRightBottomView;
import com.youth.banner.Banner;

public class MQAHomeAcitity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null here is how a second unbind() call is detected
   * and rejected.
   */
  private MQAHomeAcitity target;

  /**
   * References to each view that got a click listener, kept only so unbind() can remove the
   * listener again.
   */
  private View tbIvReturnView;
  private View tvTitleSearchView;
  private View rlNoticeView;
  private View tvTreasureView;
  private View rlMoreView;
  private View rlTopView;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set;
   * otherwise each required lookup fails with an exception.
   */
  public MQAHomeAcitity_ViewBinding(MQAHomeAcitity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id, so any view that contains this layout can
   * serve as source.
   */
  public MQAHomeAcitity_ViewBinding(final MQAHomeAcitity target, View source) {
    this.target = target;

    View view;
    // If the id is missing under source, ButterKnife throws an IllegalStateException whose message
    // includes this description string; castView then throws if the view is not the requested
    // type.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first click's
    // re-enable has run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and cast in one step and are not remembered here,
    // so unbind() only nulls the activity's fields for them.
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    tvTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.llTodayQa = Utils.findRequiredViewAsType(source, R.id.ll_today_qa, "field 'llTodayQa'", LinearLayout.class);
    // Two separate TabLayout fields are bound, tblPlatform here and smallLabel below, from two
    // distinct ids.
    target.tblPlatform = Utils.findRequiredViewAsType(source, R.id.tbl_platform, "field 'tblPlatform'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // rlTop is the sixth and last view that shares the same onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLetterNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvLetterNum'", TextView.class);
    // Cast to the app's own LayoutRightBottomView, so the layout's element for this id has to be
    // that class or a subclass.
    target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LayoutRightBottomView.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local and clears the field first, so a repeated call throws instead
    // of nulling everything twice.
    MQAHomeAcitity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity stop pointing at views of a layout it no longer
    // shows.
    target.tbIvReturn = null;
    target.tvTitleSearch = null;
    target.ivPush = null;
    target.tvNum = null;
    target.rlNotice = null;
    target.tvTreasure = null;
    target.banner = null;
    target.vf = null;
    target.llTodayQa = null;
    target.tblPlatform = null;
    target.rlMore = null;
    target.smallLabel = null;
    target.recyclerView = null;
    target.ivNothing = null;
    target.nestedscrollview = null;
    target.storehouseheader = null;
    target.smartrefreshlayout = null;
    target.tvEnd = null;
    target.llMain = null;
    target.rlTop = null;
    target.tvLetterNum = null;
    target.llPrivateLetter = null;

    // Each anonymous listener holds the activity as target, so removing the listeners keeps the
    // views from holding on to the activity.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTitleSearchView.setOnClickListener(null);
    tvTitleSearchView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    tvTreasureView.setOnClickListener(null);
    tvTreasureView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
  }
}
