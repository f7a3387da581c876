/*
 * Binds the views of a complaint-details screen to fields of ComplaintDetailsActivity, sends six
 * clickable views to its onViewClicked method, and undoes all of this on unbind. Construction
 * looks up each id under one root view with ButterKnife's Utils.findRequiredView, castView or
 * findRequiredViewAsType, which throw IllegalStateException when a view is missing or has the
 * wrong type, so the layout must contain every id listed here. The clickable views are also stored
 * in private fields so that unbind can remove their listeners after it nulls the activity's
 * fields. unbind works only once; a second call throws.
 */
package com.talvivan.www.subjects.ui.activity.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * description ：投诉详情
 */
public class ComplaintDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets this to null, and a null value means the
     * bindings are already cleared.
     */
    private ComplaintDetailsActivity target;

    /**
     * These six fields hold the views that got a click listener. They are kept here because unbind
     * nulls the matching activity fields before it detaches the listeners.
     */
    private View tbIvReturnView;
    private View tvDownloadView;
    private View btnContactView;
    private View btnRepresentationsView;
    private View tvAppealDownloadView;
    private View btnRevokeView;

    public ComplaintDetailsActivity_ViewBinding(ComplaintDetailsActivity target) {
        // Searches from the window's decor view, so any id in the activity's content is found.
        // This only works after the activity has called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id below. Passing a different root limits the lookup
     * to that subtree.
     */
    public ComplaintDetailsActivity_ViewBinding(final ComplaintDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string is only used in the exception message when the id is absent. It
        // names both the field and the click method so a failure points to the binding that broke.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        // The debouncing listener drops a repeated click that arrives before it re-enables itself
        // on the main thread. This keeps a fast double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views call this same method with the clicked view.
                // ComplaintDetailsActivity must tell them apart, for example by view id.
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are found and cast in one call and are not stored in
        // this class.
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        tvDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvRevoke = Utils.findRequiredViewAsType(source, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
        target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", Button.class);
        btnContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_representations, "field 'btnRepresentations' and method 'onViewClicked'");
        target.btnRepresentations = Utils.castView(view, R.id.btn_representations, "field 'btnRepresentations'", Button.class);
        btnRepresentationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEmperor = Utils.findRequiredViewAsType(source, R.id.tv_emperor, "field 'tvEmperor'", TextView.class);
        target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_appeal, "field 'tvAppeal'", TextView.class);
        target.tvAppealQuestion = Utils.findRequiredViewAsType(source, R.id.tv_appeal_question, "field 'tvAppealQuestion'", TextView.class);
        target.tvAppealReason = Utils.findRequiredViewAsType(source, R.id.tv_appeal_reason, "field 'tvAppealReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_appeal_download, "field 'tvAppealDownload' and method 'onViewClicked'");
        target.tvAppealDownload = Utils.castView(view, R.id.tv_appeal_download, "field 'tvAppealDownload'", TextView.class);
        tvAppealDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerViewAppeal = Utils.findRequiredViewAsType(source, R.id.recyclerView_appeal, "field 'recyclerViewAppeal'", RecyclerView.class);
        target.llAppeal = Utils.findRequiredViewAsType(source, R.id.ll_appeal, "field 'llAppeal'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_revoke, "field 'btnRevoke' and method 'onViewClicked'");
        target.btnRevoke = Utils.castView(view, R.id.btn_revoke, "field 'btnRevoke'", Button.class);
        btnRevokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
        target.llNothing2 = Utils.findRequiredViewAsType(source, R.id.ll_nothing2, "field 'llNothing2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is copied into a local variable and the field is nulled before any other
        // clearing. A second unbind then fails at the null check.
        ComplaintDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views. Code that reads
        // these fields after unbind gets null.
        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.tvQuestion = null;
        target.tvReason = null;
        target.tvResult = null;
        target.tvDownload = null;
        target.recyclerView = null;
        target.tvRevoke = null;
        target.btnContact = null;
        target.btnRepresentations = null;
        target.tvEmperor = null;
        target.tvAppeal = null;
        target.tvAppealQuestion = null;
        target.tvAppealReason = null;
        target.tvAppealDownload = null;
        target.recyclerViewAppeal = null;
        target.llAppeal = null;
        target.tvRemark = null;
        target.btnRevoke = null;
        target.llNothing = null;
        target.llNothing2 = null;

        // The anonymous listeners capture target, so removing them from the stored views releases
        // the activity. The stored references are then nulled.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        btnContactView.setOnClickListener(null);
        btnContactView = null;
        btnRepresentationsView.setOnClickListener(null);
        btnRepresentationsView = null;
        tvAppealDownloadView.setOnClickListener(null);
        tvAppealDownloadView = null;
        btnRevokeView.setOnClickListener(null);
        btnRevokeView = null;
    }
}
