/*
 * Attaches AnticollisionHistoryActivity to its layout. The constructor finds the toolbar, status
 * row, status label, empty-state image, refresh layout and list in the given root and assigns them
 * to the activity's fields. It sends clicks on the return icon and the status row to
 * onViewClicked. unbind, allowed once, clears the fields and those two listeners.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

/**
 * Binds the history list and its status filter and sends clicks on return and the status row to
 * its onViewClicked.
 */
public class AnticollisionHistoryActivity_ViewBinding implements Unbinder {
    private AnticollisionHistoryActivity target;

    /**
     * Held only so unbind can take the two listeners off again.
     */
    private View tbIvReturnClickView;
    private View rlStatusClickView;

    public AnticollisionHistoryActivity_ViewBinding(AnticollisionHistoryActivity target) {
        // Searches the window's decor view, so it works only after the activity has set its
        // content view.
        this(target, target.getWindow().getDecorView());
    }

    public AnticollisionHistoryActivity_ViewBinding(final AnticollisionHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The description string is used in the exception if the id is missing or has the wrong
        // type.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnClickView = view;
        // The listener calls back through the captured target, so it keeps the activity referenced
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
        target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        rlStatusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound without listeners; the activity sets up the refresh
        // listener and the adapter itself in onCreate.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AnticollisionHistoryActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of reaching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.rlStatus = null;
        target.tvStatus = null;
        target.ivNothing = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        // Only the two views that were given listeners above need them removed.
        tbIvReturnClickView.setOnClickListener(null);
        tbIvReturnClickView = null;
        rlStatusClickView.setOnClickListener(null);
        rlStatusClickView = null;
    }
}
