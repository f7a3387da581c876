/*
 * Wires BannerInfoActivity's annotated fields and its return click. The constructor looks up each
 * view by id in the given root, casts it to the field's type and stores it on the activity. It
 * also hooks the return icon to onViewClicked through a debouncing listener. unbind clears those
 * fields and the listener, and it may run only once.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class BannerInfoActivity_ViewBinding implements Unbinder {
    private BannerInfoActivity target;

    private View tbIvReturnView;

    public BannerInfoActivity_ViewBinding(BannerInfoActivity target) {
        // This form searches the window's decor view, so it must run after setContentView has
        // inflated the layout.
        this(target, target.getWindow().getDecorView());
    }

    public BannerInfoActivity_ViewBinding(final BannerInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        // The view is kept so that unbind can detach its click listener later.
        tbIvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BannerInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.recyclerView = null;

        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
    }
}
