/*
 * Connects ComplainAboutMeFragment's annotated view fields to views in the inflated layout and
 * sends clicks on its five clickable views to onViewClicked. The constructor looks up every view
 * by id, failing on a missing id or wrong type, and keeps the clickable ones so their listeners
 * can be removed later. unbind reverses everything once: it nulls the fragment's view fields and
 * clears the listeners, and a second call throws.
 */
package com.talvivan.www.subjects.ui.fragment.emperor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class ComplainAboutMeFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind; null marks the bindings as
     * already released.
     */
    private ComplainAboutMeFragment target;

    /**
     * Clickable views are held here because unbind nulls the fragment's fields before it clears
     * their listeners.
     */
    private View tvDownloadView;
    private View tvAppealDownloadView;
    private View btnContactView;
    private View btnRepresentationsView;
    private View btnRevokeView;

    @UiThread
    public ComplainAboutMeFragment_ViewBinding(final ComplainAboutMeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when source has no view with the id or the view is not of
        // the given class; the quoted text names the field in that error.
        target.tvEmperor = Utils.findRequiredViewAsType(source, R.id.tv_emperor, "field 'tvEmperor'", TextView.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        // Each clickable view is found once, kept, cast into the fragment field, and given a
        // listener, so the field and the listener share one instance.
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        tvDownloadView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call to
        // onViewClicked, so double taps do not start two downloads or requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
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
        target.llNothing2 = Utils.findRequiredViewAsType(source, R.id.ll_nothing2, "field 'llNothing2'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llAppeal = Utils.findRequiredViewAsType(source, R.id.ll_appeal, "field 'llAppeal'", LinearLayout.class);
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
        view = Utils.findRequiredView(source, R.id.btn_revoke, "field 'btnRevoke' and method 'onViewClicked'");
        target.btnRevoke = Utils.castView(view, R.id.btn_revoke, "field 'btnRevoke'", Button.class);
        btnRevokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ivEmpty is declared as plain View, so the lookup needs no cast.
        target.ivEmpty = Utils.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplainAboutMeFragment target = this.target;
        // Throws on a second call instead of clearing already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released when the fragment's view is destroyed but
        // the fragment itself lives on.
        target.tvEmperor = null;
        target.tvQuestion = null;
        target.tvReason = null;
        target.tvResult = null;
        target.tvDownload = null;
        target.recyclerView = null;
        target.llNothing = null;
        target.tvAppeal = null;
        target.tvAppealQuestion = null;
        target.tvAppealReason = null;
        target.tvAppealDownload = null;
        target.recyclerViewAppeal = null;
        target.llNothing2 = null;
        target.tvRemark = null;
        target.llAppeal = null;
        target.tvRevoke = null;
        target.btnContact = null;
        target.btnRepresentations = null;
        target.btnRevoke = null;
        target.ivEmpty = null;

        // Removing each listener drops the view's reference back to the fragment before the held
        // view is released.
        tvDownloadView.setOnClickListener(null);
        tvDownloadView = null;
        tvAppealDownloadView.setOnClickListener(null);
        tvAppealDownloadView = null;
        btnContactView.setOnClickListener(null);
        btnContactView = null;
        btnRepresentationsView.setOnClickListener(null);
        btnRepresentationsView = null;
        btnRevokeView.setOnClickListener(null);
        btnRevokeView = null;
    }
}
