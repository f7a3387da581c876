/*
 * Connects MyResumeActivity's list, refresh layout and submit button to the views under a root
 * view. The submit button's clicks go to onViewClicked(View). Each lookup fails at construction if
 * the id is missing or has the wrong type. unbind nulls the fields and removes the listener, and
 * it can run once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class MyResumeActivity_ViewBinding implements Unbinder {
    private MyResumeActivity target;

    /**
     * Kept so that unbind can remove the submit button's listener.
     */
    private View btnSubmitView;

    public MyResumeActivity_ViewBinding(MyResumeActivity target) {
        // Searches from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyResumeActivity_ViewBinding(final MyResumeActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The debouncing listener keeps rapid repeated taps from opening several confirmation
        // dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyResumeActivity target = this.target;
        // target is nulled on the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.swipeRefreshLayout = null;
        target.btnSubmit = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
