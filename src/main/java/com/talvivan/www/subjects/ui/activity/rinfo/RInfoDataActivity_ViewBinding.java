/*
 * Connects RInfoDataActivity to its layout. The constructor finds each required view by id, checks
 * its class, stores it in the activity's field and gives ten views a click listener that forwards
 * to the activity's onViewClicked. Those ten views are also held here. unbind nulls every activity
 * field, removes the listeners and drops those references; it may run only once. The binding
 * therefore has to be made after the layout is set and unbound before the views go away.
 */
package com.talvivan.www.subjects.ui.activity.rinfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.youth.banner.Banner;

/**
 * Binds the views of RInfoDataActivity and wires their click handlers, as the realstuff detail's
 * binding does for the same views without the reward block.
 */
public class RInfoDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; once it is null, the binding is
   * spent.
   */
  private RInfoDataActivity target;

  /**
   * These are held only so unbind can remove the listeners. Five of these views (collect, top
   * collect, like, comment and the bottom comment count) have no field on the activity, so these
   * references are the only handle on them.
   */
  private View rlReturnClick;
  private View rivTopPortraitClick;
  private View tvFocuseClick;
  private View toolbarShareClick;
  private View ivShareClick;
  private View ivCollectClick;
  private View llTopCollectClick;
  private View ivLikeClick;
  private View tvCommentClick;
  private View ivBottomCommentNumClick;

  /**
   * Searches from the window's decor view, so it has to run after the activity's content view is
   * set; otherwise every required lookup fails.
   */
  public RInfoDataActivity_ViewBinding(RInfoDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; they call into the activity for as
   * long as they stay attached.
   */
  public RInfoDataActivity_ViewBinding(final RInfoDataActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException if the id is missing from the layout or
    // the view has another class. The quoted text, which names the field or method, goes into that
    // message.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    // Reused for each view that needs both a field and a listener.
    View view;
    // Found once as a plain View and then cast, so one reference serves the activity field, the
    // listener and the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnClick = view;
    // Every listener hands the clicked view to the one onViewClicked(View), which has to tell the
    // ten views apart from that argument. The debouncing base class drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_top_portrait, "field 'rivTopPortrait' and method 'onViewClicked'");
    target.rivTopPortrait = Utils.castView(view, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    rivTopPortraitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focuse, "field 'tvFocuse' and method 'onViewClicked'");
    target.tvFocuse = Utils.castView(view, R.id.tv_focuse, "field 'tvFocuse'", TextView.class);
    tvFocuseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    // The banner, the web view, the lists and the refresh and scroll layouts are checked against
    // their library classes. A layout using another class for one of these ids fails here, not
    // later.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", StartCustomTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivTopCollect = Utils.findRequiredViewAsType(source, R.id.iv_top_collect, "field 'ivTopCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'onViewClicked'");
    target.toolbarShare = Utils.castView(view, R.id.toolbar_share, "field 'toolbarShare'", LinearLayout.class);
    toolbarShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottomCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_num, "field 'tvBottomCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", LottieAnimationView.class);
    ivShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    // No class is requested, so these two fields are plain Views.
    target.layoutTuijian = Utils.findRequiredView(source, R.id.layout_tuijian, "field 'layoutTuijian'");
    target.layoutComment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    // From here on the views get a handler but no activity field; only the matching Click field
    // keeps them for unbind.
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onViewClicked'");
    ivCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_top_collect, "method 'onViewClicked'");
    llTopCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicked'");
    ivLikeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_comment_num, "method 'onViewClicked'");
    ivBottomCommentNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared before anything else, so a second call throws instead of working
    // on an activity that has already been released.
    RInfoDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every view field of the activity is null, so code that runs after unbind and
    // reads them gets a NullPointerException.
    target.storehouseheader = null;
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.tvFocuse = null;
    target.rlToolbar = null;
    target.banner = null;
    target.tvQuestion = null;
    target.tvInfo = null;
    target.webView = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.ivNothing = null;
    target.tvCollectNum = null;
    target.tvLikeNum = null;
    target.smartrefreshlayout = null;
    target.nestedscrollview = null;
    target.tvEnd = null;
    target.ivTopCollect = null;
    target.toolbarShare = null;
    target.tvBottomCommentNum = null;
    target.ivShare = null;
    target.rvTuijian = null;
    target.layoutTuijian = null;
    target.layoutComment = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable; each Click reference is then cleared as well.
    rlReturnClick.setOnClickListener(null);
    rlReturnClick = null;
    rivTopPortraitClick.setOnClickListener(null);
    rivTopPortraitClick = null;
    tvFocuseClick.setOnClickListener(null);
    tvFocuseClick = null;
    toolbarShareClick.setOnClickListener(null);
    toolbarShareClick = null;
    ivShareClick.setOnClickListener(null);
    ivShareClick = null;
    ivCollectClick.setOnClickListener(null);
    ivCollectClick = null;
    llTopCollectClick.setOnClickListener(null);
    llTopCollectClick = null;
    ivLikeClick.setOnClickListener(null);
    ivLikeClick = null;
    tvCommentClick.setOnClickListener(null);
    tvCommentClick = null;
    ivBottomCommentNumClick.setOnClickListener(null);
    ivBottomCommentNumClick = null;
  }
}
