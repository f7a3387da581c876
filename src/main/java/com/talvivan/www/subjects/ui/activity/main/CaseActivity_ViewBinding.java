/*
 * Looks up every view that CaseActivity uses in a given view tree, stores each one in a field of
 * the activity, and attaches the same click handler, onViewClicked, to nineteen of them. The
 * constructor does all the work at once. Each lookup throws if the id is absent or the view has
 * the wrong type, so a layout that lacks any listed id stops the activity from binding at all. The
 * nineteen clickable views are also kept in this object's own fields, because unbind needs them to
 * detach the listeners after it has cleared the activity's fields. The object is single-use:
 * unbind may be called once, and a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.CheckBox;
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
import com.talvivan.www.subjects.widget.ObservableScrollView;

/**
 * Implements Unbinder so the activity can hold this object and call unbind when its views go away.
 * That releases both the activity's view fields and the listeners that refer back to it.
 */
public class CaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and set to null by unbind,
   * which is how a repeated unbind is detected.
   */
  private CaseActivity target;

  /**
   * Each of these nineteen fields keeps a clickable view only so unbind can remove its listener.
   * Several of them, such as ivCollectClickView, belong to views that are never stored on the
   * activity, so this is the only reference to them here.
   */
  private View rlReturnClickView;
  private View rivTopPortraitClickView;
  private View tvToolbarFocuseClickView;
  private View rivPortraitClickView;
  private View tvCaseClickView;
  private View tvFollowClickView;
  private View cbCollectClickView;
  private View tvCaseRewardClickView;
  private View llPraiseClickView;
  private View rlRealTimeClickView;
  private View rlListClickView;
  private View tvCommentClickView;
  private View ivCollectClickView;
  private View ivLikeClickView;
  private View ivRewardClickView;
  private View tvToolbarCollectClickView;
  private View ivShareClickView;
  private View ivBottomCommentNumClickView;
  private View toolbarShareClickView;

  /**
   * Binds against the window's decor view, so the whole window tree is searched. The activity's
   * content must already be set when this runs, or the first required lookup throws
   * IllegalStateException.
   */
  public CaseActivity_ViewBinding(CaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, top to bottom. If any lookup throws, fields already assigned on the
   * target stay assigned and listeners already attached stay attached, since nothing here rolls
   * them back.
   */
  public CaseActivity_ViewBinding(final CaseActivity target, View source) {
    this.target = target;

    // Reused holder for each view that gets a click listener, so the same object can be cast into
    // a field and also saved for unbind.
    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted description only appears
    // in the exception message when the id is missing or the view is not a CircleHeader.
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    // Views that need both a field and a listener are found once as a plain View here and cast on
    // the next line, so the listener and the activity field refer to the same object.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnClickView = view;
    // DebouncingOnClickListener drops a click that arrives while a click from any such listener is
    // still pending, and it re-enables clicks on the next main-thread post. A fast double tap on
    // two of these views therefore fires onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onViewClicked and passes the
        // tapped view. That view is the only hint the method gets about which of the nineteen was
        // pressed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_top_portrait, "field 'rivTopPortrait' and method 'onViewClicked'");
    target.rivTopPortrait = Utils.castView(view, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    rivTopPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and are not saved here, since
    // unbind only needs to clear the activity field for them.
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse' and method 'onViewClicked'");
    target.tvToolbarFocuse = Utils.castView(view, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse'", TextView.class);
    tvToolbarFocuseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name keeps its underscore while the description reads tbTvBarTitle. The
    // description only affects error text, not which field is assigned.
    target.tb_TvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", LinearLayout.class);
    target.tvCaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tvCaseTitle'", TextView.class);
    target.tvCaseTiem = Utils.findRequiredViewAsType(source, R.id.tv_case_tiem, "field 'tvCaseTiem'", TextView.class);
    target.tvCaseCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_case_collect_num, "field 'tvCaseCollectNum'", TextView.class);
    target.tvCaseCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_case_comment_num, "field 'tvCaseCommentNum'", TextView.class);
    target.tvCasePraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_praise_num, "field 'tvCasePraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_portrait, "field 'rivPortrait' and method 'onViewClicked'");
    target.rivPortrait = Utils.castView(view, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
    rivPortraitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_case, "field 'tvCase' and method 'onViewClicked'");
    target.tvCase = Utils.castView(view, R.id.tv_case, "field 'tvCase'", TextView.class);
    tvCaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_toorbar = Utils.findRequiredViewAsType(source, R.id.ll_toorbar, "field 'llToorbar'", LinearLayout.class);
    target.tvCaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_case_info, "field 'tvCaseInfo'", TextView.class);
    // The JzvdStd player found under the id jzvdstd is stored in the activity field named video.
    target.video = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'cbCollect' and method 'onViewClicked'");
    target.cbCollect = Utils.castView(view, R.id.cb_collect, "field 'cbCollect'", CheckBox.class);
    cbCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvWorks = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'rvWorks'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_case_reward, "field 'tvCaseReward' and method 'onViewClicked'");
    target.tvCaseReward = Utils.castView(view, R.id.tv_case_reward, "field 'tvCaseReward'", TextView.class);
    tvCaseRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.tvCasePraise = Utils.findRequiredViewAsType(source, R.id.tv_case_praise, "field 'tvCasePraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_praise, "field 'llPraise' and method 'onViewClicked'");
    target.llPraise = Utils.castView(view, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    llPraiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
    target.rbRealTime = Utils.findRequiredViewAsType(source, R.id.rb_real_time, "field 'rbRealTime'", TextView.class);
    // Bound as a plain View with no cast, so any view type at v_real_time is accepted; only its
    // presence is required.
    target.vRealTime = Utils.findRequiredView(source, R.id.v_real_time, "field 'vRealTime'");
    view = Utils.findRequiredView(source, R.id.rl_real_time, "field 'rlRealTime' and method 'onViewClicked'");
    target.rlRealTime = Utils.castView(view, R.id.rl_real_time, "field 'rlRealTime'", RelativeLayout.class);
    rlRealTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbList = Utils.findRequiredViewAsType(source, R.id.rb_list, "field 'rbList'", TextView.class);
    target.vList = Utils.findRequiredView(source, R.id.v_list, "field 'vList'");
    view = Utils.findRequiredView(source, R.id.rl_list, "field 'rlList' and method 'onViewClicked'");
    target.rlList = Utils.castView(view, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
    rlListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
    target.ll_data_emp = Utils.findRequiredViewAsType(source, R.id.ll_data_emp, "field 'llDataEmp'", LinearLayout.class);
    // The scroll container must be the project's ObservableScrollView, not a plain scroll view, or
    // the cast fails with IllegalStateException.
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBottomCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_num, "field 'tvBottomCommentNum'", TextView.class);
    target.rv_tuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
    // The four layout_ containers are likewise plain Views, but findRequiredView still throws if
    // any of them is absent.
    target.layoutTuijian = Utils.findRequiredView(source, R.id.layout_tuijian, "field 'layoutTuijian'");
    target.layoutComment = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment'");
    target.layoutDashang = Utils.findRequiredView(source, R.id.layout_dashang, "field 'layoutDashang'");
    target.layoutCaseSource = Utils.findRequiredView(source, R.id.layout_case_source, "field 'layoutCaseSource'");
    target.sourceFileTvTitle = Utils.findRequiredViewAsType(source, R.id.source_file_tv_title, "field 'sourceFileTvTitle'", TextView.class);
    target.sourceFileTvNum = Utils.findRequiredViewAsType(source, R.id.source_file_tv_num, "field 'sourceFileTvNum'", TextView.class);
    target.sourceFileTvSize = Utils.findRequiredViewAsType(source, R.id.source_file_tv_size, "field 'sourceFileTvSize'", TextView.class);
    target.sourceFileTvformat = Utils.findRequiredViewAsType(source, R.id.source_file_tv_format, "field 'sourceFileTvformat'", TextView.class);
    target.sourceFileTvByte = Utils.findRequiredViewAsType(source, R.id.source_file_tv_byte, "field 'sourceFileTvByte'", TextView.class);
    target.tvCaseInfoDown = Utils.findRequiredViewAsType(source, R.id.tv_case_info_down, "field 'tvCaseInfoDown'", TextView.class);
    // From here on, views get a listener but no activity field. The activity can only reach them
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onViewClicked'");
    ivCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicked'");
    ivLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reward, "method 'onViewClicked'");
    ivRewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_collect, "method 'onViewClicked'");
    tvToolbarCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_comment_num, "method 'onViewClicked'");
    ivBottomCommentNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_share, "method 'onViewClicked'");
    toolbarShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once, after the views are no longer used. Any activity code that reads one of
   * these fields afterward will find null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's fields are still
    // reachable through the local.
    CaseActivity target = this.target;
    // A second call finds the field already null and throws, which is the only guard against
    // unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor assigned, so the activity no longer holds
    // references to these views after unbinding.
    target.storehouseheader = null;
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.tvToolbarFocuse = null;
    target.tb_TvBarTitle = null;
    target.rlToolbar = null;
    target.llStatusBar = null;
    target.tvCaseTitle = null;
    target.tvCaseTiem = null;
    target.tvCaseCollectNum = null;
    target.tvCaseCommentNum = null;
    target.tvCasePraiseNum = null;
    target.rivPortrait = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvCase = null;
    target.tvFollow = null;
    target.ll_toorbar = null;
    target.tvCaseInfo = null;
    target.video = null;
    target.cbCollect = null;
    target.rvWorks = null;
    target.tvCaseReward = null;
    target.ivPraise = null;
    target.tvCasePraise = null;
    target.llPraise = null;
    target.tvCommentNum = null;
    target.rv_comment = null;
    target.iv_nothing = null;
    target.rbRealTime = null;
    target.vRealTime = null;
    target.rlRealTime = null;
    target.rbList = null;
    target.vList = null;
    target.rlList = null;
    target.rvReward = null;
    target.ll_data_emp = null;
    target.nestedscrollview = null;
    target.tvComment = null;
    target.tvCollectNum = null;
    target.tvLikeNum = null;
    target.smartrefreshlayout = null;
    target.tvTime = null;
    target.tvBottomCommentNum = null;
    target.rv_tuijian = null;
    target.layoutTuijian = null;
    target.layoutComment = null;
    target.layoutDashang = null;
    target.layoutCaseSource = null;
    target.sourceFileTvTitle = null;
    target.sourceFileTvNum = null;
    target.sourceFileTvSize = null;
    target.sourceFileTvformat = null;
    target.sourceFileTvByte = null;
    target.tvCaseInfoDown = null;

    // Listeners are removed because each anonymous listener captures the activity, so a view that
    // kept its listener would still reach the activity. Each saved view is then nulled so this
    // object lets go of the views too.
    rlReturnClickView.setOnClickListener(null);
    rlReturnClickView = null;
    rivTopPortraitClickView.setOnClickListener(null);
    rivTopPortraitClickView = null;
    tvToolbarFocuseClickView.setOnClickListener(null);
    tvToolbarFocuseClickView = null;
    rivPortraitClickView.setOnClickListener(null);
    rivPortraitClickView = null;
    tvCaseClickView.setOnClickListener(null);
    tvCaseClickView = null;
    tvFollowClickView.setOnClickListener(null);
    tvFollowClickView = null;
    cbCollectClickView.setOnClickListener(null);
    cbCollectClickView = null;
    tvCaseRewardClickView.setOnClickListener(null);
    tvCaseRewardClickView = null;
    llPraiseClickView.setOnClickListener(null);
    llPraiseClickView = null;
    rlRealTimeClickView.setOnClickListener(null);
    rlRealTimeClickView = null;
    rlListClickView.setOnClickListener(null);
    rlListClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    // The method-only views are detached the same way, even though the activity never had fields
    // for them.
    ivCollectClickView.setOnClickListener(null);
    ivCollectClickView = null;
    ivLikeClickView.setOnClickListener(null);
    ivLikeClickView = null;
    ivRewardClickView.setOnClickListener(null);
    ivRewardClickView = null;
    tvToolbarCollectClickView.setOnClickListener(null);
    tvToolbarCollectClickView = null;
    ivShareClickView.setOnClickListener(null);
    ivShareClickView = null;
    ivBottomCommentNumClickView.setOnClickListener(null);
    ivBottomCommentNumClickView = null;
    toolbarShareClickView.setOnClickListener(null);
    toolbarShareClickView = null;
  }
}
