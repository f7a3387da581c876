/*
 * Connects ScoreSuccessActivity's fields to views found under a root view, and sends clicks on the
 * close, return and info views to the activity's one onViewClicked handler. The constructor looks
 * up each view by id, casts it to the field's type, and keeps the clickable ones so unbind can
 * detach their listeners. unbind works only once: it clears the target and every reference, and a
 * second call throws.
 */
package com.talvivan.www.subjects.ui.activity.oa.score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ScoreSuccessActivity_ViewBinding implements Unbinder {
    private ScoreSuccessActivity target;

    /**
     * Kept only so unbind can remove the listener later; the activity's own field is cleared
     * separately.
     */
    private View ivCloseClickView;
    private View tvReturnClickView;
    private View tvInfoClickView;

    public ScoreSuccessActivity_ViewBinding(ScoreSuccessActivity target) {
        // Uses the window's decor view as the search root, so the activity must have set its
        // content view first or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public ScoreSuccessActivity_ViewBinding(final ScoreSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseClickView = view;
        // A debouncing listener ignores a click that arrives before the previous debounced click
        // is released, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two text views take no clicks, so they are found and cast in one call and not kept
        // in this class.
        target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
        target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
        tvReturnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
        target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        tvInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScoreSuccessActivity target = this.target;
        // A second unbind fails here with a clear message instead of calling methods on views that
        // were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so this guard trips on any later call.
        this.target = null;

        target.ivClose = null;
        target.tvTotalScore = null;
        target.tvScore = null;
        target.tvReturn = null;
        target.tvInfo = null;

        // Removing the listener drops the anonymous class's link to the activity, so the view no
        // longer keeps it reachable.
        ivCloseClickView.setOnClickListener(null);
        ivCloseClickView = null;
        tvReturnClickView.setOnClickListener(null);
        tvReturnClickView = null;
        tvInfoClickView.setOnClickListener(null);
        tvInfoClickView = null;
    }
}
