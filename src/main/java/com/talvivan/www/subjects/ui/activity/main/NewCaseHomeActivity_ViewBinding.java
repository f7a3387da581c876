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

/**
 * Binds the views and click handlers of NewCaseHomeActivity. Every field and listener set here is
 * undone in unbind(), which may run only once.
 */
public class NewCaseHomeActivity_ViewBinding implements Unbinder {
    private NewCaseHomeActivity target;

    private View view7f0905cd;
    private View view7f090b93;
    private View view7f090c00;
    private View view7f090b68;
    private View view7f090c4e;
    private View view7f090c2b;

    /**
     * Uses the window's decor view as the root, so every id below must exist in the activity's
     * content. A missing id or a wrong view type throws while this object is being built.
     */
    public NewCaseHomeActivity_ViewBinding(NewCaseHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewCaseHomeActivity_ViewBinding(final NewCaseHomeActivity target, View source) {
        this.target = target;

        View view;
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
        target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
        // iv_find is both a field and a click target. It is looked up once, and that same view is
        // cast, kept for unbind, and given the listener.
        view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
        target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
        view7f0905cd = view;
        // All six clickable views call the single onViewClicked, which must tell them apart by
        // view id. ButterKnife's DebouncingOnClickListener ignores a rapid repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
        target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LayoutRightBottomView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvNum'", TextView.class);
        // These text views are bound only for clicks, with no field on the activity. This class
        // holds the only reference that lets unbind() reach them.
        view7f090b93 = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        view7f090b93.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090c00 = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
        view7f090c00.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090b68 = Utils.findRequiredView(source, R.id.tv_brown, "method 'onViewClicked'");
        view7f090b68.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090c4e = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
        view7f090c4e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f090c2b = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onViewClicked'");
        view7f090c2b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewCaseHomeActivity target = this.target;
        // A second unbind throws. Clearing target straight after the check makes any later call
        // hit it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.alphaIndicator = null;
        target.ivFind = null;
        target.ivLetter = null;
        target.llPrivateLetter = null;
        target.tvNum = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable.
        view7f0905cd.setOnClickListener(null);
        view7f0905cd = null;
        view7f090b93.setOnClickListener(null);
        view7f090b93 = null;
        view7f090c00.setOnClickListener(null);
        view7f090c00 = null;
        view7f090b68.setOnClickListener(null);
        view7f090b68 = null;
        view7f090c4e.setOnClickListener(null);
        view7f090c4e = null;
        view7f090c2b.setOnClickListener(null);
        view7f090c2b = null;
    }
}
