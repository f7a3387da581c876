/*
 * Connects MySchoolActivity's annotated fields to views and routes clicks on the back icon, the
 * bar text and tv_release to onViewClicked. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one accepts any root view. unbind reverses this by
 * clearing the fields and listeners, and it may run only once.
 */
package com.talvivan.www.subjects.ui.activity.school;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class MySchoolActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private MySchoolActivity target;

    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View tbIvReturnView;
    private View tvTvBartextView;
    private View tvReleaseView;

    public MySchoolActivity_ViewBinding(MySchoolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MySchoolActivity_ViewBinding(final MySchoolActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing, so a layout
        // change shows up at bind time.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        // The debouncing listener filters rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tvBartext, "field 'tvTvBartext' and method 'onViewClicked'");
        target.tvTvBartext = Utils.castView(view, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
        tvTvBartextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivNothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'ivNothing'", ImageView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // tv_release is looked up only for its click and is not stored in the activity, so
        // tvReleaseView is its only reference.
        view = Utils.findRequiredView(source, R.id.tv_release, "method 'onViewClicked'");
        tvReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MySchoolActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.tvTvBartext = null;
        target.toolbar = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.ivNothing = null;
        target.swipeRefreshLayout = null;

        // Listeners are detached so these views no longer call back into the released activity.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        tvTvBartextView.setOnClickListener(null);
        tvTvBartextView = null;
        tvReleaseView.setOnClickListener(null);
        tvReleaseView = null;
    }
}
