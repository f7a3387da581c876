package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class TreasuryActivity_ViewBinding implements Unbinder {
    private TreasuryActivity target;

    private View viewClose;
    private View view7f090b68;
    private View view7f090b93;
    private View view7f090c00;
    private View view7f090c4e;

    public TreasuryActivity_ViewBinding(TreasuryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TreasuryActivity_ViewBinding(final TreasuryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
        target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view7f090b93 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        view7f090c00 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_brown, "field 'tvBrown' and method 'onViewClicked'");
        target.tvBrown = Utils.castView(view, R.id.tv_brown, "field 'tvBrown'", TextView.class);
        view7f090b68 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        view7f090c4e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TreasuryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llClose = null;
        target.tvCollect = null;
        target.tvFollow = null;
        target.tvBrown = null;
        target.tvMessage = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
        view7f090b93.setOnClickListener(null);
        view7f090b93 = null;
        view7f090c00.setOnClickListener(null);
        view7f090c00 = null;
        view7f090b68.setOnClickListener(null);
        view7f090b68 = null;
        view7f090c4e.setOnClickListener(null);
        view7f090c4e = null;
    }
}
