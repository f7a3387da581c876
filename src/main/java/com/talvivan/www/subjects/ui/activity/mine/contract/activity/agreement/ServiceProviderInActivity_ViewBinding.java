/*
 * Binds ServiceProviderInActivity's fields to views found by id under a source view, and routes
 * clicks on seven of those views to its onViewClicked. The parent binding runs first, so the
 * inherited fields are bound before these. Each clickable view is kept in a field here so that
 * unbind can later detach its listener. unbind clears the activity's fields, then the listeners,
 * and then calls the parent's unbind.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity.agreement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.ui.activity.mine.contract.activity.LaborContractSigningOneActivity_ViewBinding;

public class ServiceProviderInActivity_ViewBinding extends LaborContractSigningOneActivity_ViewBinding {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private ServiceProviderInActivity target;

    /**
     * Views that carry click listeners, kept only so that unbind can remove those listeners.
     */
    private View mTvNextView;
    private View mTvEffectiveTimeView;
    private View llPositiveView;
    private View llReverseView;
    private View mTvNumberStartTimeView;
    private View mTvNumberEndTimeView;
    private View mScollTvNextView;

    /**
     * Uses the window's decor view as the search root, so ids are looked up across the whole
     * activity layout.
     */
    public ServiceProviderInActivity_ViewBinding(ServiceProviderInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceProviderInActivity_ViewBinding(final ServiceProviderInActivity target, View source) {
        // The parent binds its own fields before this class touches the target.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mIvPositive = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_iv_positive, "field 'mIvPositive'", ImageView.class);
        target.mIvReverse = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_iv_reverse, "field 'mIvReverse'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_tv_name, "field 'mTvName'", EditText.class);
        target.mTvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_tv_id_card_number, "field 'mTvIdCardNumber'", EditText.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_tv_address, "field 'mTvAddress'", EditText.class);
        target.mTvEffectivePeriod = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_tv_effective_period, "field 'mTvEffectivePeriod'", TextView.class);
        target.mEtNowLiving = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_et_now_living, "field 'mEtNowLiving'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_et_phone, "field 'mEtPhone'", EditText.class);
        View view;
        // Looked up once as a plain View, so the same reference serves the typed field, the stored
        // listener view and the listener itself.
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_tv_effective_time, "field 'mTvEffectiveTime' and method 'onViewClicked'");
        target.mTvEffectiveTime = Utils.castView(view, R.id.activity_labor_contract_signing_one_tv_effective_time, "field 'mTvEffectiveTime'", TextView.class);
        mTvEffectiveTimeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_scoll_tv_next, "field 'mScollTvNext' and method 'onViewClicked'");
        target.mScollTvNext = Utils.castView(view, R.id.activity_labor_contract_signing_one_scoll_tv_next, "field 'mScollTvNext'", TextView.class);
        mScollTvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_tv_next, "field 'mTvNext' and method 'onViewClicked'");
        target.mTvNext = Utils.castView(view, R.id.activity_labor_contract_signing_one_tv_next, "field 'mTvNext'", TextView.class);
        mTvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBottomMiddle = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_middle, "field 'mTvBottomMiddle'", TextView.class);
        target.mViewTimeLimit = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_layout_time_limit, "field 'mViewTimeLimit'");
        target.mViewTakeEffect = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_layout_take_effect, "field 'mViewTakeEffect'");
        target.mLayoutSelect = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_layout_select, "field 'mLayoutSelect'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_tv_number_start_time, "field 'mTvNumberStartTime' and method 'onViewClicked'");
        target.mTvNumberStartTime = Utils.castView(view, R.id.activity_labor_contract_signing_one_tv_number_start_time, "field 'mTvNumberStartTime'", TextView.class);
        mTvNumberStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_tv_number_end_time, "field 'mTvNumberEndTime' and method 'onViewClicked'");
        target.mTvNumberEndTime = Utils.castView(view, R.id.activity_labor_contract_signing_one_tv_number_end_time, "field 'mTvNumberEndTime'", TextView.class);
        mTvNumberEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two layouts have no field in the activity; only their click listener is bound, and
        // the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_ll_positive, "method 'onViewClicked'");
        llPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_ll_reverse, "method 'onViewClicked'");
        llReverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Throws if the bindings were already cleared. target is nulled before anything else, so that
     * check holds on any later call.
     */
    @Override
    public void unbind() {
        ServiceProviderInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references, so the activity no longer holds these views after
        // unbinding.
        target.mIvPositive = null;
        target.mIvReverse = null;
        target.mTvName = null;
        target.mTvIdCardNumber = null;
        target.mTvAddress = null;
        target.mTvEffectivePeriod = null;
        target.mEtNowLiving = null;
        target.mEtPhone = null;
        target.mTvEffectiveTime = null;
        target.mScollTvNext = null;
        target.mTvNext = null;
        target.mTvBottomMiddle = null;
        target.mViewTimeLimit = null;
        target.mViewTakeEffect = null;
        target.mLayoutSelect = null;
        target.mTvNumberStartTime = null;
        target.mTvNumberEndTime = null;

        // Removes each stored view's listener, which also removes that listener's reference to the
        // activity, and then drops the view.
        mTvEffectiveTimeView.setOnClickListener(null);
        mTvEffectiveTimeView = null;
        mScollTvNextView.setOnClickListener(null);
        mScollTvNextView = null;
        mTvNextView.setOnClickListener(null);
        mTvNextView = null;
        mTvNumberStartTimeView.setOnClickListener(null);
        mTvNumberStartTimeView = null;
        mTvNumberEndTimeView.setOnClickListener(null);
        mTvNumberEndTimeView = null;
        llPositiveView.setOnClickListener(null);
        llPositiveView = null;
        llReverseView.setOnClickListener(null);
        llReverseView = null;

        // The parent unbinds last, after this class has cleared its own bindings.
        super.unbind();
    }
}
