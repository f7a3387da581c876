/*
 * Wires CourseInfoActivity's thirty-nine view fields and its one click handler to a root view. The
 * constructor walks the ids in a fixed order, assigning each field through a type-checked lookup.
 * It gives seventeen views a debouncing listener that calls onViewClicked(View): nine of those are
 * also fields, and the other eight exist only as references held here. Because every listener
 * routes to the same method, that method has to branch on the clicked view's id. unbind clears the
 * fields, then detaches each listener and drops the held view, and throws if run twice.
 */
package com.talvivan.www.subjects.ui.activity.course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;
import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.StartCustomTextView;
import com.youth.banner.Banner;

/**
 * Binds the views of CourseInfoActivity and sends its clicks to its click handlers.
 */
public class CourseInfoActivity_ViewBinding implements Unbinder {
    /**
     * Every listener captures the final constructor parameter, not this field; unbind nulls this
     * copy and uses its null state to refuse a second release.
     */
    private CourseInfoActivity target;
    /**
     * One reference per clickable view, kept so unbind can call setOnClickListener(null) on it;
     * the views from iv_share onward have no activity field and would be unreachable otherwise.
     */
    private View rlReturnView;
    private View tvFocuseView;
    private View tvCommentView;
    private View rlCourseView;
    private View rlCommentView;
    private View ivFullScreenView;
    private View rlRealTimeView;
    private View rlListView;
    private View tvCommentTypeView;
    private View ivShareView;
    private View toolbarShareView;
    private View llTopCollectView;
    private View ivCollectView;
    private View ivLikeView;
    private View ivBottomCommentNumView;
    private View ivRewardView;
    private View llToolbarTitleView;

