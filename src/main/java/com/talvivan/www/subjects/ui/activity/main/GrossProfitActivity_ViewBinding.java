/*
 * Connects the fields of GrossProfitActivity to the views under a root and sends five clickable
 * views to the activity's single onViewClicked, which tells them apart by view id. The constructor
 * must run after the layout is set. Each lookup is required and throws when an id is missing or
 * the view has the wrong type. unbind reverses all of it: it nulls every field and removes the
 * five listeners, and it may run only once.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds the calculator's fields and results and sends clicks on return, share, the site row,
 * clear and submit to its onViewClicked.
 */
public class GrossProfitActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind is detected.
     */
    private GrossProfitActivity target;

    /**
     * The five click views are kept only so unbind can remove their listeners; the matching fields
     * live on the activity.
     */
    private View tbIvReturnClickView;
    private View llMoreClickView;
    private View rlChoseTypeClickView;
    private View tvClearClickView;
    private View tvSubmitClickView;

    public GrossProfitActivity_ViewBinding(GrossProfitActivity target) {
        // Binds against the window's decor view, so every view set by setContentView can be found.
        this(target, target.getWindow().getDecorView());
    }

    public GrossProfitActivity_ViewBinding(final GrossProfitActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method in the error thrown when the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
        // castView checks the type as a separate step, so a wrong view type gives its own error
        // naming the field.
        target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
        tbIvReturnClickView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and casts in one
        // call.
        target.tvTvBartext = Utils.findRequiredViewAsType(source, R.id.tv_tvBartext, "field 'tvTvBartext'", TextView.class);
        target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // lottieShare is only bound here and gets no listener.
        target.lottieShare = Utils.findRequiredViewAsType(source, R.id.lottie_share, "field 'lottieShare'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        // llMore is the clickable container; ivMore inside it is bound below as a plain field, so
        // taps reach onViewClicked with the container's id.
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        llMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as androidx NestedScrollView, so the layout must use that class or a subclass, or
        // castView fails.
        target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
        target.etSellingPrice = Utils.findRequiredViewAsType(source, R.id.et_selling_price, "field 'etSellingPrice'", EditText.class);
        target.etPurchasingCost = Utils.findRequiredViewAsType(source, R.id.et_purchasing_cost, "field 'etPurchasingCost'", EditText.class);
        target.etDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.et_delivery_price, "field 'etDeliveryPrice'", EditText.class);
        target.tvPlatformCommission = Utils.findRequiredViewAsType(source, R.id.tv_platform_commission, "field 'tvPlatformCommission'", TextView.class);
        target.tvImportTax = Utils.findRequiredViewAsType(source, R.id.tv_import_tax, "field 'tvImportTax'", TextView.class);
        target.etBoxLength = Utils.findRequiredViewAsType(source, R.id.et_box_length, "field 'etBoxLength'", EditText.class);
        target.etBoxWidth = Utils.findRequiredViewAsType(source, R.id.et_box_width, "field 'etBoxWidth'", EditText.class);
        target.etBoxHeight = Utils.findRequiredViewAsType(source, R.id.et_box_height, "field 'etBoxHeight'", EditText.class);
        target.etBoxWeight = Utils.findRequiredViewAsType(source, R.id.et_box_weight, "field 'etBoxWeight'", EditText.class);
        target.etBoxNum = Utils.findRequiredViewAsType(source, R.id.et_box_num, "field 'etBoxNum'", EditText.class);
        target.tvAirFreightWeight = Utils.findRequiredViewAsType(source, R.id.tv_air_freight_weight, "field 'tvAirFreightWeight'", TextView.class);
        target.tvAirFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_air_freight_price, "field 'tvAirFreightPrice'", TextView.class);
        target.tvAirFreightVolume = Utils.findRequiredViewAsType(source, R.id.tv_air_freight_volume, "field 'tvAirFreightVolume'", TextView.class);
        target.tvShippingFreightWeight = Utils.findRequiredViewAsType(source, R.id.tv_shipping_freight_weight, "field 'tvShippingFreightWeight'", TextView.class);
        target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tv_shipping_price, "field 'tvShippingPrice'", TextView.class);
        target.tvShippingFreightVolume = Utils.findRequiredViewAsType(source, R.id.tv_shipping_freight_volume, "field 'tvShippingFreightVolume'", TextView.class);
        target.tvAirFreightGrossProfitWeight = Utils.findRequiredViewAsType(source, R.id.tv_air_freight_gross_profit_weight, "field 'tvAirFreightGrossProfitWeight'", TextView.class);
        target.tvAirFreightGrossProfitVolume = Utils.findRequiredViewAsType(source, R.id.tv_air_freight_gross_profit_volume, "field 'tvAirFreightGrossProfitVolume'", TextView.class);
        target.tvAirShippingGrossProfitWeight = Utils.findRequiredViewAsType(source, R.id.tv_air_shipping_gross_profit_weight, "field 'tvAirShippingGrossProfitWeight'", TextView.class);
        target.tvAirShippingGrossProfitVolume = Utils.findRequiredViewAsType(source, R.id.tv_air_shipping_gross_profit_volume, "field 'tvAirShippingGrossProfitVolume'", TextView.class);
        target.tvChoseType = Utils.findRequiredViewAsType(source, R.id.tv_chose_type, "field 'tvChoseType'", TextView.class);
        // The whole row rlChoseType takes the click, while tvChoseType inside it is only a plain
        // field, so onViewClicked sees the row's id.
        view = Utils.findRequiredView(source, R.id.rl_chose_type, "field 'rlChoseType' and method 'onViewClicked'");
        target.rlChoseType = Utils.castView(view, R.id.rl_chose_type, "field 'rlChoseType'", RelativeLayout.class);
        rlChoseTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llResult is the last required view. If any earlier lookup throws, the constructor stops
        // and this field stays unset.
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the resets below still reach the
        // activity.
        GrossProfitActivity target = this.target;
        // A second call throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views once they are no longer
        // used.
        target.tbIvReturn = null;
        target.tvTvBartext = null;
        target.tbTvBarTitle = null;
        target.toolbar = null;
        target.lottieShare = null;
        target.llMore = null;
        target.ivMore = null;
        target.tvClear = null;
        target.nestedscrollview = null;
        target.etSellingPrice = null;
        target.etPurchasingCost = null;
        target.etDeliveryPrice = null;
        target.tvPlatformCommission = null;
        target.tvImportTax = null;
        target.etBoxLength = null;
        target.etBoxWidth = null;
        target.etBoxHeight = null;
        target.etBoxWeight = null;
        target.etBoxNum = null;
        target.tvAirFreightWeight = null;
        target.tvAirFreightPrice = null;
        target.tvAirFreightVolume = null;
        target.tvShippingFreightWeight = null;
        target.tvShippingPrice = null;
        target.tvShippingFreightVolume = null;
        target.tvAirFreightGrossProfitWeight = null;
        target.tvAirFreightGrossProfitVolume = null;
        target.tvAirShippingGrossProfitWeight = null;
        target.tvAirShippingGrossProfitVolume = null;
        target.tvChoseType = null;
        target.rlChoseType = null;
        target.tvSubmit = null;
        target.llResult = null;

        // The listeners are removed because each anonymous listener captures target; the view
        // fields are then cleared as well.
        tbIvReturnClickView.setOnClickListener(null);
        tbIvReturnClickView = null;
        llMoreClickView.setOnClickListener(null);
        llMoreClickView = null;
        rlChoseTypeClickView.setOnClickListener(null);
        rlChoseTypeClickView = null;
        tvClearClickView.setOnClickListener(null);
        tvClearClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
