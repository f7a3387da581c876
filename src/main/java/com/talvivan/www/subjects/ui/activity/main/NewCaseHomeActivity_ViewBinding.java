/*
 * Connects NewCaseHomeActivity to its layout in ButterKnife's style. The constructor looks up each
 * required view in the given root and stores it in the activity's fields. It also attaches click
 * listeners that all forward to the activity's single onViewClicked handler. The views that get
 * listeners are kept here so unbind can detach them later. unbind may run at most once, after the
 * constructor: it clears the activity's view fields and removes every listener added here.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.layout.LayoutRightBottomView;
import com.talvivan.www.subjects.widget.CustomScrollViewPager;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class NewCaseHomeActivity_ViewBinding implements Unbinder {
    private NewCaseHomeActivity target;

    /**
     * These views are kept only so unbind can reach them; ivFind is also exposed as a field on the
     * activity, the other five are not.
     */
    private View ivFindView;
    private View tvCollectView;
    private View tvFollowView;
    private View tvBrownView;
    private View tvMessageView;
    private View tvKefuView;

    /**
     * Binds against the window's decor view, so every id is looked up across the activity's whole
     * window content.
     */
    public NewCaseHomeActivity_ViewBinding(NewCaseHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewCaseHomeActivity_ViewBinding(final NewCaseHomeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws an exception naming the quoted field if the id is absent
        // or the view has another type, so the layout and the activity must stay in step.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
        target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
        // The view is found once and then cast, so the same instance serves as both the ivFind
        // field and the click source.
        view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
        target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
        ivFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
        target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LayoutRightBottomView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvNum'", TextView.class);
        // tv_collect, tv_follow, tv_brown, tv_message and tv_kefu have no activity field; the
        // handler tells them apart only by the View it receives.
        tvCollectView = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        tvCollectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvFollowView = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
        tvFollowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvBrownView = Utils.findRequiredView(source, R.id.tv_brown, "method 'onViewClicked'");
        tvBrownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvMessageView = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
        tvMessageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvKefuView = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
        tvKefuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewCaseHomeActivity target = this.target;
        // A second call finds target already null and throws rather than touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.alphaIndicator = null;
        target.ivFind = null;
        target.ivLetter = null;
        target.llPrivateLetter = null;
        target.tvNum = null;

        // Listeners are removed before the references are dropped, so clicks on views that outlive
        // this binding no longer reach the activity.
        ivFindView.setOnClickListener(null);
        ivFindView = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        tvBrownView.setOnClickListener(null);
        tvBrownView = null;
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;
        tvKefuView.setOnClickListener(null);
        tvKefuView = null;
    }
}
