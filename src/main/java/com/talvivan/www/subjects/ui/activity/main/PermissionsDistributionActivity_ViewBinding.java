/*
 * Connects a PermissionsDistributionActivity to its layout. The constructor finds the recycler
 * view and four clickable views under a root view. It stores the list in the activity's field and
 * sends every click to the activity's onViewClicked. unbind later undoes all of it, once per
 * instance.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class PermissionsDistributionActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's field; set to null by unbind, which is how a second
     * call is detected.
     */
    private PermissionsDistributionActivity target;
    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View backView;
    private View allView;
    private View clearView;
    private View submitView;

    public PermissionsDistributionActivity_ViewBinding(PermissionsDistributionActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public PermissionsDistributionActivity_ViewBinding(PermissionsDistributionActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id makes ButterKnife throw, and the quoted string
        // names the field or method in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_permissions_distribution_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.activity_permissions_distribution_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further taps until the current one has been handled, so
        // a double tap does not call onViewClicked twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        allView = Utils.findRequiredView(source, R.id.activity_permissions_distribution_all, "method 'onViewClicked'");
        allView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        clearView = Utils.findRequiredView(source, R.id.activity_permissions_distribution_clear, "method 'onViewClicked'");
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        submitView = Utils.findRequiredView(source, R.id.activity_permissions_distribution_submit, "method 'onViewClicked'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionsDistributionActivity target = this.target;
        // A second unbind fails fast instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
        allView.setOnClickListener(null);
        allView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
