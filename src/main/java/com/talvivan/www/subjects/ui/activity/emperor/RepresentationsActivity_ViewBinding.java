/*
 * Wires RepresentationsActivity to its layout. Each bound field is looked up by id in a source
 * view and cast to its declared type, and the four clickable views get listeners that forward to
 * onViewClicked. Those clickable views are also kept in fields so unbind can detach their
 * listeners. unbind nulls every bound field and may run only once.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class RepresentationsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private RepresentationsActivity target;

    /**
     * Views that carry click listeners, held so unbind can remove the listeners.
     */
    private View tbIvReturnView;
    private View tvUploadFileView;
    private View tvUploadedView;
    private View btnSubmitView;

    public RepresentationsActivity_ViewBinding(RepresentationsActivity target) {
        // Uses the window's decor view as the source, so the content view must already be set;
        // onCreate binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public RepresentationsActivity_ViewBinding(final RepresentationsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        // Debounced listener that passes the clicked view on, so onViewClicked can switch on its
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etComplaints = Utils.findRequiredViewAsType(source, R.id.et_complaints, "field 'etComplaints'", EditText.class);
        target.etComplaintsReason = Utils.findRequiredViewAsType(source, R.id.et_complaints_reason, "field 'etComplaintsReason'", EditText.class);
        // Same lookup, cast and listener pattern as the return button.
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        tvUploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The uploaded-file label opens the cancel-upload dialog through onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_uploaded, "field 'tvUploaded' and method 'onViewClicked'");
        target.tvUploaded = Utils.castView(view, R.id.tv_uploaded, "field 'tvUploaded'", TextView.class);
        tvUploadedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Submit shares the one click handler; its own fast-click check guards it as well.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are bound without click handlers.
        target.btnRecovery = Utils.findRequiredViewAsType(source, R.id.btn_recovery, "field 'btnRecovery'", Button.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RepresentationsActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.etComplaints = null;
        target.etComplaintsReason = null;
        target.tvUploadFile = null;
        target.tvUploaded = null;
        target.recyclerView = null;
        target.btnSubmit = null;
        target.btnRecovery = null;
        target.llMain = null;

        // Listeners are removed so the views no longer reference the activity after unbinding.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        tvUploadFileView.setOnClickListener(null);
        tvUploadFileView = null;
        tvUploadedView.setOnClickListener(null);
        tvUploadedView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
