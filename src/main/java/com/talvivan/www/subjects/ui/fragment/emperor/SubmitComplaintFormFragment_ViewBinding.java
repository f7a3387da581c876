/*
 * Binds the views of a complaint form layout to the fields of SubmitComplaintFormFragment and
 * sends clicks on four of them (submit, recovery, upload file and uploaded) to the fragment's
 * single onViewClicked handler. The constructor does all the lookup and wiring against the given
 * root view. Each id must exist in that layout with the expected widget type. unbind reverses the
 * constructor once: it clears the fragment's fields and detaches the click listeners so the
 * fragment stops holding the views. A second call to unbind throws.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SubmitComplaintFormFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs; its null value then marks the bindings as cleared and
     * makes a repeated unbind fail.
     */
    private SubmitComplaintFormFragment target;

    /**
     * The four clickable views are kept here as well as in the fragment, so unbind can still reach
     * them to remove their listeners after it has nulled the fragment's fields.
     */
    private View btnSubmitView;
    private View btnRecoveryView;
    private View tvUploadFileView;
    private View tvUploadedView;

    public SubmitComplaintFormFragment_ViewBinding(final SubmitComplaintFormFragment target, View source) {
        this.target = target;

        // A reused local for each clickable view: it is found without a cast, cast into the
        // fragment's field, saved in the matching field here, and then given its listener.
        View view;
        target.etComplaints = Utils.findRequiredViewAsType(source, R.id.et_complaints, "field 'etComplaints'", EditText.class);
        target.tvComplaints = Utils.findRequiredViewAsType(source, R.id.tv_complaints, "field 'tvComplaints'", TextView.class);
        target.etComplaintsReason = Utils.findRequiredViewAsType(source, R.id.et_complaints_reason, "field 'etComplaintsReason'", EditText.class);
        target.tvComplaintsReason = Utils.findRequiredViewAsType(source, R.id.tv_complaints_reason, "field 'tvComplaintsReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // The debouncing listener drops rapid repeat clicks. All four clickable views call the
        // same onViewClicked, so that handler must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recovery, "field 'btnRecovery' and method 'onViewClicked'");
        target.btnRecovery = Utils.castView(view, R.id.btn_recovery, "field 'btnRecovery'", Button.class);
        btnRecoveryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_upload_file, "field 'tvUploadFile' and method 'onViewClicked'");
        target.tvUploadFile = Utils.castView(view, R.id.tv_upload_file, "field 'tvUploadFile'", TextView.class);
        tvUploadFileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_uploaded, "field 'tvUploaded' and method 'onViewClicked'");
        target.tvUploaded = Utils.castView(view, R.id.tv_uploaded, "field 'tvUploaded'", TextView.class);
        tvUploadedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // llMain is looked up without a type check, so it is bound as a plain View.
        target.llMain = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.tvComplaintLength = Utils.findRequiredViewAsType(source, R.id.tv_complaint_length, "field 'tvComplaintLength'", TextView.class);
        target.tvComplaintReasonLength = Utils.findRequiredViewAsType(source, R.id.tv_complaint_reason_length, "field 'tvComplaintReasonLength'", TextView.class);
        target.llInputComplaint = Utils.findRequiredViewAsType(source, R.id.ll_input_complaint, "field 'llInputComplaint'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubmitComplaintFormFragment target = this.target;
        // Guards against a second unbind, since the target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComplaints = null;
        target.tvComplaints = null;
        target.etComplaintsReason = null;
        target.tvComplaintsReason = null;
        target.btnSubmit = null;
        target.btnRecovery = null;
        target.tvResult = null;
        target.llResult = null;
        target.tvUploadFile = null;
        target.tvUploaded = null;
        target.recyclerView = null;
        target.llMain = null;
        target.tvComplaintLength = null;
        target.tvComplaintReasonLength = null;
        target.llInputComplaint = null;

        // Listeners are removed through the views stored here, because the fragment's fields
        // pointing at the same views were already cleared above.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnRecoveryView.setOnClickListener(null);
        btnRecoveryView = null;
        tvUploadFileView.setOnClickListener(null);
        tvUploadFileView = null;
        tvUploadedView.setOnClickListener(null);
        tvUploadedView = null;
    }
}
