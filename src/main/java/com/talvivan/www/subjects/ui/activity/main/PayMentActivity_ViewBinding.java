/*
 * Connects PayMentActivity to its layout in ButterKnife's style. The constructor fills the
 * activity's nine view fields from the given root. Clicks on the return icon, the code button and
 * the submit button are sent to onViewClicked. Those three views are also kept here so unbind can
 * remove their listeners after clearing the fields. unbind may run only once.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class PayMentActivity_ViewBinding implements Unbinder {
    private PayMentActivity target;

    /**
     * These are the three clickable views; all other views are bound as activity fields only.
     */
    private View tbIvReturnView;
    private View btnCodeView;
    private View btnSubmitView;

    /**
     * Uses the decor view as root, so ids anywhere in the activity's window are found.
     */
    public PayMentActivity_ViewBinding(PayMentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayMentActivity_ViewBinding(final PayMentActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws an exception naming the field, so the
        // layout must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        // All three listeners call the same handler, which tells the buttons apart by switching on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
        target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
        btnCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etDeterminePwd = Utils.findRequiredViewAsType(source, R.id.et_determine_pwd, "field 'etDeterminePwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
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
        PayMentActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear fields of an activity no
        // longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.etPhone = null;
        target.etCode = null;
        target.btnCode = null;
        target.etPwd = null;
        target.etDeterminePwd = null;
        target.btnSubmit = null;

        // Detaching the listeners stops clicks from reaching the activity after unbind.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        btnCodeView.setOnClickListener(null);
        btnCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
