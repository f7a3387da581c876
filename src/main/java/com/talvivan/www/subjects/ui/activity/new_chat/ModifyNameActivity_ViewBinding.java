/*
 * Binds ModifyNameActivity's seven view fields from a root view and routes clicks on the return
 * icon and the submit button to the activity's onViewClicked, which separates them by id; unbind
 * undoes both and may run only once.
 */
package com.talvivan.www.subjects.ui.activity.new_chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
    private ModifyNameActivity target;

    private View tbIvReturnView;

    private View btnSubmitView;

    public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
        // The decor view is the search root, so lookups cover the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyNameActivity_ViewBinding(ModifyNameActivity target, View source) {
        this.target = target;

        View view;
        // Throws with this description if the return icon is missing, and castView throws if it is
        // not an ImageView.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.modifyEtName = Utils.findRequiredViewAsType(source, R.id.modify_et_name, "field 'modifyEtName'", EditText.class);
        target.modifyTvNum = Utils.findRequiredViewAsType(source, R.id.modify_tv_num, "field 'modifyTvNum'", TextView.class);
        // The submit button has no activity field; it is looked up only to attach the debounced
        // click listener, and it is kept here for unbinding.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNameActivity target = this.target;
        // A second unbind throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.tvTvBartext = null;
        target.ivMore = null;
        target.modifyEtName = null;
        target.modifyTvNum = null;

        // Detaching the listeners drops their captured reference to the activity.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
