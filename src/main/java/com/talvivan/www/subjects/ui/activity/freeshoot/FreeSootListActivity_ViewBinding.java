/*
 * Connects the activity's refresh layout and list fields to views found in the given view tree,
 * and routes submit-button clicks to onViewClicked. The one-argument constructor uses the window's
 * decor view as that tree. unbind clears the fields and the button listener.
 */
package com.talvivan.www.subjects.ui.activity.freeshoot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class FreeSootListActivity_ViewBinding implements Unbinder {
    private FreeSootListActivity target;

    private View btnSubmitView;

    public FreeSootListActivity_ViewBinding(FreeSootListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreeSootListActivity_ViewBinding(final FreeSootListActivity target, View source) {
        this.target = target;

        View view;
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_soot_list_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_free_soot_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_free_soot_list_btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        // The debouncing listener drops rapid repeat taps, so one tap opens the form once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FreeSootListActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listener drops the button's reference to the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
