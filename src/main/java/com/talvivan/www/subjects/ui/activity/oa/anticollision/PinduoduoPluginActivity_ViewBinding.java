/*
 * Connects the activity's view fields and click handlers to the views in its layout, and undoes
 * that connection on request. The one-argument constructor binds against the activity's window
 * decor view. The two-argument constructor looks up each required id and casts it to its field's
 * type. It stores the result in the activity and attaches a debouncing click listener that
 * forwards to onVideoClicked or onViewClicked. Each clickable view is also kept here so that
 * unbind can remove its listener. unbind may run once: it nulls the activity's fields and these
 * references.
 */
package com.talvivan.www.subjects.ui.activity.oa.anticollision;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.ObservableScrollView;

import org.base.app.view.WrapHeightImageView;

public class PinduoduoPluginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released, which is how a second
     * unbind is detected.
     */
    private PinduoduoPluginActivity target;

    /**
     * The clickable views are held here only so that unbind can detach their listeners. The back
     * and return-top views have no field on the activity at all.
     */
    private View mVideoClickView;
    private View mClickView4;
    private View mClickViewTop;
    private View mClickViewBack;
    private View mClickViewReturnTop;

    public PinduoduoPluginActivity_ViewBinding(PinduoduoPluginActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's layout can
        // be found below it.
        this(target, target.getWindow().getDecorView());
    }

    public PinduoduoPluginActivity_ViewBinding(final PinduoduoPluginActivity target, View source) {
        this.target = target;

        target.mWrapHeightImageView1 = Utils.findRequiredViewAsType(source, R.id.activity_electricity_tools_general_1, "field 'mWrapHeightImageView1'", WrapHeightImageView.class);
        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and the method so that error can say what was expected.
        view = Utils.findRequiredView(source, R.id.activity_electricity_tools_general_2, "field 'mWrapHeightImageView2' and method 'onVideoClicked'");
        // The same view serves as the typed field and as the click source. castView checks that it
        // really is a WrapHeightImageView.
        target.mWrapHeightImageView2 = Utils.castView(view, R.id.activity_electricity_tools_general_2, "field 'mWrapHeightImageView2'", WrapHeightImageView.class);
        mVideoClickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the
        // video player twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVideoClicked(p0);
            }
        });
        // Images 3 and 5 to 9 are bound as plain ImageView fields with no click handling.
        target.mWrapHeightImageView3 = Utils.findRequiredViewAsType(source, R.id.activity_electricity_tools_general_3, "field 'mWrapHeightImageView3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.activity_electricity_tools_general_4, "field 'mWrapHeightImageView4' and method 'onViewClicked'");
        target.mWrapHeightImageView4 = Utils.castView(view, R.id.activity_electricity_tools_general_4, "field 'mWrapHeightImageView4'", ImageView.class);
        mClickView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWrapHeightImageView5 = Utils.findRequiredViewAsType(source, R.id.activity_electricity_tools_general_5, "field 'mWrapHeightImageView5'", ImageView.class);
        target.mWrapHeightImageView6 = Utils.findRequiredViewAsType(source, R.id.activity_electricity_tools_general_6, "field 'mWrapHeightImageView6'", ImageView.class);
        target.mWrapHeightImageView7 = Utils.findRequiredViewAsType(source, R.id.activity_electricity_tools_general_7, "field 'mWrapHeightImageView7'", ImageView.class);
        target.mWrapHeightImageView8 = Utils.findRequiredViewAsType(source, R.id.activity_electricity_tools_general_8, "field 'mWrapHeightImageView8'", ImageView.class);
        target.mWrapHeightImageView9 = Utils.findRequiredViewAsType(source, R.id.activity_electricity_tools_general_9, "field 'mWrapHeightImageView9'", ImageView.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_electricity_tools_general_nestedscroll_view, "field 'mNestedScrollView'", ObservableScrollView.class);
        // The top bar is bound as an untyped View. Its clicks go to onViewClicked, which scrolls
        // the content to the top.
        view = Utils.findRequiredView(source, R.id.activity_electricity_tools_general_rl_top, "field 'mTopView' and method 'onViewClicked'");
        target.mTopView = view;
        mClickViewTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and the return-top view are only looked up for their click listener. Nothing
        // is assigned to the activity for them.
        view = Utils.findRequiredView(source, R.id.activity_electricity_tools_general_layout_back, "method 'onViewClicked'");
        mClickViewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_electricity_tools_general_return_top, "method 'onViewClicked'");
        mClickViewReturnTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PinduoduoPluginActivity target = this.target;
        // A second call finds target already null and throws, so unbind must run at most once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, so the activity keeps no view references after
        // unbinding.
        target.mWrapHeightImageView1 = null;
        target.mWrapHeightImageView2 = null;
        target.mWrapHeightImageView3 = null;
        target.mWrapHeightImageView4 = null;
        target.mWrapHeightImageView5 = null;
        target.mWrapHeightImageView6 = null;
        target.mWrapHeightImageView7 = null;
        target.mWrapHeightImageView8 = null;
        target.mWrapHeightImageView9 = null;
        target.mNestedScrollView = null;
        target.mTopView = null;

        // Removing each listener drops the anonymous listener's hold on the activity, and nulling
        // the field drops this object's hold on the view.
        mVideoClickView.setOnClickListener(null);
        mVideoClickView = null;
        mClickView4.setOnClickListener(null);
        mClickView4 = null;
        mClickViewTop.setOnClickListener(null);
        mClickViewTop = null;
        mClickViewBack.setOnClickListener(null);
        mClickViewBack = null;
        mClickViewReturnTop.setOnClickListener(null);
        mClickViewReturnTop = null;
    }
}
