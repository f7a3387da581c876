/*
 * Connects PlatformOrderSuccessActivity's price text view and two buttons to the views in its
 * layout. Clicks on both buttons go to the same onViewClicked, which tells them apart by view id.
 * unbind sets the field back to null and removes both listeners.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class PlatformOrderSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw IllegalStateException.
     */
    private PlatformOrderSuccessActivity target;

    /**
     * Both button views are kept so that unbind can remove their listeners.
     */
    private View showHireView;
    private View showRecordView;

    @UiThread
    public PlatformOrderSuccessActivity_ViewBinding(PlatformOrderSuccessActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlatformOrderSuccessActivity_ViewBinding(final PlatformOrderSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or is not a TextView. The quoted text names the field in
        // that error.
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.activity_platform_order_success_price, "field 'mTvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_platform_order_success_show_hire, "method 'onViewClicked'");
        showHireView = view;
        // Each button gets its own debounced listener that forwards the clicked view, so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_platform_order_success_show_record, "method 'onViewClicked'");
        showRecordView = view;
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
        PlatformOrderSuccessActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPrice = null;

        // Each listener is detached before its view reference is dropped, so neither button can
        // call into the activity afterwards.
        showHireView.setOnClickListener(null);
        showHireView = null;
        showRecordView.setOnClickListener(null);
        showRecordView = null;
    }
}
