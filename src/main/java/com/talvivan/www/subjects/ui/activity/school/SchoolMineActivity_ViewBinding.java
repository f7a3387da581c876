/*
 * Binds the activity's annotated fields and its click handler to views found under a root view.
 * The constructor looks up each view by id, checks its type and stores it in the activity. For the
 * seven clickable views it also attaches a listener that forwards to onViewClicked, and it keeps a
 * reference to each so the listeners can be detached later. unbind clears the fields and those
 * listeners; calling it a second time throws.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;

/**
 * Implements Unbinder, so the owner can release every view reference bound here with one unbind
 * call.
 */
public class SchoolMineActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by the first unbind. A null value afterwards marks the binding as already cleared.
     */
    private SchoolMineActivity target;

    /**
     * These references exist only so unbind can remove the click listeners after the activity's
     * fields have been nulled.
     */
    private View rlReturnView;
    private View rivTopPortraitView;
    private View tvToolbarFocuseView;
    private View tvToolbarCollectView;
    private View rivPortraitView;
    private View tvChoseTypeView;
    private View rlTopView;

    public SchoolMineActivity_ViewBinding(SchoolMineActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SchoolMineActivity_ViewBinding(final SchoolMineActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing. The description string names the field and
        // the method so that error message can say what was expected.
        view = Utils.findRequiredView(source, R.id.rl_return, "field 'rlReturn' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout before it is stored in the
        // activity's field.
        target.rlReturn = Utils.castView(view, R.id.rl_return, "field 'rlReturn'", RelativeLayout.class);
        rlReturnView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding the view to
        // onViewClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_top_portrait, "field 'rivTopPortrait' and method 'onViewClicked'");
        target.rivTopPortrait = Utils.castView(view, R.id.riv_top_portrait, "field 'rivTopPortrait'", RoundedImageView.class);
        rivTopPortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler only need a typed lookup, so no listener or extra reference
        // is kept for them.
        target.tvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse' and method 'onViewClicked'");
        target.tvToolbarFocuse = Utils.castView(view, R.id.tv_toolbar_focuse, "field 'tvToolbarFocuse'", TextView.class);
        tvToolbarFocuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks on this view go to onViewClicked, whose switch has no case for this id, so they
        // fall to its default branch.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_collect, "field 'tvToolbarCollect' and method 'onViewClicked'");
        target.tvToolbarCollect = Utils.castView(view, R.id.tv_toolbar_collect, "field 'tvToolbarCollect'", ImageView.class);
        tvToolbarCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'tvWorkExperience'", TextView.class);
        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.riv_portrait, "field 'rivPortrait' and method 'onViewClicked'");
        target.rivPortrait = Utils.castView(view, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
        rivPortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
        target.tvQaNum = Utils.findRequiredViewAsType(source, R.id.tv_qa_num, "field 'tvQaNum'", TextView.class);
        target.tvTypeTips = Utils.findRequiredViewAsType(source, R.id.tv_type_tips, "field 'tvTypeTips'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        target.tvFocuseNum = Utils.findRequiredViewAsType(source, R.id.tv_focuse_num, "field 'tvFocuseNum'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvQaTips = Utils.findRequiredViewAsType(source, R.id.tv_qa_tips, "field 'tvQaTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_chose_type, "field 'tvChoseType' and method 'onViewClicked'");
        target.tvChoseType = Utils.castView(view, R.id.tv_chose_type, "field 'tvChoseType'", TextView.class);
        tvChoseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        // The scroll view is stored under the project's ObservableScrollView type, which the
        // activity needs for both of its scroll listeners.
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", ObservableScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onViewClicked'");
        target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        rlTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared. The clearing then goes
        // through the local, and any later unbind sees null and throws.
        SchoolMineActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding its views after unbind.
        // Activity code that still touches a field after this point will get null.
        target.rlReturn = null;
        target.rivTopPortrait = null;
        target.tvTopName = null;
        target.tvToolbarFocuse = null;
        target.tvToolbarCollect = null;
        target.tbTvBarTitle = null;
        target.rlToolbar = null;
        target.llStatusBar = null;
        target.tvName = null;
        target.tvWorkExperience = null;
        target.tvStyle = null;
        target.rivPortrait = null;
        target.ivSex = null;
        target.tvCollectNum = null;
        target.tvQaNum = null;
        target.tvTypeTips = null;
        target.tvFansNum = null;
        target.tvFocuseNum = null;
        target.llTop = null;
        target.tvQaTips = null;
        target.tvChoseType = null;
        target.recyclerView = null;
        target.tvEnd = null;
        target.ivNothing = null;
        target.nestedscrollview = null;
        target.swipeRefreshLayout = null;
        target.rlTop = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the activity through the forwarding listeners.
        rlReturnView.setOnClickListener(null);
        rlReturnView = null;
        rivTopPortraitView.setOnClickListener(null);
        rivTopPortraitView = null;
        tvToolbarFocuseView.setOnClickListener(null);
        tvToolbarFocuseView = null;
        tvToolbarCollectView.setOnClickListener(null);
        tvToolbarCollectView = null;
        rivPortraitView.setOnClickListener(null);
        rivPortraitView = null;
        tvChoseTypeView.setOnClickListener(null);
        tvChoseTypeView = null;
        rlTopView.setOnClickListener(null);
        rlTopView = null;
    }
}
