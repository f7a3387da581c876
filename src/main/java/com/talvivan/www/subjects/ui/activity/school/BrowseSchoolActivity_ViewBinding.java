/*
 * Connects the views of a school-browsing screen to fields of BrowseSchoolActivity and routes
 * clicks on its return row to the activity. The constructor looks up each view by resource id
 * under a root view, checks its type, stores it in the activity, and attaches one debounced click
 * listener. unbind reverses this: it nulls every field it assigned and removes that listener.
 * Construct it only after the activity's layout is in place, and call unbind at most once.
 */
package com.talvivan.www.subjects.ui.activity.school;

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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.AGVideo;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.xingliuhua.xlhratingbar.XLHRatingBar;

/**
 * Keeps the activity and the one clickable view, so that unbind can undo exactly what the
 * constructor set up.
 */
public class BrowseSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already unbound".
   */
  private BrowseSchoolActivity target;

  /**
   * Held separately because unbind nulls target.rlReturn before it detaches the listener, and it
   * still needs the view to do that.
   */
  private View rlReturnClick;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the first lookup fails.
   */
  public BrowseSchoolActivity_ViewBinding(BrowseSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for every id; with a different root, any id not found
   * under it makes construction throw.
   */
  public BrowseSchoolActivity_ViewBinding(final BrowseSchoolActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the exception message when the id is missing
    // under source.
    view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so a layout change to this row's
    // type breaks binding at startup rather than at first use.
    target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnClick = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument handler, so the activity does not learn which view was
        // clicked; this is the only view routed here.
        target.onViewClicked();
      }
    });
    // Each required lookup throws on a missing id or a wrong type; because the steps run in order,
    // a failure leaves every later field unassigned.
    target.rivTopPortrait = Utils.findRequiredViewAsType(source, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
    target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
    target.tvToolbarFocuse = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse'", TextView.class);
    target.tvToolbarCollect = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_collect, "field 'tvToolbarCollect'", ImageView.class);
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", LinearLayout.class);
    target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
    target.agvideo = Utils.findRequiredViewAsType(source, R.id.agvideo, "field 'agvideo'", AGVideo.class);
    target.ivVideoNothing = Utils.findRequiredViewAsType(source, R.id.iv_video_nothing, "field 'ivVideoNothing'", ImageView.class);
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", XTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", StartCustomTextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
    target.tvSored = Utils.findRequiredViewAsType(source, R.id.tv_sored, "field 'tvSored'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", XLHRatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_curriculum, "field 'rvCurriculum'", RecyclerView.class);
    target.tvCurriculumInfo = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_info, "field 'tvCurriculumInfo'", StartCustomTextView.class);
    target.ivCurriculumNothing = Utils.findRequiredViewAsType(source, R.id.iv_curriculum_nothing, "field 'ivCurriculumNothing'", ImageView.class);
    target.llCurriculum = Utils.findRequiredViewAsType(source, R.id.ll_curriculum, "field 'llCurriculum'", LinearLayout.class);
    target.tvCommentType = Utils.findRequiredViewAsType(source, R.id.tv_comment_type, "field 'tvCommentType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.ivCommentNothing = Utils.findRequiredViewAsType(source, R.id.iv_comment_nothing, "field 'ivCommentNothing'", ImageView.class);
    target.llCommet = Utils.findRequiredViewAsType(source, R.id.ll_commet, "field 'llCommet'", LinearLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
    target.tblPlatformTop = Utils.findRequiredViewAsType(source, R.id.tbl_platform_top, "field 'tblPlatformTop'", XTabLayout.class);
    target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.ivTopicNothing = Utils.findRequiredViewAsType(source, R.id.iv_topic_nothing, "field 'ivTopicNothing'", ImageView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", StartCustomTextView.class);
    // Bound as a plain View with no type check, so any view type under this id is accepted.
    target.viewTopic = Utils.findRequiredView(source, R.id.view_topic, "field 'viewTopic'");
    target.tvTopicPractice = Utils.findRequiredViewAsType(source, R.id.tv_topic_practice, "field 'tvTopicPractice'", TextView.class);
    target.tvTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_topic_num, "field 'tvTopicNum'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.llRecord = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
    target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
    target.llTopicChose = Utils.findRequiredViewAsType(source, R.id.ll_topic_chose, "field 'llTopicChose'", LinearLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local so this.target can be cleared before the activity's fields are.
    BrowseSchoolActivity target = this.target;
    // A second call finds target null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first makes any later unbind call fail fast instead of clearing the fields again.
    this.target = null;

    // Drops the activity's references to views from the old layout, so they can be collected after
    // the screen is torn down.
    target.rlReturn = null;
    target.rivTopPortrait = null;
    target.tvTopName = null;
    target.tvToolbarFocuse = null;
    target.tvToolbarCollect = null;
    target.tbTvBarTitle = null;
    target.rlToolbar = null;
    target.llStatusBar = null;
    target.storehouseheader = null;
    target.agvideo = null;
    target.ivVideoNothing = null;
    target.smallLabel = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.tvInfo = null;
    target.tvSored = null;
    target.ratingbar = null;
    target.tvRating = null;
    target.rvCurriculum = null;
    target.tvCurriculumInfo = null;
    target.ivCurriculumNothing = null;
    target.llCurriculum = null;
    target.tvCommentType = null;
    target.recyclerView = null;
    target.tvEnd = null;
    target.ivCommentNothing = null;
    target.llCommet = null;
    target.nestedscrollview = null;
    target.tblPlatformTop = null;
    target.llScreenTop = null;
    target.smartrefreshlayout = null;
    target.ivTopicNothing = null;
    target.tvTopicTitle = null;
    target.viewTopic = null;
    target.tvTopicPractice = null;
    target.tvTopicNum = null;
    target.tvRecord = null;
    target.llRecord = null;
    target.rvTopic = null;
    target.llTopicChose = null;
    target.llTopic = null;

    // The anonymous listener captures the activity, so detaching it stops the view from holding
    // the activity after unbind.
    rlReturnClick.setOnClickListener(null);
    rlReturnClick = null;
  }
}
