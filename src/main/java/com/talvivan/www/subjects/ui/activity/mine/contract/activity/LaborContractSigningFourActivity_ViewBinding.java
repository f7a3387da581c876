/*
 * Connects LaborContractSigningFourActivity to its inflated layout. The constructor looks up
 * eleven views by id into the activity's bound fields, checking each type. It attaches a debounced
 * click listener to eight clickable views, and all of them forward to onViewClicked, which
 * switches on the view id. The binding keeps its own references to those eight views so unbind can
 * detach their listeners and clear both those references and the activity's fields; unbind may run
 * only once per binding.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class LaborContractSigningFourActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as released.
     */
    private LaborContractSigningFourActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity holds no field for these
     * views.
     */
    private View llReverseView;
    private View llPositiveView;
    private View tvConfidentialityAgreementView;
    private View tvRulesRegulationsView;
    private View tvTrainingAgreementView;
    private View tvLaborContractView;
    private View tvReturnView;
    private View tvNextView;

    public LaborContractSigningFourActivity_ViewBinding(LaborContractSigningFourActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public LaborContractSigningFourActivity_ViewBinding(final LaborContractSigningFourActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from the layout or the view has a different type, so layout changes fail at bind
        // time rather than as a later null.
        target.mIvPositive = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_iv_positive, "field 'mIvPositive'", ImageView.class);
        target.mIvReverse = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_iv_reverse, "field 'mIvReverse'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_name, "field 'mTvName'", TextView.class);
        target.mTvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_id_card_number, "field 'mTvIdCardNumber'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_address, "field 'mTvAddress'", TextView.class);
        target.mTvEffectivePeriod = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_effective_period, "field 'mTvEffectivePeriod'", TextView.class);

        target.mTvNowLeving = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_leving_right, "field 'mTvNowLeving'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_phone_right, "field 'mTvPhone'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_tv_time_right, "field 'mTvTime'", TextView.class);


        target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_cb_agreement, "field 'mCheckBox'", CheckBox.class);
        target.mIvSignature = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_four_iv_signature, "field 'mIvSignature'", ImageView.class);
        // Click targets only need to exist, not to be a particular type; the quoted method name
        // appears in the error if one is missing.
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_four_tv_next, "method 'onViewClicked'");
        tvNextView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a quick double tap on next reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_four_tv_return, "method 'onViewClicked'");
        tvReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_four_ll_positive, "method 'onViewClicked'");
        llPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_four_ll_reverse, "method 'onViewClicked'");
        llReverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // The four document links share this handler; onViewClicked tells them apart by id and
        // passes a different document number for each.
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_four_tv_labor_contract, "method 'onViewClicked'");
        tvLaborContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_four_tv_confidentiality_agreement, "method 'onViewClicked'");
        tvConfidentialityAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_four_tv_training_agreement, "method 'onViewClicked'");
        tvTrainingAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_four_tv_rules_regulations, "method 'onViewClicked'");
        tvRulesRegulationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LaborContractSigningFourActivity target = this.target;
        // A second unbind throws instead of silently passing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these activity fields throws NullPointerException, so no code may
        // touch the views once unbind has run.
        target.mIvPositive = null;
        target.mIvReverse = null;
        target.mTvName = null;
        target.mTvIdCardNumber = null;
        target.mTvAddress = null;
        target.mTvEffectivePeriod = null;
        target.mTvNowLeving = null;
        target.mTvPhone = null;
        target.mTvTime = null;

        target.mCheckBox = null;
        target.mIvSignature = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that capture the activity.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvReturnView.setOnClickListener(null);
        tvReturnView = null;
        llPositiveView.setOnClickListener(null);
        llPositiveView = null;
        llReverseView.setOnClickListener(null);
        llReverseView = null;
        tvLaborContractView.setOnClickListener(null);
        tvLaborContractView = null;
        tvConfidentialityAgreementView.setOnClickListener(null);
        tvConfidentialityAgreementView = null;
        tvTrainingAgreementView.setOnClickListener(null);
        tvTrainingAgreementView = null;
        tvRulesRegulationsView.setOnClickListener(null);
        tvRulesRegulationsView = null;
    }
}
