/*
 * Wires OAActivity to its layout. The constructor looks up the toolbar, return icon and title in
 * the given root view and stores them in the activity's fields. It also gives the return icon and
 * the two tool entries listeners that call onViewClicked. unbind reverses this once, clearing the
 * fields and the listeners.
 */
package com.talvivan.www.subjects.ui.activity.oa;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the toolbox's title bar and sends clicks on return and the two tools to its onViewClicked.
 */
public class OAActivity_ViewBinding implements Unbinder {
    private OAActivity target;

    /**
     * Kept so that unbind can detach the listeners set here; the two tool entries have no field of
     * their own in the activity.
     */
    private View tbIvReturnClickView;
    private View tvQaLibraryClickView;
    private View tvWorkStandardClickView;

    public OAActivity_ViewBinding(OAActivity target) {
        // With no root given, the window's decor view is searched, so the activity must already
        // have set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public OAActivity_ViewBinding(final OAActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnClickView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_qa_library, "method 'onViewClicked'");
        tvQaLibraryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_work_standard, "method 'onViewClicked'");
        tvWorkStandardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OAActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching released views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tbIvReturn = null;
        target.tbTvBarTitle = null;

        // Listeners are removed because each one holds the activity through the captured target.
        tbIvReturnClickView.setOnClickListener(null);
        tbIvReturnClickView = null;
        tvQaLibraryClickView.setOnClickListener(null);
        tvQaLibraryClickView = null;
        tvWorkStandardClickView.setOnClickListener(null);
        tvWorkStandardClickView = null;
    }
}
