/*
 * Binds GridPaintActivity's annotated fields and click handler, in the style of ButterKnife's
 * generated bindings. The constructor looks up each required view by id under a root view, casts
 * it into the activity's fields, and routes the next, clear, cancel and undo views to
 * onViewClicked through debouncing listeners. It keeps its own references to those four clickable
 * views, so unbind can detach their listeners after it has cleared the activity's fields. Binding
 * has to happen before the activity touches any bound field, and unbind may run only once.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;
import com.talvivan.www.subjects.widget.signature.view.GridPaintView;
import com.talvivan.www.subjects.widget.signature.view.HVScrollView;
import com.talvivan.www.subjects.widget.signature.view.HandWriteEditView;

/**
 * Builds a single-use link to one activity; after unbind it refuses a second unbind.
 */
public class GridPaintActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private GridPaintActivity target;

    private View mTvNextView;

    private View clearView;

    private View tvCancelView;

    private View undoView;

    public GridPaintActivity_ViewBinding(GridPaintActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public GridPaintActivity_ViewBinding(final GridPaintActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view has the wrong type, so
        // the layout must contain every bound view.
        target.mGridPaintView = Utils.findRequiredViewAsType(source, R.id.activity_grid_paint_view, "field 'mGridPaintView'", GridPaintView.class);
        target.mObservableScrollView = Utils.findRequiredViewAsType(source, R.id.activity_grid_paint_scroll, "field 'mObservableScrollView'", ObservableScrollView.class);
        target.mHandWriteEditView = Utils.findRequiredViewAsType(source, R.id.activity_grid_paint_hand_write_edit_view, "field 'mHandWriteEditView'", HandWriteEditView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_grid_paint_tv_name, "field 'mTvName'", TextView.class);
        // Looks up the next button once and uses it twice: it is cast into mTvNext and also wired
        // to onViewClicked.
        view = Utils.findRequiredView(source, R.id.activity_grid_paint_tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.activity_grid_paint_tv_next, "field 'mTvNext'", TextView.class);
        mTvNextView = view;
        // The debouncing listener drops rapid repeat taps, so one tap on next advances only one
        // character.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.activity_grid_paint_tv_tip, "field 'mTvTip'", TextView.class);
        target.mHVScrollView = Utils.findRequiredViewAsType(source, R.id.activity_grid_paint_sv_container, "field 'mHVScrollView'", HVScrollView.class);
        // The clear, cancel and undo views only get click listeners and are not stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.activity_grid_paint_clear, "method 'onViewClicked'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_grid_paint_tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_grid_paint_undo, "method 'onViewClicked'");
        undoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GridPaintActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridPaintView = null;
        target.mObservableScrollView = null;
        target.mHandWriteEditView = null;
        target.mTvName = null;
        target.mTvNext = null;
        target.mTvTip = null;
        target.mHVScrollView = null;

        // Detaches each listener, so the views no longer hold the anonymous listeners that
        // reference the activity, then drops the view references.
        mTvNextView.setOnClickListener(null);
        mTvNextView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        undoView.setOnClickListener(null);
        undoView = null;
    }
}