    public CourseInfoActivity_ViewBinding(CourseInfoActivity target) {
        // The decor view is the window's top view, so the lookups below search the whole activity
        // layout, which must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public CourseInfoActivity_ViewBinding(final CourseInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when rl_return is
        // missing. castView then checks the type separately, so a view that is present but of the
        // wrong type fails with a message naming only the field.
        view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
        target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
        rlReturnView = view;
        // This anonymous listener holds the activity through the captured target, which is why
        // unbind must remove it rather than just drop the reference.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If a later lookup fails, earlier fields stay assigned and earlier listeners stay
        // attached, and the exception leaves the constructor, so no binding object exists to
        // unbind them.
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_focuse, "field 'tvFocuse' and method 'onViewClicked'");
        target.tvFocuse = Utils.castView(view, R.id.tv_focuse, "field 'tvFocuse'", TextView.class);
        tvFocuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are assigned but get no listener, so onViewClicked never receives clicks
        // from them through this binding.
        target.ivTopCollect = Utils.findRequiredViewAsType(source, R.id.iv_top_collect, "field 'ivTopCollect'", ImageView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        target.tvBottomCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_num, "field 'tvBottomCommentNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        tvCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // nestedscrollview must be an ObservableScrollView and storehouseheader a CircleHeader; a
        // view of any other class at those ids fails the type check.
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
        target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
        // Same pattern as rl_return: one lookup feeds the field, the held reference and the
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_course, "field 'rlCourse' and method 'onViewClicked'");
        target.rlCourse = Utils.castView(view, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
        rlCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        // Checked only as View, so any view at view_course passes the type check.
        target.viewCourse = Utils.findRequiredViewAsType(source, R.id.view_course, "field 'viewCourse'", View.class);
        view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onViewClicked'");
        target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
        rlCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCommentTips = Utils.findRequiredViewAsType(source, R.id.tv_comment_tips, "field 'tvCommentTips'", TextView.class);
        target.viewComment = Utils.findRequiredViewAsType(source, R.id.view_comment, "field 'viewComment'", View.class);
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        // The video player and banner are checked against their exact library classes, so swapping
        // either widget in the layout requires changing both the activity's field type and this
        // class.
        target.jzvdstd = Utils.findRequiredViewAsType(source, R.id.jzvdstd, "field 'jzvdstd'", JzvdStd.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_full_screen, "field 'ivFullScreen' and method 'onViewClicked'");
        // ivFullScreen is checked as RelativeLayout, not ImageView; the view at iv_full_screen
        // must be a RelativeLayout or a subclass for castView to succeed.
        target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", RelativeLayout.class);
        ivFullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivWebNothing = Utils.findRequiredViewAsType(source, R.id.iv_web_nothing, "field 'ivWebNothing'", ImageView.class);
        // tvTitle and tvInfo require the app's StartCustomTextView; a plain TextView at these ids
        // fails the check.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", StartCustomTextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", StartCustomTextView.class);
        // rl_real_time and rl_list share the one handler, which can tell them apart only through
        // getId().
        view = Utils.findRequiredView(source, R.id.rl_real_time, "field 'rlRealTime' and method 'onViewClicked'");
        target.rlRealTime = Utils.castView(view, R.id.rl_real_time, "field 'rlRealTime'", RelativeLayout.class);
        rlRealTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_list, "field 'rlList' and method 'onViewClicked'");
        target.rlList = Utils.castView(view, R.id.rl_list, "field 'rlList'", RelativeLayout.class);
        rlListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The type check accepts subclasses, so a RadioButton at rb_real_time or rb_list also
        // passes as TextView.
        target.rbRealTime = Utils.findRequiredViewAsType(source, R.id.rb_real_time, "field 'rbRealTime'", TextView.class);
        target.rbList = Utils.findRequiredViewAsType(source, R.id.rb_list, "field 'rbList'", TextView.class);
        target.vRealTime = Utils.findRequiredViewAsType(source, R.id.v_real_time, "field 'vRealTime'", View.class);
        target.vList = Utils.findRequiredViewAsType(source, R.id.v_list, "field 'vList'", View.class);
        target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
        // rvReward and recyclerView are both RecyclerView fields; this class only assigns them and
        // sets no adapter or layout manager on either.
        target.rvReward = Utils.findRequiredViewAsType(source, R.id.rv_reward, "field 'rvReward'", RecyclerView.class);
        target.llDataEmp = Utils.findRequiredViewAsType(source, R.id.ll_data_emp, "field 'llDataEmp'", LinearLayout.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_type, "field 'tvCommentType' and method 'onViewClicked'");
        target.tvCommentType = Utils.castView(view, R.id.tv_comment_type, "field 'tvCommentType'", TextView.class);
        tvCommentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // smartrefreshlayout is the last field; every view bound after it is click-only and
        // reachable solely through the held references.
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        // Two separate share views feed the same handler, each with its own listener and its own
        // held reference.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_share, "method 'onViewClicked'");
        toolbarShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top_collect, "method 'onViewClicked'");
        llTopCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onViewClicked'");
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicked'");
        ivLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bottom_comment_num, "method 'onViewClicked'");
        ivBottomCommentNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reward, "method 'onViewClicked'");
        ivRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last listener bound; the debounce flag is shared across all DebouncingOnClickListener
        // instances, so a tap here is dropped if another bound view was clicked just before and
        // the re-enable task has not yet run.
        view = Utils.findRequiredView(source, R.id.ll_toolbar_title, "method 'onViewClicked'");
        llToolbarTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseInfoActivity target = this.target;
        // The first unbind nulled this.target, so any repeat call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared first; this touches only the activity and does not depend on the held
        // views.
        target.rlReturn = null;
        target.rlToolbar = null;
        target.tvFocuse = null;
        target.ivTopCollect = null;
        target.tvCollectNum = null;
        target.tvLikeNum = null;
        target.tvBottomCommentNum = null;
        target.tvComment = null;
        target.nestedscrollview = null;
        target.storehouseheader = null;
        target.rlCourse = null;
        target.tvCourse = null;
        target.viewCourse = null;
        target.rlComment = null;
        target.tvCommentTips = null;
        target.viewComment = null;
        target.tbTvBarTitle = null;
        target.jzvdstd = null;
        target.banner = null;
        target.webView = null;
        target.ivFullScreen = null;
        target.ivWebNothing = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.rlRealTime = null;
        target.rlList = null;
        target.rbRealTime = null;
        target.rbList = null;
        target.vRealTime = null;
        target.vList = null;
        target.llReward = null;
        target.rvReward = null;
        target.llDataEmp = null;
        target.tvEnd = null;
        target.tvCommentType = null;
        target.ivNothing = null;
        target.llComment = null;
        target.recyclerView = null;
        target.smartrefreshlayout = null;

        // Each held view loses its listener before the reference is dropped. Dropping the
        // reference alone would leave the listener, and the activity it captured, attached to the
        // view.
        rlReturnView.setOnClickListener(null);
        rlReturnView = null;
        tvFocuseView.setOnClickListener(null);
        tvFocuseView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        rlCourseView.setOnClickListener(null);
        rlCourseView = null;
        rlCommentView.setOnClickListener(null);
        rlCommentView = null;
        ivFullScreenView.setOnClickListener(null);
        ivFullScreenView = null;
        rlRealTimeView.setOnClickListener(null);
        rlRealTimeView = null;
        rlListView.setOnClickListener(null);
        rlListView = null;
        tvCommentTypeView.setOnClickListener(null);
        tvCommentTypeView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        toolbarShareView.setOnClickListener(null);
        toolbarShareView = null;
        llTopCollectView.setOnClickListener(null);
        llTopCollectView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        ivLikeView.setOnClickListener(null);
        ivLikeView = null;
        ivBottomCommentNumView.setOnClickListener(null);
        ivBottomCommentNumView = null;
        ivRewardView.setOnClickListener(null);
        ivRewardView = null;
        llToolbarTitleView.setOnClickListener(null);
        llToolbarTitleView = null;
    }
}
