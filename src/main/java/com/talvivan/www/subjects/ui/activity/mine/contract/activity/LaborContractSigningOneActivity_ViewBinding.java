/*
 * Binds the layout's views to the fields of LaborContractSigningOneActivity and sends clicks from
 * six views to its onViewClicked, which picks an action by view id. Four of those views are also
 * stored in activity fields; the two photo containers only get a listener. Each clickable view is
 * also kept here, so unbind can remove its listener and clear every field it set.
 */
package com.talvivan.www.subjects.ui.activity.mine.contract.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;

public class LaborContractSigningOneActivity_ViewBinding implements Unbinder {

	/**
	 * Cleared in unbind; a null value marks the bindings as already released.
	 */
	private LaborContractSigningOneActivity target;
	/**
	 * Clickable views kept only so unbind can detach their listeners.
	 */
	private View viewStartTime;
	private View viewEndTime;
	private View viewScollTvNext;
	private View viewTvNext;
	private View viewLlPositive;
	private View viewLlReverse;

	/**
	 * Uses the window's decor view as the root in which every bound id is looked up.
	 */
	public LaborContractSigningOneActivity_ViewBinding(LaborContractSigningOneActivity target) {
		this(target, target.getWindow()
				.getDecorView());
	}

	public LaborContractSigningOneActivity_ViewBinding(LaborContractSigningOneActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails when an id is missing or has the wrong type; the quoted
		// field name appears in that error.
		target.mIvPositive = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_iv_positive, "field 'mIvPositive'", ImageView.class);
		target.mIvReverse = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_iv_reverse, "field 'mIvReverse'", ImageView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_tv_name, "field 'mTvName'", EditText.class);
		target.mTvIdCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_tv_id_card_number, "field 'mTvIdCardNumber'", EditText.class);
		target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_tv_address, "field 'mTvAddress'", EditText.class);
		target.mTvEffectivePeriod = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_tv_effective_period, "field 'mTvEffectivePeriod'", TextView.class);
		target.mEtNowLiving = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_et_now_living, "field 'mEtNowLiving'", EditText.class);
		target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.activity_labor_contract_signing_one_et_phone, "field 'mEtPhone'", EditText.class);
		// One lookup serves both the field and the click listener: the view is found once and then
		// cast to TextView for the field.
		View view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_tv_start_time, "field 'mTvStartTime' and method 'onViewClicked'");
		target.mTvStartTime = Utils.castView(view, R.id.activity_labor_contract_signing_one_tv_start_time, "field 'mTvStartTime'", TextView.class);
		viewStartTime = view;
		// DebouncingOnClickListener lets rapid repeated taps through only once, so one tap opens
		// one picker or one second page.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_tv_end_time, "field 'mTvEndTime' and method 'onViewClicked'");
		target.mTvEndTime = Utils.castView(view, R.id.activity_labor_contract_signing_one_tv_end_time, "field 'mTvEndTime'", TextView.class);
		viewEndTime = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_scoll_tv_next, "field 'mScollTvNext' and method 'onViewClicked'");
		target.mScollTvNext = Utils.castView(view, R.id.activity_labor_contract_signing_one_scoll_tv_next, "field 'mScollTvNext'", TextView.class);
		viewScollTvNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_tv_next, "field 'mTvNext' and method 'onViewClicked'");
		target.mTvNext = Utils.castView(view, R.id.activity_labor_contract_signing_one_tv_next, "field 'mTvNext'", TextView.class);
		viewTvNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// The photo containers have no activity field; they exist here only to route clicks to the
		// image viewer branches of onViewClicked.
		view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_ll_positive, "method 'onViewClicked'");
		viewLlPositive = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_labor_contract_signing_one_ll_reverse, "method 'onViewClicked'");
		viewLlReverse = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

			@Override
	public void unbind() {
		LaborContractSigningOneActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulls every bound field so the activity holds no views after unbinding.
		target.mIvPositive = null;
		target.mIvReverse = null;
		target.mTvName = null;
		target.mTvIdCardNumber = null;
		target.mTvAddress = null;
		target.mTvEffectivePeriod = null;
		target.mEtNowLiving = null;
		target.mEtPhone = null;
		target.mTvStartTime = null;
		target.mTvEndTime = null;
		target.mScollTvNext = null;
		target.mTvNext = null;

		// Removes each listener before dropping the reference, so a late click cannot reach the
		// unbound activity.
		viewStartTime.setOnClickListener(null);
		viewStartTime = null;
		viewEndTime.setOnClickListener(null);
		viewEndTime = null;
		viewScollTvNext.setOnClickListener(null);
		viewScollTvNext = null;
		viewTvNext.setOnClickListener(null);
		viewTvNext = null;
		viewLlPositive.setOnClickListener(null);
		viewLlPositive = null;
		viewLlReverse.setOnClickListener(null);
		viewLlReverse = null;
	}
}
