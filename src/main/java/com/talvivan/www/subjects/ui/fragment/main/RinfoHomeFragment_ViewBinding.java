/*
 * Connects RinfoHomeFragment to the view it inflated. The constructor looks up each required view
 * by id, checks its class and stores it in the fragment's field. It gives five of those views a
 * click listener that calls the fragment's onViewClicked, and it keeps those five here too.
 * unbind, which may run only once, nulls the fragment's fields, removes the listeners and drops
 * these references.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.youth.banner.Banner;

public class RinfoHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to refuse a second call.
   */
  private RinfoHomeFragment target;

  /**
   * These five references exist only so unbind can remove each listener.
   */
  private View tbIvReturnView;

  private View tvTitleSearchView;

  private View rlNoticeView;

  private View tvTreasureView;

  private View rlTopView;

  /**
   * The only constructor takes an explicit root view to search, since a fragment has no window of
   * its own to look views up in.
   */
  public RinfoHomeFragment_ViewBinding(final RinfoHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    // tb_IvReturn is cast to RelativeLayout, so the layout has to use that class or a subclass for
    // this id, or the cast throws.
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", RelativeLayout.class);
    tbIvReturnView = view;
    // All five listeners pass the clicked view to onViewClicked(View), which tells them apart by
    // that argument; debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are found and type-checked in one call.
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    tvTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tblPlatform = Utils.findRequiredViewAsType(source, R.id.tbl_platform, "field 'tblPlatform'", XTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    // Bound as ObservableScrollView, the app's own widget, so a plain scroll view under this id
    // fails the check.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.tblPlatformTop = Utils.findRequiredViewAsType(source, R.id.tbl_platform_top, "field 'tblPlatformTop'", XTabLayout.class);
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No class is requested, so layoutMain is a plain View.
    target.layoutMain = Utils.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
  }

  @Override
  public void unbind() {
    // Clearing target before the fields means a repeated unbind throws rather than working on a
    // fragment that has already been released.
    RinfoHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of its views; code that runs after unbind must not read
    // these fields.
    target.tbIvReturn = null;
    target.tvTitleSearch = null;
    target.ivPush = null;
    target.tvNum = null;
    target.rlNotice = null;
    target.tvTreasure = null;
    target.llMain = null;
    target.storehouseheader = null;
    target.banner = null;
    target.tblPlatform = null;
    target.recyclerView = null;
    target.tvEnd = null;
    target.ivNothing = null;
    target.nestedscrollview = null;
    target.tblPlatformTop = null;
    target.llScreenTop = null;
    target.smartrefreshlayout = null;
    target.rlTop = null;
    target.layoutMain = null;

    // Removing each listener cuts the views' link to the captured fragment; then the references
    // themselves are dropped.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    tvTitleSearchView.setOnClickListener(null);
    tvTitleSearchView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
    tvTreasureView.setOnClickListener(null);
    tvTreasureView = null;
    rlTopView.setOnClickListener(null);
    rlTopView = null;
  }
}
