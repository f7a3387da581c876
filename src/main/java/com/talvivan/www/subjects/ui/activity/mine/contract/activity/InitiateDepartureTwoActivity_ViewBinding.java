/*
 * Binding for the second departure page. It binds the agreement layout field and sends clicks on
 * the return and next views to onViewClicked. The class is not final and is extended by the
 * details screen's binding, whose constructor calls this one first and whose unbind ends by
 * calling this one.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.contract.view.DepartureAgreementLayout;

public class InitiateDepartureTwoActivity_ViewBinding implements Unbinder {
    private InitiateDepartureTwoActivity target;

    /**
     * Kept only so unbind can detach their listeners; neither view is a field on the activity.
     */
    private View tvReturnView;
    private View tvNextView;

    public InitiateDepartureTwoActivity_ViewBinding(InitiateDepartureTwoActivity target) {
        // The one-argument form searches the window's decor view, so it must run after the content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public InitiateDepartureTwoActivity_ViewBinding(final InitiateDepartureTwoActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or not a DepartureAgreementLayout, so initViews can call
        // setData on it without a null check.
        target.mDepartureAgreementLayout = Utils.findRequiredViewAsType(source, R.id.activity_initiate_departure_two_departure_agreement, "field 'mDepartureAgreementLayout'", DepartureAgreementLayout.class);
        tvReturnView = Utils.findRequiredView(source, R.id.activity_initiate_departure_two_tv_return, "method 'onViewClicked'");
        tvReturnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        tvNextView = Utils.findRequiredView(source, R.id.activity_initiate_departure_two_tv_next, "method 'onViewClicked'");
        tvNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InitiateDepartureTwoActivity target = this.target;
        // A second call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDepartureAgreementLayout = null;

        // Listeners are removed before the view references are dropped, so the views stop calling
        // into the activity.
        tvReturnView.setOnClickListener(null);
        tvReturnView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
