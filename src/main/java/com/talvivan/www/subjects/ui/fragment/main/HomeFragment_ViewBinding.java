/*
 * Connects a HomeFragment to the views of its layout. The constructor looks up each view by
 * resource id inside the source view, casts it to the declared widget type and stores it in the
 * fragment's field. Twelve of those views also get a debounced click listener, and each of these
 * listeners forwards to the same target.onViewClicked(View). The clickable views are kept in this
 * object's own fields so that unbind() can remove their listeners later. unbind() may run only
 * once: it nulls every view field the constructor set, and a second call throws
 * IllegalStateException.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. Set in the constructor and cleared in unbind(), so a
   * null value means the bindings are gone and unbind() must not run again.
   */
  private HomeFragment target;

  /**
   * One reference per view that got a click listener, held only so unbind() can detach that
   * listener. These are separate from the fragment's fields because unbind() nulls the fragment's
   * fields first.
   */
  private View clickTvChoseType;
  private View clickTvTitleSearch;
  private View clickRlNotice;
  private View clickTvTreasure;
  private View clickTvMoreTwo;
  private View clickLlLoadTwo;
  private View clickTvMoreOne;
  private View clickLlLoadOne;
  private View clickTvQa;
  private View clickTvAllusion;
  private View clickTvRecruit;
  private View clickTvRinfo;

  /**
   * Binds in a single pass, in layout order. If a required id is missing or has the wrong widget
   * type, an IllegalStateException stops the constructor partway, and the fields and listeners
   * bound before that point stay set.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view, because each of those needs its plain View
    // for the listener and its cast type for the field.
    View view;
    // The description string is used only in the exception message when the id is not found under
    // source, naming both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_chose_type, "field 'tvChoseType' and method 'onViewClicked'");
    // castView throws instead of failing later if the view found for tv_chose_type is not a
    // TextView.
    target.tvChoseType = Utils.castView(view, R.id.tv_chose_type, "field 'tvChoseType'", TextView.class);
    clickTvChoseType = view;
    // The Butter Knife debouncing listener drops a click that arrives before the previously posted
    // click has been handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler. For example, a tap on tv_qa reaches
        // onViewClicked with v being that TextView, so the fragment must branch on v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_titleSearch, "field 'tvTitleSearch' and method 'onViewClicked'");
    target.tvTitleSearch = Utils.castView(view, R.id.tv_titleSearch, "field 'tvTitleSearch'", TextView.class);
    clickTvTitleSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    clickRlNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_treasure, "field 'tvTreasure' and method 'onViewClicked'");
    target.tvTreasure = Utils.castView(view, R.id.tv_treasure, "field 'tvTreasure'", TextView.class);
    clickTvTreasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and needs no saved reference for unbind().
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_two, "field 'tvMoreTwo' and method 'onViewClicked'");
    target.tvMoreTwo = Utils.castView(view, R.id.tv_more_two, "field 'tvMoreTwo'", TextView.class);
    clickTvMoreTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The second list section uses the "two" variants of the label, list, progress bar and load
    // views, which parallel the first section's smallLabel, recyclerView, pgbOne and llLoadOne
    // below.
    target.smallLabelTwo = Utils.findRequiredViewAsType(source, R.id.smallLabel_two, "field 'smallLabelTwo'", TabLayout.class);
    target.recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.recyclerView_two, "field 'recyclerViewTwo'", RecyclerView.class);
    target.pgbTwo = Utils.findRequiredViewAsType(source, R.id.pgb_two, "field 'pgbTwo'", ProgressBar.class);
    // The load container is itself clickable, so a tap on it reaches onViewClicked just like the
    // "more" text views.
    view = Utils.findRequiredView(source, R.id.ll_load_two, "field 'llLoadTwo' and method 'onViewClicked'");
    target.llLoadTwo = Utils.castView(view, R.id.ll_load_two, "field 'llLoadTwo'", LinearLayout.class);
    clickLlLoadTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_one, "field 'tvMoreOne' and method 'onViewClicked'");
    target.tvMoreOne = Utils.castView(view, R.id.tv_more_one, "field 'tvMoreOne'", TextView.class);
    clickTvMoreOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pgbOne = Utils.findRequiredViewAsType(source, R.id.pgb_one, "field 'pgbOne'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_load_one, "field 'llLoadOne' and method 'onViewClicked'");
    target.llLoadOne = Utils.castView(view, R.id.ll_load_one, "field 'llLoadOne'", LinearLayout.class);
    clickLlLoadOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view and the two empty-state images are bound only as fields and get no listener
    // here.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.ivNothingTwo = Utils.findRequiredViewAsType(source, R.id.iv_nothing_two, "field 'ivNothingTwo'", ImageView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.ivPush = Utils.findRequiredViewAsType(source, R.id.iv_push, "field 'ivPush'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qa, "field 'tvQa' and method 'onViewClicked'");
    target.tvQa = Utils.castView(view, R.id.tv_qa, "field 'tvQa'", TextView.class);
    clickTvQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allusion, "field 'tvAllusion' and method 'onViewClicked'");
    target.tvAllusion = Utils.castView(view, R.id.tv_allusion, "field 'tvAllusion'", TextView.class);
    clickTvAllusion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContending = Utils.findRequiredViewAsType(source, R.id.tv_contending, "field 'tvContending'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recruit, "field 'tvRecruit' and method 'onViewClicked'");
    target.tvRecruit = Utils.castView(view, R.id.tv_recruit, "field 'tvRecruit'", TextView.class);
    clickTvRecruit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field is named storehouseheader, but it is bound as a CircleHeader, and castView
    // enforces that type at bind time.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // tv_rinfo is the last clickable view bound. Its reference is saved in clickTvRinfo like the
    // other eleven, so unbind() can clear all twelve.
    view = Utils.findRequiredView(source, R.id.tv_rinfo, "field 'tvRinfo' and method 'onViewClicked'");
    target.tvRinfo = Utils.castView(view, R.id.tv_rinfo, "field 'tvRinfo'", TextView.class);
    clickTvRinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the fragment's view fields can
    // still be nulled after this object no longer refers to it.
    HomeFragment target = this.target;
    // Guards against a double unbind(), which would otherwise fail later with a
    // NullPointerException on the cleared click references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the fragment no longer holds views from a
    // layout that may have been destroyed.
    target.tvChoseType = null;
    target.tvTitleSearch = null;
    target.rlNotice = null;
    target.tvTreasure = null;
    target.banner = null;
    target.vf = null;
    target.tvNameTwo = null;
    target.tvMoreTwo = null;
    target.smallLabelTwo = null;
    target.recyclerViewTwo = null;
    target.pgbTwo = null;
    target.llLoadTwo = null;
    target.tvName = null;
    target.tvMoreOne = null;
    target.smallLabel = null;
    target.recyclerView = null;
    target.pgbOne = null;
    target.llLoadOne = null;
    target.scrollview = null;
    target.ivNothingTwo = null;
    target.ivNothing = null;
    target.ivPush = null;
    target.tvNum = null;
    target.tvQa = null;
    target.tvAllusion = null;
    target.tvContending = null;
    target.tvSchool = null;
    target.tvRecruit = null;
    target.storehouseheader = null;
    target.smartrefreshlayout = null;
    target.tvRinfo = null;

    // Each anonymous listener captures the fragment. Removing the listeners keeps any view that
    // outlives the fragment from keeping the fragment reachable through its listener.
    clickTvChoseType.setOnClickListener(null);
    clickTvChoseType = null;
    clickTvTitleSearch.setOnClickListener(null);
    clickTvTitleSearch = null;
    clickRlNotice.setOnClickListener(null);
    clickRlNotice = null;
    clickTvTreasure.setOnClickListener(null);
    clickTvTreasure = null;
    clickTvMoreTwo.setOnClickListener(null);
    clickTvMoreTwo = null;
    clickLlLoadTwo.setOnClickListener(null);
    clickLlLoadTwo = null;
    clickTvMoreOne.setOnClickListener(null);
    clickTvMoreOne = null;
    clickLlLoadOne.setOnClickListener(null);
    clickLlLoadOne = null;
    clickTvQa.setOnClickListener(null);
    clickTvQa = null;
    clickTvAllusion.setOnClickListener(null);
    clickTvAllusion = null;
    clickTvRecruit.setOnClickListener(null);
    clickTvRecruit = null;
    // Clears the last saved view reference, so this binder holds nothing after unbind() returns.
    clickTvRinfo.setOnClickListener(null);
    clickTvRinfo = null;
  }
}
