/*
 * Binds sixty views of a SchoolInfoActivity layout into the activity's fields and sends clicks
 * from sixteen of them to the activity's single onViewClicked handler. The constructor walks the
 * ids in a fixed order, looks each one up under one root view and casts it to the field's type.
 * Views that take clicks are also kept in private fields of this class. unbind clears all sixty
 * activity fields, detaches all sixteen listeners and drops those private references, and it may
 * be called only once. Because the constructor throws on the first missing or mistyped view, a
 * binding object exists only when every lookup has succeeded.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.AGVideo;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.xingliuhua.xlhratingbar.XLHRatingBar;
import com.youth.banner.Banner;

/**
 * Each instance serves one activity for a single bind/unbind cycle; once unbind has run, binding
 * again needs a new instance.
 */
public class SchoolInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind reads it into a local and then nulls it,
     * which is what makes a second unbind throw.
     */
    private SchoolInfoActivity target;

    public SchoolInfoActivity_ViewBinding(SchoolInfoActivity target) {
        // The decor view is the root of the whole window, so the ids may come from anywhere in the
        // activity's hierarchy. Call this only after the content view is set, or the first
        // required lookup (rl_return) throws.
        this(target, target.getWindow().getDecorView());
    }

    public SchoolInfoActivity_ViewBinding(final SchoolInfoActivity target, View source) {
        // Stored before any lookup. If a lookup below throws, no binding is returned, so fields
        // and listeners already set on the activity stay set with no unbind to clear them.
        this.target = target;

        // Views wanted both as a field and as a click target follow one pattern: a single untyped
        // lookup, a cast for the activity field, a copy in a private View field for unbind, then
        // the listener.
        View view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
        target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
        viewRlReturn = view;
        // The listener calls the final constructor parameter, not this.target, so it would keep
        // reaching the activity after unbind; unbind therefore removes it from the view.
        // DebouncingOnClickListener drops clicks that follow too quickly after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This and every later listener hand the clicked view to the same onViewClicked, so that
        // method has to distinguish the sixteen sources by the view's id.
        view = Utils.findRequiredView(source, R.id.riv_top_portrait, "field 'rivTopPortrait' and method 'onViewClicked'");
        target.rivTopPortrait = Utils.castView(view, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
        viewRivTopPortrait = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast. It throws IllegalStateException
        // naming the field if the id is absent or the view is of another class, so a layout
        // mismatch fails here instead of as a later null.
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        // The id tv_focuse fills the field tvToolbarFocuse, and its listener is tracked as
        // viewTvFocuse. Field names and ids do not match one-to-one, so follow the id when
        // changing either.
        view = Utils.findRequiredView(source, R.id.tv_focuse, "field 'tvToolbarFocuse' and method 'onViewClicked'");
        target.tvToolbarFocuse = Utils.castView(view, R.id.tv_focuse, "field 'tvToolbarFocuse'", TextView.class);
        viewTvFocuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
        target.agvideo = Utils.findRequiredViewAsType(source, R.id.agvideo, "field 'agvideo'", AGVideo.class);
        target.ivVideoNothing = Utils.findRequiredViewAsType(source, R.id.iv_video_nothing, "field 'ivVideoNothing'", ImageView.class);
        // smallLabel and tblPlatformTop both refer to the XTabLayout class by its full name rather
        // than through an import.
        target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", com.androidkun.xtablayout.XTabLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", StartCustomTextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
        target.tvSored = Utils.findRequiredViewAsType(source, R.id.tv_sored, "field 'tvSored'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", XLHRatingBar.class);
        target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
        target.rvCurriculum = Utils.findRequiredViewAsType(source, R.id.rv_curriculum, "field 'rvCurriculum'", RecyclerView.class);
        target.tvCurriculumInfo = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_info, "field 'tvCurriculumInfo'", StartCustomTextView.class);
        target.ivCurriculumNothing = Utils.findRequiredViewAsType(source, R.id.iv_curriculum_nothing, "field 'ivCurriculumNothing'", ImageView.class);
        target.rbRealTime = Utils.findRequiredViewAsType(source, R.id.rb_real_time, "field 'rbRealTime'", TextView.class);
        // vRealTime, vList, viewTopic, llAddcommet, layoutTuijian and mLayoutLeftTitle use the
        // untyped lookup with no cast, so any view class at those ids is accepted.
        target.vRealTime = Utils.findRequiredView(source, R.id.v_real_time, "field 'vRealTime'");
        // Of the real-time group only rl_real_time gets a listener; rb_real_time and v_real_time
        // are bound as plain fields. The list group below repeats the same split with rl_list.
        view = Utils.findRequiredView(source, R.id.rl_real_time, "field 'rlRealTime' and method 'onViewClicked'");
        target.rlRealTime = Utils.castView(view, R.id.rl_real_time, "field 'rlRealTime'", RelativeLayout.class);
        viewRlRealTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rbList = Utils.findRequiredViewAsType(source, R.id.rb_list, "field 'rbList'", TextView.class);
        target.vList = Utils.findRequiredView(source, R.id.v_list, "field 'vList'");
        view = Utils.findRequiredView(source, R.id.rl_list, "field 'rlList' and method 'onViewClicked'");
        target.rlList = Utils.castView(view, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        viewRlList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // rgReward is bound as a RadioGroup, but this binding attaches no listener to it.
        target.rgReward = Utils.findRequiredViewAsType(source, R.id.rg_reward, "field 'rgReward'", RadioGroup.class);
        target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
        target.llDataEmp = Utils.findRequiredViewAsType(source, R.id.ll_data_emp, "field 'llDataEmp'", LinearLayout.class);
        target.llCurriculum = Utils.findRequiredViewAsType(source, R.id.ll_curriculum, "field 'llCurriculum'", LinearLayout.class);
        target.ivTopicNothing = Utils.findRequiredViewAsType(source, R.id.iv_topic_nothing, "field 'ivTopicNothing'", ImageView.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", StartCustomTextView.class);
        target.viewTopic = Utils.findRequiredView(source, R.id.view_topic, "field 'viewTopic'");
        target.tvTopicPractice = Utils.findRequiredViewAsType(source, R.id.tv_topic_practice, "field 'tvTopicPractice'", TextView.class);
        target.tvTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_topic_num, "field 'tvTopicNum'", TextView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
        target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", LinearLayout.class);
        viewLlRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
        target.llTopicChose = Utils.findRequiredViewAsType(source, R.id.ll_topic_chose, "field 'llTopicChose'", LinearLayout.class);
        target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        // tv_comment_type, like the other typed click targets, has both an activity field and a
        // private View reference to the same object, and unbind clears both.
        view = Utils.findRequiredView(source, R.id.tv_comment_type, "field 'tvCommentType' and method 'onViewClicked'");
        target.tvCommentType = Utils.castView(view, R.id.tv_comment_type, "field 'tvCommentType'", TextView.class);
        viewTvCommentType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.ivCommentNothing = Utils.findRequiredViewAsType(source, R.id.iv_comment_nothing, "field 'ivCommentNothing'", ImageView.class);
        target.llCommet = Utils.findRequiredViewAsType(source, R.id.ll_commet, "field 'llCommet'", LinearLayout.class);
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
        // tv_topic_submit and tv_comment are bound here, in the middle of the field lookups; their
        // order does not affect which listener fires, since every listener calls the same handler.
        view = Utils.findRequiredView(source, R.id.tv_topic_submit, "field 'tvTopicSubmit' and method 'onViewClicked'");
        target.tvTopicSubmit = Utils.castView(view, R.id.tv_topic_submit, "field 'tvTopicSubmit'", TextView.class);
        viewTvTopicSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        viewTvComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.tvBottomCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_num, "field 'tvBottomCommentNum'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // llAddcommet is looked up without a cast, so it is stored as a plain View and keeps no
        // listener.
        target.llAddcommet = Utils.findRequiredView(source, R.id.ll_addcommet, "field 'llAddcommet'");
        target.tblPlatformTop = Utils.findRequiredViewAsType(source, R.id.tbl_platform_top, "field 'tblPlatformTop'", com.androidkun.xtablayout.XTabLayout.class);
        target.llScreenTop = Utils.findRequiredViewAsType(source, R.id.ll_screen_top, "field 'llScreenTop'", LinearLayout.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_share, "field 'toolbarShare' and method 'onViewClicked'");
        target.toolbarShare = Utils.castView(view, R.id.toolbar_share, "field 'toolbarShare'", LinearLayout.class);
        viewToolbarShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rvTuijian = Utils.findRequiredViewAsType(source, R.id.rv_tuijian, "field 'rvTuijian'", RecyclerView.class);
        target.layoutTuijian = Utils.findRequiredView(source, R.id.layout_tuijian, "field 'layoutTuijian'");
        target.mLayoutLeftTitle = Utils.findRequiredView(source, R.id.activity_school_info_left_title, "field 'mLayoutLeftTitle'");
        // mLayoutToolbarTitle takes the looked-up View directly with no castView call. The same
        // object is also stored in viewLlToolbarTitle so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_title, "field 'mLayoutToolbarTitle' and method 'onViewClicked'");
        target.mLayoutToolbarTitle = view;
        viewLlToolbarTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last five click targets (iv_collect, iv_like, iv_reward, iv_share,
        // iv_bottom_comment_num) have no activity field. The private View reference is the only
        // handle kept, and it exists so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onViewClicked'");
        viewIvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicked'");
        viewIvLike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reward, "method 'onViewClicked'");
        viewIvReward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bottom_comment_num, "method 'onViewClicked'");
        viewIvBottomCommentNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolInfoActivity target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields and listeners are cleared, so the guard above rejects any later
        // call.
        this.target = null;

        // Nulling the sixty fields drops the activity's references to the views; code reading
        // these fields after unbind sees null.
        target.rlReturn = null;
        target.rivTopPortrait = null;
        target.tvTopName = null;
        target.tvToolbarFocuse = null;
        target.tbTvBarTitle = null;
        target.rlToolbar = null;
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
        target.rbRealTime = null;
        target.vRealTime = null;
        target.rlRealTime = null;
        target.rbList = null;
        target.vList = null;
        target.rlList = null;
        target.rgReward = null;
        target.rvReward = null;
        target.llDataEmp = null;
        target.llCurriculum = null;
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
        target.tvCommentType = null;
        target.recyclerView = null;
        target.tvEnd = null;
        target.ivCommentNothing = null;
        target.llCommet = null;
        target.nestedscrollview = null;
        target.tvTopicSubmit = null;
        target.tvComment = null;
        target.tvCollectNum = null;
        target.tvLikeNum = null;
        target.tvBottomCommentNum = null;
        target.banner = null;
        target.llAddcommet = null;
        target.tblPlatformTop = null;
        target.llScreenTop = null;
        target.smartrefreshlayout = null;
        target.toolbarShare = null;
        target.rvTuijian = null;
        target.layoutTuijian = null;
        target.mLayoutLeftTitle = null;
        target.mLayoutToolbarTitle = null;

        // Each listener reaches the activity through the captured constructor parameter, and
        // setting it to null on the view breaks that link. Within each pair the listener must be
        // cleared first, while the private reference is still set, because nulling the field
        // afterwards drops this binding's hold on the view.
        viewRlReturn.setOnClickListener(null);
        viewRlReturn = null;
        viewRivTopPortrait.setOnClickListener(null);
        viewRivTopPortrait = null;
        viewTvFocuse.setOnClickListener(null);
        viewTvFocuse = null;
        viewRlRealTime.setOnClickListener(null);
        viewRlRealTime = null;
        viewRlList.setOnClickListener(null);
        viewRlList = null;
        viewLlRecord.setOnClickListener(null);
        viewLlRecord = null;
        viewTvCommentType.setOnClickListener(null);
        viewTvCommentType = null;
        viewTvTopicSubmit.setOnClickListener(null);
        viewTvTopicSubmit = null;
        viewTvComment.setOnClickListener(null);
        viewTvComment = null;
        viewToolbarShare.setOnClickListener(null);
        viewToolbarShare = null;
        viewLlToolbarTitle.setOnClickListener(null);
        viewLlToolbarTitle = null;
        viewIvCollect.setOnClickListener(null);
        viewIvCollect = null;
        viewIvLike.setOnClickListener(null);
        viewIvLike = null;
        viewIvReward.setOnClickListener(null);
        viewIvReward = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewIvBottomCommentNum.setOnClickListener(null);
        viewIvBottomCommentNum = null;
    }

    /**
     * Sixteen references, one for each view given a listener in the constructor. They are assigned
     * there and nulled in unbind, so they are non-null exactly while the binding is active.
     */
    private View viewRlReturn;
    private View viewRivTopPortrait;
    private View viewTvFocuse;
    private View viewRlRealTime;
    private View viewRlList;
    private View viewLlRecord;
    private View viewTvCommentType;
    private View viewTvTopicSubmit;
    private View viewTvComment;
    private View viewToolbarShare;
    private View viewLlToolbarTitle;
    private View viewIvCollect;
    private View viewIvLike;
    private View viewIvReward;
    private View viewIvShare;
    private View viewIvBottomCommentNum;
}
