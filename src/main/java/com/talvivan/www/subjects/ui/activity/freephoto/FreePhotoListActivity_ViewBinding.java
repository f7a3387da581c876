/*
 * Connects FreePhotoListActivity to its layout by assigning the refresh layout and list fields and
 * routing submit button clicks to onViewClicked; unbind undoes both.
 */
package com.talvivan.www.subjects.ui.activity.freephoto;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class FreePhotoListActivity_ViewBinding implements Unbinder {
    private FreePhotoListActivity target;
    private View viewSubmit;

    public FreePhotoListActivity_ViewBinding(FreePhotoListActivity target) {
        // Views are looked up under the window's decor view, so this needs the content view to be
        // set already.
        this(target, target.getWindow().getDecorView());
    }

    public FreePhotoListActivity_ViewBinding(final FreePhotoListActivity target, View source) {
        this.target = target;
        View view;
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_list_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_free_photo_list_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.activity_free_photo_list_btn_submit, "method 'onViewClicked'");
        viewSubmit = view;
        // The debouncing listener ignores further clicks until the first one has been handled, so
        // a double tap opens the form screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FreePhotoListActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;

        // Removing the listener stops the button from holding a reference to the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
