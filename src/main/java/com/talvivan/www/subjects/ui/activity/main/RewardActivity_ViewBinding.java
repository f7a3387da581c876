/*
 * Binds RewardActivity's views for ButterKnife. The constructor looks up each view by id under the
 * given root, casts it and assigns it to the activity's field. For the eight clickable views it
 * also installs a DebouncingOnClickListener that forwards to onViewClicked. It keeps those
 * clickable views so that unbind can detach their listeners, and unbind clears the activity fields
 * and may run only once.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talvivan.www.subjects.R;

public class RewardActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which makes a second unbind call detectable.
     */
    private RewardActivity target;

    /**
     * These references exist only so unbind can remove the click listeners it installed.
     */
    private View tbIvReturnView;
    private View tvMoney5View;
    private View tvMoney10View;
    private View tvMoney20View;
    private View tvMoney30View;
    private View tvMoney50View;
    private View tvMoney100View;
    private View btnRewardView;

    /**
     * Uses the window's decor view as the search root, so setContentView must run before this
     * constructor, as RewardActivity's onCreate does.
     */
    public RewardActivity_ViewBinding(RewardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RewardActivity_ViewBinding(final RewardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnView = view;
        // Passes the clicked view itself, so onViewClicked picks its switch case from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one step, and no reference to them is
        // kept here.
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rivPortrait = Utils.findRequiredViewAsType(source, R.id.riv_portrait, "field 'rivPortrait'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_money_5, "field 'tvMoney5' and method 'onViewClicked'");
        target.tvMoney5 = Utils.castView(view, R.id.tv_money_5, "field 'tvMoney5'", RadioButton.class);
        tvMoney5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_10, "field 'tvMoney10' and method 'onViewClicked'");
        target.tvMoney10 = Utils.castView(view, R.id.tv_money_10, "field 'tvMoney10'", RadioButton.class);
        tvMoney10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_20, "field 'tvMoney20' and method 'onViewClicked'");
        target.tvMoney20 = Utils.castView(view, R.id.tv_money_20, "field 'tvMoney20'", RadioButton.class);
        tvMoney20View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgOne = Utils.findRequiredViewAsType(source, R.id.rg_one, "field 'rgOne'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_money_30, "field 'tvMoney30' and method 'onViewClicked'");
        target.tvMoney30 = Utils.castView(view, R.id.tv_money_30, "field 'tvMoney30'", RadioButton.class);
        tvMoney30View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_50, "field 'tvMoney50' and method 'onViewClicked'");
        target.tvMoney50 = Utils.castView(view, R.id.tv_money_50, "field 'tvMoney50'", RadioButton.class);
        tvMoney50View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_money_100, "field 'tvMoney100' and method 'onViewClicked'");
        target.tvMoney100 = Utils.castView(view, R.id.tv_money_100, "field 'tvMoney100'", RadioButton.class);
        tvMoney100View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgTwo = Utils.findRequiredViewAsType(source, R.id.rg_two, "field 'rgTwo'", RadioGroup.class);
        target.tvCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'tvCustomMoney'", EditText.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        // The reward button is the only bound click that starts a payment; its debounced listener
        // runs before the activity's own fast-click check.
        view = Utils.findRequiredView(source, R.id.btn_reward, "field 'btnReward' and method 'onViewClicked'");
        target.btnReward = Utils.castView(view, R.id.btn_reward, "field 'btnReward'", Button.class);
        btnRewardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rcPay = Utils.findRequiredViewAsType(source, R.id.rc_pay, "field 'rcPay'", RecyclerView.class);
    }

    /**
     * The target is cleared first, so a second call throws IllegalStateException instead of
     * touching the activity again.
     */
    @Override
    public void unbind() {
        RewardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field this binding set, so the activity no longer holds the views.
        target.tbIvReturn = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.rivPortrait = null;
        target.tvName = null;
        target.tvMoney5 = null;
        target.tvMoney10 = null;
        target.tvMoney20 = null;
        target.rgOne = null;
        target.tvMoney30 = null;
        target.tvMoney50 = null;
        target.tvMoney100 = null;
        target.rgTwo = null;
        target.tvCustomMoney = null;
        target.tvAccountBalance = null;
        target.btnReward = null;
        target.rcPay = null;

        // Listeners are detached from the stored views, not from target fields, since those fields
        // were already nulled above.
        tbIvReturnView.setOnClickListener(null);
        tbIvReturnView = null;
        tvMoney5View.setOnClickListener(null);
        tvMoney5View = null;
        tvMoney10View.setOnClickListener(null);
        tvMoney10View = null;
        tvMoney20View.setOnClickListener(null);
        tvMoney20View = null;
        tvMoney30View.setOnClickListener(null);
        tvMoney30View = null;
        tvMoney50View.setOnClickListener(null);
        tvMoney50View = null;
        tvMoney100View.setOnClickListener(null);
        tvMoney100View = null;
        btnRewardView.setOnClickListener(null);
        btnRewardView = null;
    }
}
