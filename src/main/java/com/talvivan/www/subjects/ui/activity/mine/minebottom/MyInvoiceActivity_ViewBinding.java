/*
 * Connects MyInvoiceActivity's five annotated fields to the views under a root view. Only the
 * return icon gets a click listener, and it calls the activity's parameterless onViewClicked. Each
 * lookup fails at construction if its id is missing or has the wrong type. unbind nulls the fields
 * and removes the listener, and it may be called once.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiaomu.tablayout.MaterialTabLayout;
import com.talvivan.www.subjects.R;

public class MyInvoiceActivity_ViewBinding implements Unbinder {
    private MyInvoiceActivity target;

    /**
     * This is the only view kept here, because it is the only one with a listener that unbind must
     * remove.
     */
    private View tbIvReturnView;

    public MyInvoiceActivity_ViewBinding(MyInvoiceActivity target) {
        // Uses the decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public MyInvoiceActivity_ViewBinding(final MyInvoiceActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls without an argument, to match the target method's signature.
                target.onViewClicked();
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The tab layout and the pager must both exist in the inflated layout, or construction
        // fails before initData can use them.
        target.materialTab = Utils.findRequiredViewAsType(source, R.id.materialTab, "field 'materialTab'", MaterialTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyInvoiceActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.materialTab = null;
        target.viewpager = null;

        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
    }
}
