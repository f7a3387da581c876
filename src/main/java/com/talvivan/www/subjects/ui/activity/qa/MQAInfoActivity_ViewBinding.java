/*
 * Binds the views of a screen with a banner, video player, question text, comment, reward and
 * recommendation lists to an activity's fields, and sends taps on twelve views to its single
 * onViewClicked(View) handler. One constructor pass looks up every required id under a root view,
 * casts it, stores it on the activity and attaches a debouncing click listener where the activity
 * handles clicks. Five of the clickable views (collect, like, reward, share and the reward button)
 * are wired for clicks only and never stored on the activity. unbind() reverses the constructor
 * once: it nulls every stored activity field and detaches all twelve listeners, and it throws if
 * it is called again.
 */
package com.talvivan.www.subjects.ui.activity.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.youth.banner.Banner;

public class MQAInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a second unbind() sees null and throws.
   */
  private MQAInfoActivity target;

  /**
   * Every view that received a click listener is remembered here, including those that have no
   * activity field, so unbind() can reach them.
   */
  private View rlReturnView;
  private View rivTopPortraitView;
  private View tvFocuseView;
  private View rlRealTimeView;
  private View rlListView;
  private View tvCommentView;
  private View toolbarShareView;
  private View ivCollectView;
  private View ivLikeView;
  private View ivRewardView;
  private View ivShareView;
  private View ivBtnRewardView;

  /**
   * Uses the decor view as the search root, so the content layout has to be set before this runs
   * or the lookups throw.
   */
  public MQAInfoActivity_ViewBinding(MQAInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MQAInfoActivity_ViewBinding(final MQAInfoActivity target, View source) {
    this.target = target;

    View view;
    // The refresh header is bound first, but order does not matter for lookups; each one searches
    // the same source independently.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    // The description names both the field and the handler, so a missing id reports both in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnView = view;
    // Every listener in this class forwards to the same onViewClicked(v), so the activity must
    // branch on v's id to tell the twelve clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_top_portrait, "field 'rivTopPortrait' and method 'onViewClicked'");
    target.rivTopPortrait = Utils.castView(view, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    rivTopPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focuse, "field 'tvFocuse' and method 'onViewClicked'");
    target.tvFocuse = Utils.castView(view, R.id.tv_focuse, "field 'tvFocuse'", TextView.class);
    tvFocuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Cast to the video player class JzvdStd from the imported player library, so the element for
    // this id must be that type.
    target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    // Both the question and the info text are cast to the app's StartCustomTextView rather than a
    // plain TextView.
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", StartCustomTextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.rbRealTime = Utils.findRequiredViewAsType(source, R.id.rb_real_time, "field 'rbRealTime'", TextView.class);
    // Bound with no cast, so the activity field is a plain View; only visibility or layout can be
    // changed through it without a cast.
    target.vRealTime = Utils.findRequiredView(source, R.id.v_real_time, "field 'vRealTime'");
    // Real-time and list rows are clickable containers, with a label and an underline view bound
    // beside each one.
    view = Utils.findRequiredView(source, R.id.rl_real_time, "field 'rlRealTime' and method 'onViewClicked'");
    target.rlRealTime = Utils.castView(view, R.id.rl_real_time, "field 'rlRealTime'", RelativeLayout.class);
    rlRealTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbList = Utils.findRequiredViewAsType(source, R.id.rb_list, "field 'rbList'", TextView.class);
    target.vList = Utils.findRequiredView(source, R.id.v_list, "field 'vList'");
    // Bound as a plain View, so the reward-type group is reachable only through View methods
    // unless the activity casts it.
    target.rg_reward_type = Utils.findRequiredView(source, R.id.rg_reward_type, "field 'rg_reward_type'");
    view = Utils.findRequiredView(source, R.id.rl_list, "field 'rlList' and method 'onViewClicked'");
    target.rlList = Utils.castView(view, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    rlListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
    target.llDataEmp = Utils.findRequiredViewAsType(source, R.id.ll_data_emp, "field 'llDataEmp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'onViewClicked'");
    // This share entry is a LinearLayout in the toolbar, separate from the ivShare view wired
    // further down.
    target.toolbarShare = Utils.castView(view, R.id.toolbar_share, "field 'toolbarShare'", LinearLayout.class);
    toolbarShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBottomCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_num, "field 'tvBottomCommentNum'", TextView.class);
    target.tvNumberInfo = Utils.findRequiredViewAsType(source, R.id.tv_number_info, "field 'tvNumberInfo'", TextView.class);
    // Like vRealTime, these empty-state and recommendation containers are kept as plain Views.
    target.tvInfoEmpty = Utils.findRequiredView(source, R.id.tv_info_empty, "field 'tvInfoEmpty'");
    target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    target.layoutTuijian = Utils.findRequiredView(source, R.id.layout_tuijian, "field 'layoutTuijian'");
    // The description names only the method, so this id gets a listener but no activity field, and
    // unbind() has nothing to null for it.
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onViewClicked'");
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicked'");
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reward, "method 'onViewClicked'");
    ivRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last click-only view; together with the seven field-backed ones, this makes twelve
    // listeners to detach in unbind().
    view = Utils.findRequiredView(source, R.id.iv_btn_reward, "method 'onViewClicked'");
    ivBtnRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and clears it before the field work, so a second call fails fast with
    // "Bindings already cleared.".
    MQAInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 32 stored fields in the same order they were bound; the five click-only views have
    // no field, so they do not appear here.
    target.storehouseheader = null;
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.tvFocuse = null;
    target.rlToolbar = null;
    target.banner = null;
    target.jzvdstd = null;
    target.tvQuestion = null;
    target.tvInfo = null;
    target.tvCommentNum = null;
    target.rvComment = null;
    target.ivNothing = null;
    target.rbRealTime = null;
    target.vRealTime = null;
    target.rlRealTime = null;
    target.rbList = null;
    target.vList = null;
    target.rg_reward_type = null;
    target.rlList = null;
    target.rvReward = null;
    target.llDataEmp = null;
    target.tvComment = null;
    target.tvCollectNum = null;
    target.tvLikeNum = null;
    target.smartrefreshlayout = null;
    target.toolbarShare = null;
    target.tvBottomCommentNum = null;
    target.tvNumberInfo = null;
    target.tvInfoEmpty = null;
    target.rvTuijian = null;
    target.layoutTuijian = null;

    // Listener removal covers all twelve clickable views, including the five with no field,
    // because each listener still holds the activity as target.
    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
    rivTopPortraitView.setOnClickListener(null);
    rivTopPortraitView = null;
    tvFocuseView.setOnClickListener(null);
    tvFocuseView = null;
    rlRealTimeView.setOnClickListener(null);
    rlRealTimeView = null;
    rlListView.setOnClickListener(null);
    rlListView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    toolbarShareView.setOnClickListener(null);
    toolbarShareView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivRewardView.setOnClickListener(null);
    ivRewardView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBtnRewardView.setOnClickListener(null);
    ivBtnRewardView = null;
  }
}
