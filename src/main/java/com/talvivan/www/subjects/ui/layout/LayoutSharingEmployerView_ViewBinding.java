/*
 * Connects LayoutSharingEmployerView's annotated fields to its child views and routes clicks on
 * the pull-down view to onViewClicked. The constructor looks up each required view by id in source
 * and assigns it to the target's package-private fields. unbind clears those fields and detaches
 * the click listener, and it can run only once.
 */
package com.talvivan.www.subjects.ui.layout;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class LayoutSharingEmployerView_ViewBinding implements Unbinder {
    private LayoutSharingEmployerView target;

    /**
     * Kept separately so unbind can still detach the click listener after the target's field has
     * been nulled.
     */
    private View mLayoutDownPullView;

    public LayoutSharingEmployerView_ViewBinding(LayoutSharingEmployerView target) {
        // Uses the view itself as the search root, which matches ButterKnife.bind(this, this) in
        // onFinishInflate.
        this(target, target);
    }

    public LayoutSharingEmployerView_ViewBinding(final LayoutSharingEmployerView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.layout_sharing_employer_view_down_pull, "field 'mLayoutDownPull' and method 'onViewClicked'");
        target.mLayoutDownPull = view;
        mLayoutDownPullView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLayoutRemind = Utils.findRequiredView(source, R.id.layout_sharing_employer_view_remind, "field 'mLayoutRemind'");
        target.mLayoutPoint = Utils.findRequiredView(source, R.id.layout_sharing_employer_view_point, "field 'mLayoutPoint'");
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_sharing_employer_view_smart, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_sharing_employer_view_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvSort = Utils.findRequiredViewAsType(source, R.id.layout_sharing_employer_view_sort, "field 'mTvSort'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local first and the field is nulled at once, so a second
        // unbind throws IllegalStateException instead of clearing twice.
        LayoutSharingEmployerView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutDownPull = null;
        target.mLayoutRemind = null;
        target.mLayoutPoint = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
        target.mTvSort = null;

        mLayoutDownPullView.setOnClickListener(null);
        mLayoutDownPullView = null;
    }
}
