/*
 * Looks up the demonstration screen's required views under one root view and stores each one in
 * the activity's fields. It also wires a debounced click on the return icon to the activity's
 * no-argument onViewClicked. unbind undoes both steps: it clears those fields and detaches the
 * listener.
 */
package com.talvivan.www.subjects.ui.activity.oa.workstandard;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the demonstration screen and sends the return click to its onViewClicked.
 */
public class WorkStandardVideoActivity_ViewBinding implements Unbinder {
    private WorkStandardVideoActivity target;

    /**
     * This is the view that carries the return listener. It is kept here so unbind can still
     * detach the listener after the activity's own field has been cleared.
     */
    private View tbIvReturnClickView;

    public WorkStandardVideoActivity_ViewBinding(WorkStandardVideoActivity target) {
        // The activity form searches the window's decor view for every id.
        this(target, target.getWindow().getDecorView());
    }

    public WorkStandardVideoActivity_ViewBinding(final WorkStandardVideoActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // If tb_IvReturn is missing from the layout, findRequiredView throws with this
        // description, so the failure happens at bind time.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnClickView = view;
        // A debounced listener drops a click that arrives while an earlier debounced click is
        // still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WorkStandardVideoActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.webView = null;

        tbIvReturnClickView.setOnClickListener(null);
        tbIvReturnClickView = null;
    }
}
