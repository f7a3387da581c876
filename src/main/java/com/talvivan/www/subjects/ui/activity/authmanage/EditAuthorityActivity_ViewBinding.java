/*
 * Connects EditAuthorityActivity's annotated fields to the views in its layout and sends taps on
 * the back icon, cancel and save buttons to its onViewClicked. unbind clears those fields and
 * removes the click listeners. It throws if it is called a second time.
 */
package com.talvivan.www.subjects.ui.activity.authmanage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class EditAuthorityActivity_ViewBinding implements Unbinder {
    private EditAuthorityActivity target;

    private View tbIvReturnView;
    private View btnCancelView;
    private View btnSaveView;

    /**
     * Uses the window's decor view as the root for every view lookup.
     */
    public EditAuthorityActivity_ViewBinding(EditAuthorityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditAuthorityActivity_ViewBinding(final EditAuthorityActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for ButterKnife's error if the view is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        // Debounced listeners drop a rapid second tap, so save cannot fire twice in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        EditAuthorityActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.recyclerView = null;
        target.smartrefreshlayout = null;
        target.btnCancel = null;
        target.btnSave = null;
        target.ivEmpty = null;

        // Listeners are removed from the saved views so they no longer refer back to the activity.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
