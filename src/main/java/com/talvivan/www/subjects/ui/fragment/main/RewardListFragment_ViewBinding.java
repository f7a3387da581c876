/*
 * Connects RewardListFragment to its inflated layout. The constructor looks up each annotated view
 * by id, casts it to the field's type and stores it in the fragment. It also puts click listeners
 * on the three podium portraits that call onViewClicked. unbind reverses this by clearing the
 * fragment's view fields and removing those listeners, and it can succeed only once per binding.
 */
package com.talvivan.www.subjects.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class RewardListFragment_ViewBinding implements Unbinder {
	private RewardListFragment target;

	/**
	 * Kept apart from the fragment's fields so that unbind can still remove the listeners after
	 * those fields have been set to null.
	 */
	private View rivPortrait2View;
	private View rivPortrait1View;
	private View rivPortrait3View;

	/**
	 * The findRequired and castView helpers throw when an id is missing from the layout or a view
	 * has the wrong type. The description string names the field or method in that error.
	 */
	public RewardListFragment_ViewBinding(final RewardListFragment target, View source) {
		this.target = target;

		View view;
		target.tvNameListTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_list_two, "field 'tvNameListTwo'", TextView.class);
		target.tvRewardListMoneyOne = Utils.findRequiredViewAsType(source, R.id.tv_reward_list_money_one, "field 'tvRewardListMoneyOne'", TextView.class);
		target.llRewardListTwo = Utils.findRequiredViewAsType(source, R.id.ll_reward_list_two, "field 'llRewardListTwo'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.riv_portrait_2, "field 'rivPortrait2' and method 'onViewClicked'");
		target.rivPortrait2 = Utils.castView(view, R.id.riv_portrait_2, "field 'rivPortrait2'", RoundedImageView.class);
		rivPortrait2View = view;
		// The debouncing listener forwards the clicked view to onViewClicked, whose id then
		// selects the podium place.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.riv_portrait_1, "field 'rivPortrait1' and method 'onViewClicked'");
		target.rivPortrait1 = Utils.castView(view, R.id.riv_portrait_1, "field 'rivPortrait1'", RoundedImageView.class);
		rivPortrait1View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvNameListOne = Utils.findRequiredViewAsType(source, R.id.tv_name_list_one, "field 'tvNameListOne'", TextView.class);
		target.tvRewardListMoneyTwo = Utils.findRequiredViewAsType(source, R.id.tv_reward_list_money_two, "field 'tvRewardListMoneyTwo'", TextView.class);
		target.llRewardListOne = Utils.findRequiredViewAsType(source, R.id.ll_reward_list_one, "field 'llRewardListOne'", LinearLayout.class);
		target.tvNameListThree = Utils.findRequiredViewAsType(source, R.id.tv_name_list_three, "field 'tvNameListThree'", TextView.class);
		target.tvRewardListMoneyThree = Utils.findRequiredViewAsType(source, R.id.tv_reward_list_money_three, "field 'tvRewardListMoneyThree'", TextView.class);
		target.llRewardListThree = Utils.findRequiredViewAsType(source, R.id.ll_reward_list_three, "field 'llRewardListThree'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.riv_portrait_3, "field 'rivPortrait3' and method 'onViewClicked'");
		target.rivPortrait3 = Utils.castView(view, R.id.riv_portrait_3, "field 'rivPortrait3'", RoundedImageView.class);
		rivPortrait3View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rlRewardList = Utils.findRequiredViewAsType(source, R.id.rl_reward_list, "field 'rlRewardList'", RelativeLayout.class);
		target.rivPortraitMe = Utils.findRequiredViewAsType(source, R.id.riv_portrait_me, "field 'rivPortraitMe'", RoundedImageView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		target.ivListTwo = Utils.findRequiredViewAsType(source, R.id.iv_list_two, "field 'ivListTwo'", ImageView.class);
		target.ivListOne = Utils.findRequiredViewAsType(source, R.id.iv_list_one, "field 'ivListOne'", ImageView.class);
		target.ivListTwoThree = Utils.findRequiredViewAsType(source, R.id.iv_list_two_three, "field 'ivListTwoThree'", ImageView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		RewardListFragment target = this.target;
		// A second call throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing these lets the fragment outlive its views without keeping them referenced.
		target.tvNameListTwo = null;
		target.tvRewardListMoneyOne = null;
		target.llRewardListTwo = null;
		target.rivPortrait2 = null;
		target.rivPortrait1 = null;
		target.tvNameListOne = null;
		target.tvRewardListMoneyTwo = null;
		target.llRewardListOne = null;
		target.tvNameListThree = null;
		target.tvRewardListMoneyThree = null;
		target.llRewardListThree = null;
		target.rivPortrait3 = null;
		target.rlRewardList = null;
		target.rivPortraitMe = null;
		target.tvName = null;
		target.ivListTwo = null;
		target.ivListOne = null;
		target.ivListTwoThree = null;
		target.recyclerView = null;

		// Removing the listeners drops their captured reference to the fragment, so the views no
		// longer point back to it.
		rivPortrait2View.setOnClickListener(null);
		rivPortrait2View = null;
		rivPortrait1View.setOnClickListener(null);
		rivPortrait1View = null;
		rivPortrait3View.setOnClickListener(null);
		rivPortrait3View = null;
	}
}
