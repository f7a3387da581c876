/*
 * Butter Knife binding for the first departure page. The constructor looks up the address, phone
 * and end-time views and routes clicks on the end-time, return and next views to onViewClicked. It
 * keeps the clickable views so unbind can detach their listeners and clear every field it set.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class InitiateDepartureOneActivity_ViewBinding implements Unbinder {
    private InitiateDepartureOneActivity target;

    /**
     * These references are held only so unbind can remove the listeners; the end-time view is both
     * a bound field and a click target.
     */
    private View mTvEndTimeView;
    private View tvReturnView;
    private View tvNextView;

    public InitiateDepartureOneActivity_ViewBinding(InitiateDepartureOneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InitiateDepartureOneActivity_ViewBinding(final InitiateDepartureOneActivity target, View source) {
        this.target = target;

        target.mEtNowLiving = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_et_now_living, "field 'mEtNowLiving'", TextView.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_et_phone, "field 'mEtPhone'", TextView.class);
        // One lookup serves both the field and the click handler, and castView then checks that it
        // is a TextView.
        mTvEndTimeView = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
        target.mTvEndTime = Utils.castView(mTvEndTimeView, R.id.activity_labor_contract_signing_one_tv_end_time, "field 'mTvEndTime'", TextView.class);
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, and all
        // three click targets share the same handler.
        mTvEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvReturnView = Utils.findRequiredView(source, R.id.activity_initiate_departure_one_tv_return, "method 'onViewClicked'");
        tvReturnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvNextView = Utils.findRequiredView(source, R.id.activity_initiate_departure_one_tv_next, "method 'onViewClicked'");
        tvNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InitiateDepartureOneActivity target = this.target;
        // The target is cleared first, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtNowLiving = null;
        target.mEtPhone = null;
        target.mTvEndTime = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back at the activity.
        mTvEndTimeView.setOnClickListener(null);
        mTvEndTimeView = null;
        tvReturnView.setOnClickListener(null);
        tvReturnView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
