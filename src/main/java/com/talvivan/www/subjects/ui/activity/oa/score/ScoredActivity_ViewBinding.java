/*
 * Binds ScoredActivity's fifteen view fields to views found under a root view. It sends clicks on
 * five of them, the toolbar return icon and the four next and previous buttons, to onViewClicked.
 * The constructor fills each field by id and keeps every clickable view. unbind later sets the
 * fields to null and removes the listeners in one pass. The activity's ButterKnife.bind(this)
 * call, made after setContentView, reaches this class with the decor view as root.
 */
package com.talvivan.www.subjects.ui.activity.oa.score;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ScoredActivity_ViewBinding implements Unbinder {
    private ScoredActivity target;

    /**
     * The five clickable views, kept only so unbind can clear their listeners.
     */
    private View tbIvReturnClickView;
    private View tvNext1ClickView;
    private View tvPrevious2ClickView;
    private View tvNext2ClickView;
    private View tvPrevious3ClickView;

    public ScoredActivity_ViewBinding(ScoredActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ScoredActivity_ViewBinding(final ScoredActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the message names the field and the method,
        // so a mismatch shows up at bind time and not later as a null field.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnClickView = view;
        // All five listeners call the same method, which picks the action by switching on the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that take no clicks are found and cast in one call and are not kept here, since
        // they have no listener to remove.
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        target.tvScored = Utils.findRequiredViewAsType(source, R.id.tv_scored, "field 'tvScored'", TextView.class);
        target.gvTitle = Utils.findRequiredViewAsType(source, R.id.gv_title, "field 'gvTitle'", GridView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_next1, "field 'tvNext1' and method 'onViewClicked'");
        target.tvNext1 = Utils.castView(view, R.id.tv_next1, "field 'tvNext1'", TextView.class);
        tvNext1ClickView = view;
        // The debounced listener lets a quick double tap move the page index only one step instead
        // of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three bar containers are only shown or hidden by initView; the buttons inside them
        // carry the clicks.
        target.rlPage1 = Utils.findRequiredViewAsType(source, R.id.rl_page1, "field 'rlPage1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_previous2, "field 'tvPrevious2' and method 'onViewClicked'");
        target.tvPrevious2 = Utils.castView(view, R.id.tv_previous2, "field 'tvPrevious2'", TextView.class);
        tvPrevious2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next2, "field 'tvNext2' and method 'onViewClicked'");
        target.tvNext2 = Utils.castView(view, R.id.tv_next2, "field 'tvNext2'", TextView.class);
        tvNext2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPage2 = Utils.findRequiredViewAsType(source, R.id.ll_page2, "field 'llPage2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_previous3, "field 'tvPrevious3' and method 'onViewClicked'");
        target.tvPrevious3 = Utils.castView(view, R.id.tv_previous3, "field 'tvPrevious3'", TextView.class);
        tvPrevious3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPage3 = Utils.findRequiredViewAsType(source, R.id.ll_page3, "field 'llPage3'", LinearLayout.class);
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        ScoredActivity target = this.target;
        // A second unbind throws here instead of calling methods on views that were already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this guard trips on any later call.
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.tvTotalScore = null;
        target.tvScored = null;
        target.gvTitle = null;
        target.recyclerView = null;
        target.tvNext1 = null;
        target.rlPage1 = null;
        target.tvPrevious2 = null;
        target.tvNext2 = null;
        target.llPage2 = null;
        target.tvPrevious3 = null;
        target.llPage3 = null;
        target.nestedscrollview = null;

        // Removing each listener drops the anonymous class's link to the activity, so the views no
        // longer keep it reachable.
        tbIvReturnClickView.setOnClickListener(null);
        tbIvReturnClickView = null;
        tvNext1ClickView.setOnClickListener(null);
        tvNext1ClickView = null;
        tvPrevious2ClickView.setOnClickListener(null);
        tvPrevious2ClickView = null;
        tvNext2ClickView.setOnClickListener(null);
        tvNext2ClickView = null;
        tvPrevious3ClickView.setOnClickListener(null);
        tvPrevious3ClickView = null;
    }
}
