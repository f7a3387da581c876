/*
 * Connects HeadHuntingHomeActivity's fields to the views in its layout and sends taps on the
 * return icon, the ll_more container and the ll_time row to the activity's onViewClicked, which
 * switches on the view id. Each lookup throws as soon as an id is missing or has the wrong type,
 * so the layout must contain every id named here. unbind clears the fields and listeners and can
 * run only once.
 */
package com.talvivan.www.subjects.ui.activity.headhunting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.header.CircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvivan.www.subjects.R;

public class HeadHuntingHomeActivity_ViewBinding implements Unbinder {
    private HeadHuntingHomeActivity target;

    private View tbIvReturnClickView;
    /**
     * ll_more is held as a plain View because the activity uses only its visibility and its
     * clicks.
     */
    private View viewMoreClickView;
    /**
     * ll_time has no field in the activity; this reference exists only so unbind can remove its
     * listener.
     */
    private View llTimeClickView;

    public HeadHuntingHomeActivity_ViewBinding(HeadHuntingHomeActivity target) {
        // The decor view is the lookup root, so this must run after setContentView, as the
        // activity's onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public HeadHuntingHomeActivity_ViewBinding(final HeadHuntingHomeActivity target, View source) {
        this.target = target;

        View view;
        target.storehouseheader = Utils.findRequiredViewAsType(source, R.id.storehouseheader, "field 'storehouseheader'", CircleHeader.class);
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'viewMore' and method 'onViewClicked'");
        target.viewMore = view;
        viewMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlNothing = Utils.findRequiredViewAsType(source, R.id.rl_nothing, "field 'rlNothing'", RelativeLayout.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The description names only the method because ll_time is bound for clicks alone.
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        llTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HeadHuntingHomeActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storehouseheader = null;
        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.tvTvBartext = null;
        target.viewMore = null;
        target.ivMore = null;
        target.toolbar = null;
        target.tvTime = null;
        target.rlNothing = null;
        target.smartrefreshlayout = null;
        target.recyclerView = null;

        // Listeners are removed through the saved click views, since the activity holds no
        // reference to ll_time at all.
        tbIvReturnClickView.setOnClickListener(null);
        tbIvReturnClickView = null;
        viewMoreClickView.setOnClickListener(null);
        viewMoreClickView = null;
        llTimeClickView.setOnClickListener(null);
        llTimeClickView = null;
    }
}
