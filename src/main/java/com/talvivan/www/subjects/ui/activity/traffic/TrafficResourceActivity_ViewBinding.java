/*
 * Looks up every view the traffic resource form uses inside a root view, stores each one into the
 * matching field of a TrafficResourceActivity, and routes clicks on six of them to the activity's
 * onViewClicked(View). The constructor does all the binding at once and fails fast if a required
 * id is absent or has the wrong widget type. The six clickable views are also kept here so that
 * unbind() can detach their listeners after nulling the activity's fields. unbind() may run only
 * once per binding.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.widget.SquareImageView;

/**
 * Handed to the owner as an Unbinder; calling unbind() drops the view references held by both this
 * object and the activity.
 */
public class TrafficResourceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value means the bindings are already released, so a second
   * unbind() throws.
   */
  private TrafficResourceActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener. The other five *View fields below
   * serve the same purpose for the remaining clickable views.
   */
  private View tbIvReturnView;

  private View btnSubmitView;

  private View btnGetCommodityView;

  private View btnClearCommodityView;

  private View ivWhatView;

  private View ivTgInfoView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set, or every required lookup below fails.
   */
  public TrafficResourceActivity_ViewBinding(TrafficResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; each lookup searches the subtree of source by id.
   */
  public TrafficResourceActivity_ViewBinding(final TrafficResourceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is not
    // under source. A layout change therefore fails here rather than as a later
    // NullPointerException.
    view = Utils.findRequiredView(source, R.id.tb_IvReturn, "field 'tbIvReturn' and method 'onViewClicked'");
    // castView checks the type after the lookup. A view with this id that is not an ImageView also
    // raises IllegalStateException.
    target.tbIvReturn = Utils.castView(view, R.id.tb_IvReturn, "field 'tbIvReturn'", ImageView.class);
    tbIvReturnView = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts to the main thread has
    // run. A double tap on this or any other debounced view therefore calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked must tell the six clickable views apart
        // by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in a single call.
    target.tbTvBarTitle = Utils.findRequiredViewAsType(source, R.id.tb_TvBarTitle, "field 'tbTvBarTitle'", TextView.class);
    target.rbShequn = Utils.findRequiredViewAsType(source, R.id.rb_shequn, "field 'rbShequn'", RadioButton.class);
    target.rbLive = Utils.findRequiredViewAsType(source, R.id.rb_live, "field 'rbLive'", RadioButton.class);
    // The radio group and its two buttons are only bound here; this class attaches no check
    // listener to them.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // This repeats the sequence used for tbIvReturn: find, cast, remember the view for unbind(),
    // then attach a debounced listener. All six clickable views share the one onViewClicked(View)
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout must use SquareImageView for this id. A plain ImageView would fail the type check
    // and throw.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SquareImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_commodity, "field 'btnGetCommodity' and method 'onViewClicked'");
    target.btnGetCommodity = Utils.castView(view, R.id.btn_get_commodity, "field 'btnGetCommodity'", TextView.class);
    btnGetCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_commodity, "field 'btnClearCommodity' and method 'onViewClicked'");
    target.btnClearCommodity = Utils.castView(view, R.id.btn_clear_commodity, "field 'btnClearCommodity'", TextView.class);
    btnClearCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every input field is required. Removing any one from the layout makes construction throw.
    target.inputUrl = Utils.findRequiredViewAsType(source, R.id.input_url, "field 'inputUrl'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // ivWhat and ivTgInfo are images that also take clicks and go to the same handler as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.iv_what, "field 'ivWhat' and method 'onViewClicked'");
    target.ivWhat = Utils.castView(view, R.id.iv_what, "field 'ivWhat'", ImageView.class);
    ivWhatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFactoryPrice = Utils.findRequiredViewAsType(source, R.id.et_factory_price, "field 'etFactoryPrice'", EditText.class);
    target.etCouponPrice = Utils.findRequiredViewAsType(source, R.id.et_coupon_price, "field 'etCouponPrice'", EditText.class);
    target.etLivePrice = Utils.findRequiredViewAsType(source, R.id.et_live_price, "field 'etLivePrice'", EditText.class);
    target.etCommunityCommission = Utils.findRequiredViewAsType(source, R.id.et_community_commission, "field 'etCommunityCommission'", EditText.class);
    target.etBudget = Utils.findRequiredViewAsType(source, R.id.et_budget, "field 'etBudget'", EditText.class);
    target.etSellingPoint = Utils.findRequiredViewAsType(source, R.id.et_selling_point, "field 'etSellingPoint'", EditText.class);
    target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWechat'", EditText.class);
    // Container and list pairs, such as llEmploymentMode with rvEmploymentMode, are bound as
    // separate fields. No adapter or layout manager is set on the RecyclerViews here.
    target.llEmploymentMode = Utils.findRequiredViewAsType(source, R.id.ll_employment_mode, "field 'llEmploymentMode'", LinearLayout.class);
    target.rvEmploymentMode = Utils.findRequiredViewAsType(source, R.id.rv_employment_mode, "field 'rvEmploymentMode'", RecyclerView.class);
    target.llFactoryPrice = Utils.findRequiredViewAsType(source, R.id.ll_factory_price, "field 'llFactoryPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tg_info, "field 'ivTgInfo' and method 'onViewClicked'");
    target.ivTgInfo = Utils.castView(view, R.id.iv_tg_info, "field 'ivTgInfo'", ImageView.class);
    ivTgInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each layout row and its input field are bound as separate fields, and every one of them is
    // required.
    target.llDissemination = Utils.findRequiredViewAsType(source, R.id.ll_dissemination, "field 'llDissemination'", LinearLayout.class);
    target.rvDissemination = Utils.findRequiredViewAsType(source, R.id.rv_dissemination, "field 'rvDissemination'", RecyclerView.class);
    target.llCommunityCommission = Utils.findRequiredViewAsType(source, R.id.ll_community_commission, "field 'llCommunityCommission'", LinearLayout.class);
    target.llCommunityServicePrice = Utils.findRequiredViewAsType(source, R.id.ll_community_service_price, "field 'llCommunityServicePrice'", LinearLayout.class);
    target.etCommunityServicePrice = Utils.findRequiredViewAsType(source, R.id.et_community_service_price, "field 'etCommunityServicePrice'", EditText.class);
    target.llCouponPrice = Utils.findRequiredViewAsType(source, R.id.ll_coupon_price, "field 'llCouponPrice'", LinearLayout.class);
    target.llNetPrice = Utils.findRequiredViewAsType(source, R.id.ll_net_price, "field 'llNetPrice'", LinearLayout.class);
    target.etNetPrice = Utils.findRequiredViewAsType(source, R.id.et_net_price, "field 'etNetPrice'", EditText.class);
    target.llLivePrice = Utils.findRequiredViewAsType(source, R.id.ll_live_price, "field 'llLivePrice'", LinearLayout.class);
    target.llLiveCommission = Utils.findRequiredViewAsType(source, R.id.ll_live_commission, "field 'llLiveCommission'", LinearLayout.class);
    target.etLiveCommission = Utils.findRequiredViewAsType(source, R.id.et_live_commission, "field 'etLiveCommission'", EditText.class);
    target.llBudget = Utils.findRequiredViewAsType(source, R.id.ll_budget, "field 'llBudget'", LinearLayout.class);
    target.llEtCommunityCommissionParent = Utils.findRequiredViewAsType(source, R.id.ll_et_community_commission_parent, "field 'llEtCommunityCommissionParent'", LinearLayout.class);
    target.llEtCommunityServicePriceParent = Utils.findRequiredViewAsType(source, R.id.ll_et_community_service_price_parent, "field 'llEtCommunityServicePriceParent'", LinearLayout.class);
    target.llEtCouponPriceParent = Utils.findRequiredViewAsType(source, R.id.ll_et_coupon_price_parent, "field 'llEtCouponPriceParent'", LinearLayout.class);
    target.llEtLiveCommissionParent = Utils.findRequiredViewAsType(source, R.id.ll_et_live_commission_parent, "field 'llEtLiveCommissionParent'", LinearLayout.class);
    target.llLiveServicePrice = Utils.findRequiredViewAsType(source, R.id.ll_live_service_price, "field 'llLiveServicePrice'", LinearLayout.class);
    target.etLiveServicePrice = Utils.findRequiredViewAsType(source, R.id.et_live_service_price, "field 'etLiveServicePrice'", EditText.class);
    target.llEtLiveServicePriceParent = Utils.findRequiredViewAsType(source, R.id.ll_et_live_service_price_parent, "field 'llEtLiveServicePriceParent'", LinearLayout.class);
    target.llBasePrice = Utils.findRequiredViewAsType(source, R.id.ll_base_price, "field 'llBasePrice'", LinearLayout.class);
    target.tvBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_base_price, "field 'tvBasePrice'", TextView.class);
    // These two are bound with findRequiredView and no cast, so any view type is accepted for
    // these ids.
    target.llEtNetPriceParent = Utils.findRequiredView(source, R.id.ll_et_net_price_parent, "field 'llEtNetPriceParent'");
    target.llEtLivePriceParent = Utils.findRequiredView(source, R.id.ll_et_live_price_parent, "field 'llEtLivePriceParent'");
  }

  @Override
  public void unbind() {
    // The field is copied to a local first because it is nulled on the next line, and the local is
    // still needed to clear the activity's fields.
    TrafficResourceActivity target = this.target;
    // A second unbind() on the same binding throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references. Code that reads these
    // fields after unbind() gets null.
    target.tbIvReturn = null;
    target.tbTvBarTitle = null;
    target.rbShequn = null;
    target.rbLive = null;
    target.radioGroup = null;
    target.btnSubmit = null;
    target.image = null;
    target.btnGetCommodity = null;
    target.btnClearCommodity = null;
    target.inputUrl = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.ivWhat = null;
    target.etFactoryPrice = null;
    target.etCouponPrice = null;
    target.etLivePrice = null;
    target.etCommunityCommission = null;
    target.etBudget = null;
    target.etSellingPoint = null;
    target.etSize = null;
    target.etPhone = null;
    target.etWechat = null;
    target.llEmploymentMode = null;
    target.rvEmploymentMode = null;
    target.llFactoryPrice = null;
    target.ivTgInfo = null;
    target.llDissemination = null;
    target.rvDissemination = null;
    target.llCommunityCommission = null;
    target.llCommunityServicePrice = null;
    target.etCommunityServicePrice = null;
    target.llCouponPrice = null;
    target.llNetPrice = null;
    target.etNetPrice = null;
    target.llLivePrice = null;
    target.llLiveCommission = null;
    target.etLiveCommission = null;
    target.llBudget = null;
    target.llEtCommunityCommissionParent = null;
    target.llEtCommunityServicePriceParent = null;
    target.llEtCouponPriceParent = null;
    target.llEtLiveCommissionParent = null;
    target.llLiveServicePrice = null;
    target.etLiveServicePrice = null;
    target.llEtLiveServicePriceParent = null;
    target.llBasePrice = null;
    target.tvBasePrice = null;
    target.llEtNetPriceParent = null;
    target.llEtLivePriceParent = null;

    // Each anonymous listener captures target. If a view outlived this binding with its listener
    // still attached, it would keep the activity reachable, so the listeners are removed.
    tbIvReturnView.setOnClickListener(null);
    tbIvReturnView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnGetCommodityView.setOnClickListener(null);
    btnGetCommodityView = null;
    btnClearCommodityView.setOnClickListener(null);
    btnClearCommodityView = null;
    ivWhatView.setOnClickListener(null);
    ivWhatView = null;
    ivTgInfoView.setOnClickListener(null);
    ivTgInfoView = null;
  }
}
