/*
 * Connects PlatformOrderActivity's annotated fields to the views in its layout, and sends clicks
 * on the submit button to onViewClicked. The constructor fills the five view fields and attaches
 * the click listener, and unbind sets those fields back to null and removes the listener.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class PlatformOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private PlatformOrderActivity target;

    /**
     * Kept so that unbind can remove the listener it set.
     */
    private View submitView;

    @UiThread
    public PlatformOrderActivity_ViewBinding(PlatformOrderActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformOrderActivity_ViewBinding(final PlatformOrderActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has the wrong type. The quoted text names the
        // field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_platform_order_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.activity_platform_order_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_platform_order_name, "field 'mTvName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.activity_platform_order_price, "field 'mTvPrice'", TextView.class);
        target.mTvHireSn = Utils.findRequiredViewAsType(source, R.id.activity_platform_order_hire_sn, "field 'mTvHireSn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_platform_order_submit, "method 'onViewClicked'");
        submitView = view;
        // DebouncingOnClickListener drops a second click that arrives in the same frame, so a
        // quick double tap on submit calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformOrderActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvHireSn = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // into the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
