/*
 * Connects MyCaseActivity's fields to the views in a root view and routes clicks to the activity,
 * then undoes both in unbind. The constructor looks up each view by id and casts it to the field's
 * type, failing at once if a required view is missing. The return icon and the release button both
 * call the same onViewClicked(View), so the activity must tell them apart by view id. unbind
 * clears the fields and the listeners, and it may run only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.DropDownMenu;

public class MyCaseActivity_ViewBinding implements Unbinder {
    private MyCaseActivity target;

    /**
     * These two views are kept only so that unbind can detach their click listeners. The
     * activity's own fields are cleared separately.
     */
    private View tbIvReturnView;
    private View tvReleaseView;

    public MyCaseActivity_ViewBinding(MyCaseActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MyCaseActivity_ViewBinding(final MyCaseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        // The debouncing listener keeps rapid repeated taps from each calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
        target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", Button.class);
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
        MyCaseActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing things
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.dropDownMenu = null;
        target.tvRelease = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listener classes.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        tvReleaseView.setOnClickListener(null);
        tvReleaseView = null;
    }
}
