/*
 * Binds the views of a SchoolHomeActivity layout into the activity's fields and sends clicks from
 * five views to its single onViewClicked handler. The constructor looks each view up by resource
 * id under one root view and casts it where a typed field needs it. It also keeps each clickable
 * view in a private field so that unbind can later detach its listener. unbind clears every bound
 * field and listener and may run only once per binding object.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.layout.LayoutRightBottomView;
import com.talvivan.www.subjects.widget.CustomScrollViewPager;
import com.yinglan.alphatabs.AlphaTabsIndicator;

public class SchoolHomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which nulls it; the null value is how unbind
     * detects a repeated call.
     */
    private SchoolHomeActivity target;

    public SchoolHomeActivity_ViewBinding(SchoolHomeActivity target) {
        // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
        // activity's window. Call this only after the content view is set, or the first required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public SchoolHomeActivity_ViewBinding(final SchoolHomeActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing, and the typed form also throws when the view has another class. A layout
        // mismatch therefore fails here rather than later as a null.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomScrollViewPager.class);
        target.alphaIndicator = Utils.findRequiredViewAsType(source, R.id.alphaIndicator, "field 'alphaIndicator'", AlphaTabsIndicator.class);
        // iv_find is both a field and a click target. It is found once as a plain View, cast for
        // the field, and the untyped reference is kept in viewIvFind for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
        target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
        viewIvFind = view;
        // All five listeners pass the clicked view on, so onViewClicked must tell them apart by
        // id. DebouncingOnClickListener drops clicks that follow too quickly after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
        target.llPrivateLetter = Utils.findRequiredViewAsType(source, R.id.ll_private_letter, "field 'llPrivateLetter'", LayoutRightBottomView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_letter_num, "field 'tvNum'", TextView.class);
        target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", LinearLayout.class);
        target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
        // The next four ids have no activity field; only their View is kept, so that unbind can
        // clear their listeners.
        view = Utils.findRequiredView(source, R.id.tv_collect, "method 'onViewClicked'");
        viewTvCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onViewClicked'");
        viewTvFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brown, "method 'onViewClicked'");
        viewTvBrown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
        viewTvMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before anything else, so the guard above fails on any later call.
        this.target = null;

        target.viewpager = null;
        target.alphaIndicator = null;
        target.ivFind = null;
        target.ivLetter = null;
        target.llPrivateLetter = null;
        target.tvNum = null;
        target.rightView = null;
        target.dlMain = null;

        // The listeners reach the activity through the captured constructor parameter, so clearing
        // them here is what cuts that link.
        viewIvFind.setOnClickListener(null);
        viewIvFind = null;
        viewTvCollect.setOnClickListener(null);
        viewTvCollect = null;
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
        viewTvBrown.setOnClickListener(null);
        viewTvBrown = null;
        viewTvMessage.setOnClickListener(null);
        viewTvMessage = null;
    }

    private View viewIvFind;
    private View viewTvCollect;
    private View viewTvFollow;
    private View viewTvBrown;
    private View viewTvMessage;
}
