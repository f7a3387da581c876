/*
 * Connects the session list screen to its layout. The constructor finds the back button, title
 * text, list and empty-data text by id inside the given root view and stores them in the
 * activity's fields. It also wires the back button's clicks to the activity's onViewClicked(View).
 * unbind undoes this once: it clears the fields and removes the click listener.
 */
package com.talvivan.www.subjects.ui.activity.mine.minecentral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class SessionListActivity_ViewBinding implements Unbinder {
    private SessionListActivity target;

    private View tbIvReturnView;

    public SessionListActivity_ViewBinding(SessionListActivity target) {
        // Without an explicit root, the activity window's decor view is searched, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public SessionListActivity_ViewBinding(final SessionListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        // Kept so unbind can remove the listener after the activity's field has been cleared.
        tbIvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        SessionListActivity target = this.target;
        // A second unbind fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.recyclerView = null;
        target.tvNoData = null;

        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
    }
}
