/*
 * Binds TreasuryActivity's five clickable views and sends every click to its onViewClicked. Each
 * id is found under the source view, cast to its widget type and stored twice, once in the
 * activity's field and once in a private View field. The private copy lets unbind detach each
 * listener after the activity's field has been cleared. unbind works only once and throws if it is
 * called again.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class TreasuryActivity_ViewBinding implements Unbinder {
    private TreasuryActivity target;

    /**
     * Saved close view; it is used only by unbind to remove its listener.
     */
    private View viewClose;
    private View tvBrownView;
    private View tvCollectView;
    private View tvFollowView;
    private View tvMessageView;

    public TreasuryActivity_ViewBinding(TreasuryActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public TreasuryActivity_ViewBinding(final TreasuryActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing; the description names the field and method involved.
        view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
        target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        viewClose = view;
        // The debouncing listener ignores clicks until its posted re-enable runs, so a rapid
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same handler, which tells the views apart by their
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brown, "field 'tvBrown' and method 'onViewClicked'");
        target.tvBrown = Utils.castView(view, R.id.tv_brown, "field 'tvBrown'", TextView.class);
        tvBrownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        tvMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TreasuryActivity target = this.target;
        // The target is nulled before anything else, so a repeated unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding its views after unbind.
        target.llClose = null;
        target.tvCollect = null;
        target.tvFollow = null;
        target.tvBrown = null;
        target.tvMessage = null;

        // Removing each listener drops the listener objects, which each reference the target
        // activity.
        viewClose.setOnClickListener(null);
        viewClose = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        tvBrownView.setOnClickListener(null);
        tvBrownView = null;
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;
    }
}
