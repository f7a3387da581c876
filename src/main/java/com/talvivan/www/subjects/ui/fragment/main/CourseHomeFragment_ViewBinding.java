/*
 * Binds the views of a CourseHomeFragment's layout to its fields and sends clicks on five of those
 * views to its onViewClicked, then undoes all of it in unbind. The constructor looks up each view
 * by id in source; the description string passed with each lookup names the field, and the method
 * where one applies, for the error raised when the lookup fails. Each clickable view is also kept
 * in a field of this binding, so unbind can remove its listener after the target's fields are
 * cleared. unbind works once: it nulls target, and a second call throws.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.youth.banner.Banner;

public class CourseHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here means the bindings were already
   * cleared.
   */
  private CourseHomeFragment target;

  /**
   * Each of the five *Click fields holds the same View object that got a listener, so unbind can
   * remove that listener after it has nulled the target's own field.
   */
  private View tbIvReturnClick;

  private View tvTitleSearchClick;

  private View rlNoticeClick;

  private View tvTreasureClick;

  private View rlTopClick;

  public CourseHomeFragment_ViewBinding(final CourseHomeFragment target, View source) {
    this.target = target;

    View view;
    // A view with a click handler is fetched untyped first and then cast, so one View object
    // serves three uses: the target field, the *Click field and the listener.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", RelativeLayout.class);
    tbIvReturnClick = view;
    // All five listeners call the same target.onViewClicked and pass the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    tvTitleSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    rlNoticeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    tvTreasureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.llTodayQa = Utils.findRequiredViewAsType(source, R.id.ll_today_qa, "field 'llTodayQa'", LinearLayout.class);
    target.tblPlatform = Utils.findRequiredViewAsType(source, R.id.tbl_platform, "field 'tblPlatform'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
    target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    rlTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tblPlatformTop = Utils.findRequiredViewAsType(source, R.id.tbl_platform_top, "field 'tblPlatformTop'", TabLayout.class);
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.fragment_course_home_banner, "field 'banner'", Banner.class);
    // mLayoutAd is bound as a plain View with no cast, so any view type at this id fits.
    target.mLayoutAd = Utils.findRequiredView(source, R.id.fragment_course_home_ad_layout, "field 'mLayoutAd'");
  }

  @Override
  public void unbind() {
    // The local copy lets the rest of unbind use the fragment after the field is nulled, which
    // marks this binding as cleared before any field is touched.
    CourseHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the fragment no longer holds on to the views of this layout.
    target.tbIvReturn = null;
    target.tvTitleSearch = null;
    target.ivPush = null;
    target.tvNum = null;
    target.rlNotice = null;
    target.tvTreasure = null;
    target.llMain = null;
    target.storehouseheader = null;
    target.vf = null;
    target.llTodayQa = null;
    target.tblPlatform = null;
    target.recyclerView = null;
    target.tvEnd = null;
    target.ivNothing = null;
    target.nestedscrollview = null;
    target.smartrefreshlayout = null;
    target.rlTop = null;
    target.tblPlatformTop = null;
    target.llScreenTop = null;
    target.banner = null;
    target.mLayoutAd = null;

    // The anonymous listeners hold a reference to target, so they are removed from the views as
    // well. Views held only in the *Click fields would otherwise keep the fragment reachable.
    tbIvReturnClick.setOnClickListener(null);
    tbIvReturnClick = null;
    tvTitleSearchClick.setOnClickListener(null);
    tvTitleSearchClick = null;
    rlNoticeClick.setOnClickListener(null);
    rlNoticeClick = null;
    tvTreasureClick.setOnClickListener(null);
    tvTreasureClick = null;
    rlTopClick.setOnClickListener(null);
    rlTopClick = null;
  }
}
