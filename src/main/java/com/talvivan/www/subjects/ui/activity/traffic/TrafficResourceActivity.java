/*
 * Drives a form for requesting traffic resources in one of two modes, community (type 0) and live
 * (type 1). The mode comes first from the launching intent and then from the radio group. onCreate
 * wires the views, shows the layout for the current mode and asks the presenter for a
 * TrafficFormConfig, which arrives in setConfig to fill the two option lists and the base price;
 * the tip dialogs also read it. A product fetched from a pasted link comes back through
 * setCommodityInfo, and its price minus the typed coupon price becomes the net or live price. On
 * submit the fields of the active mode go to the presenter, and submitSuccess opens the order
 * detail and closes the form.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.traffic.CommodityInfo;
import com.talvivan.www.subjects.model.traffic.TrafficFormConfig;
import com.talvivan.www.subjects.presenter.traffic.TrafficFormPresenter;
import com.talvivan.www.subjects.ui.adapter.traffic.ModeAdapter;
import com.talvivan.www.subjects.ui.view.traffic.ITrafficFormView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.SquareImageView;

import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as the MVP view for TrafficFormPresenter: it calls the presenter for loading, product
 * lookup and submission, and receives results through the ITrafficFormView callbacks below.
 */
public class TrafficResourceActivity extends ABaseActivity<ITrafficFormView, TrafficFormPresenter> implements ITrafficFormView{

    @BindView(R.id.image)
    SquareImageView image;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_live)
    RadioButton rbLive;
    @BindView(R.id.rb_shequn)
    RadioButton rbShequn;
    @BindView(R.id.input_url)
    EditText inputUrl;
    @BindView(R.id.btn_get_commodity)
    TextView btnGetCommodity;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.rv_dissemination)
    RecyclerView rvDissemination;
    @BindView(R.id.rv_employment_mode)
    RecyclerView rvEmploymentMode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_size)
    EditText etSize;
    @BindView(R.id.et_selling_point)
    EditText etSellingPoint;
    @BindView(R.id.ll_budget)
    LinearLayout llBudget;
    @BindView(R.id.et_budget)
    EditText etBudget;
    @BindView(R.id.ll_dissemination)
    LinearLayout llDissemination;
    @BindView(R.id.ll_employment_mode)
    LinearLayout llEmploymentMode;
    @BindView(R.id.btn_clear_commodity)
    TextView btnClearCommodity;
    @BindView(R.id.tv_base_price)
    TextView tvBasePrice;
    @BindView(R.id.ll_base_price)
    LinearLayout llBasePrice;
    @BindView(R.id.et_factory_price)
    EditText etFactoryPrice;
    @BindView(R.id.et_coupon_price)
    EditText etCouponPrice;
    @BindView(R.id.et_live_commission)
    EditText etLiveCommission;
    @BindView(R.id.et_live_service_price)
    EditText etLiveServicePrice;
    @BindView(R.id.ll_live_commission)
    LinearLayout llLiveCommission;
    @BindView(R.id.ll_live_service_price)
    LinearLayout llLiveServicePrice;
    @BindView(R.id.ll_factory_price)
    LinearLayout llFactoryPrice;
    @BindView(R.id.ll_coupon_price)
    LinearLayout llCouponPrice;
    @BindView(R.id.et_community_commission)
    EditText etCommunityCommission;
    @BindView(R.id.et_community_service_price)
    EditText etCommunityServicePrice;
    @BindView(R.id.ll_community_commission)
    LinearLayout llCommunityCommission;
    @BindView(R.id.ll_community_service_price)
    LinearLayout llCommunityServicePrice;
    @BindView(R.id.et_net_price)
    EditText etNetPrice;
    @BindView(R.id.ll_net_price)
    LinearLayout llNetPrice;
    @BindView(R.id.et_live_price)
    EditText etLivePrice;
    @BindView(R.id.ll_live_price)
    LinearLayout llLivePrice;
    @BindView(R.id.iv_what)
    ImageView ivWhat;
    @BindView(R.id.iv_tg_info)
    ImageView ivTgInfo;
    @BindView(R.id.ll_et_community_commission_parent)
    LinearLayout llEtCommunityCommissionParent;
    @BindView(R.id.ll_et_live_commission_parent)
    LinearLayout llEtLiveCommissionParent;
    @BindView(R.id.ll_et_community_service_price_parent)
    LinearLayout llEtCommunityServicePriceParent;
    @BindView(R.id.ll_et_live_service_price_parent)
    LinearLayout llEtLiveServicePriceParent;
    @BindView(R.id.ll_et_net_price_parent)
    View llEtNetPriceParent;
    @BindView(R.id.ll_et_coupon_price_parent)
    LinearLayout llEtCouponPriceParent;
    @BindView(R.id.ll_et_live_price_parent)
    View llEtLivePriceParent;

    /**
     * Current mode: 0 shows the community fields and 1 the live fields. It is set from the intent
     * and then by the radio group, and decides which branch of submit and of
     * setSelectEmploymentView runs.
     */
    private int type = 0;
    /**
     * Loaded form options. The tip dialogs do nothing while this is null, and setConfig can set it
     * back to null.
     */
    private TrafficFormConfig config;
    /**
     * Live employment option last picked in the employment list. While it is null the live submit
     * is skipped and the service fee, budget and base price rows keep their current visibility.
     */
    private TrafficFormConfig.TypeBean selectEmployment;
    private ModeAdapter employmentModeAdapter;
    /**
     * Product fetched from the link. Its price is the value the coupon is subtracted from in
     * calculateNetPrice, and clearing the product sets this back to null.
     */
    private CommodityInfo commodityInfo;
    /**
     * Community option last picked. A null option, or one whose val is null, stops the community
     * submit.
     */
    private TrafficFormConfig.TypeBean selectDissemination;
    private ModeAdapter disseminationModeAdapter;
    /**
     * Tip dialogs are built on first use and kept for reuse, so their content is added only once.
     */
    private Layer employmentDialog;
    private Layer disseminationDialog;


    /**
     * Launches the form with the given mode under the "type" extra, which onCreate reads back with
     * 0 as default; any value other than 1 opens the community layout.
     */
    public static void start(Context context,int type){
        Intent intent = new Intent(context,TrafficResourceActivity.class);
        intent.putExtra("type",type);
        LogUtil.info("=TestTest=","TrafficResourceActivity.start: "+context.getClass().getName());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_resource);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("流量资源");
        type = getIntent().getIntExtra("type",0);
        // The listener keeps type in step with the checked button and swaps the field groups to
        // match.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_live:
                        type = 1;
                        selectLiveType();
                        break;
                    case R.id.rb_shequn:
                        type = 0;
                        selectCommunityType();
                        break;
                }
            }
        });
        // The watcher and both adapters are set up before the mode layout is applied and before
        // the config is requested, so setConfig, which fills both adapters, finds them created.
        listenEdit();
        initModeAdapter();
        if (type==1){
            // Checking the live button fires the listener registered above, which also sets type
            // to 1 and applies the live layout.
            rbLive.setChecked(true);
            selectLiveType();
        }else {
            // No button is checked in this branch, so the radio group keeps the state the layout
            // gives it.
            selectCommunityType();
        }
        // Requested last; the result is handled in setConfig.
        getPresenter().loadConfig();
    }

    /**
     * Each list reports the picked option through its listener. Picking stores the option and
     * updates the placeholder hints of the matching commission and service inputs.
     */
    void initModeAdapter(){
        employmentModeAdapter = new ModeAdapter();
        disseminationModeAdapter = new ModeAdapter();
        rvEmploymentMode.setAdapter(employmentModeAdapter);
        rvDissemination.setAdapter(disseminationModeAdapter);
        employmentModeAdapter.setOnSelectChangeListener(new ModeAdapter.OnSelectChangeListener() {
            @Override
            public void onSelected(TrafficFormConfig.TypeBean item) {
                selectEmployment = item;
                // Hints show the option's minimum commission and service percentages; a commission
                // of 5, for example, gives a hint starting with 5%.
                etLiveCommission.setHint(selectEmployment.getCommission()+"%佣金起");
                etLiveServicePrice.setHint(selectEmployment.getService()+"%服务起");
                // Re-evaluates whether the live form shows a service fee or a budget for the newly
                // picked option.
                setSelectEmploymentView();
            }
        });
        disseminationModeAdapter.setOnSelectChangeListener(new ModeAdapter.OnSelectChangeListener() {
            @Override
            public void onSelected(TrafficFormConfig.TypeBean item) {
                // Community picks only change hints, because the community layout has no rows that
                // depend on the picked option.
                selectDissemination = item;
                etCommunityCommission.setHint(selectDissemination.getCommission()+"%佣金起");
                etCommunityServicePrice.setHint(selectDissemination.getService()+"%服务起");
            }
        });

    }

    /**
     * 监听数据变化
     */
    void listenEdit(){
        // Only coupon edits trigger a recalculation. Other fields, such as the factory price, have
        // no part in the derived price.
        etCouponPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                calculateNetPrice();
            }
        });
    }

    /**
     * Derives the price after coupon as product price minus coupon price and writes it to both the
     * net price field and the live price field, only one of which is visible per mode. For
     * example, a product price of 100 and a coupon of 20 give "80.0", since the float is turned
     * into text directly. With no product, an empty coupon, a negative difference or text that
     * will not parse, both fields are emptied.
     */
    void calculateNetPrice(){
        String couPrice = etCouponPrice.getText().toString().trim();
        String comPrice = null;
        if (commodityInfo!=null){
            comPrice = commodityInfo.getPrice();
        }
        if (TextUtils.isEmpty(comPrice)||TextUtils.isEmpty(couPrice)){
            etNetPrice.setText("");
            etLivePrice.setText("");
            return;
        }
        // Float parsing throws on text that is not a number, and the catch turns that into empty
        // fields.
        try {
            float netPrice = Float.valueOf(comPrice)-Float.valueOf(couPrice);
            // A negative result empties both fields.
            if (netPrice>=0){
                etNetPrice.setText(""+netPrice);
                etLivePrice.setText(""+netPrice);
            }else {
                etNetPrice.setText("");
                etLivePrice.setText("");
            }
        }catch (Exception e){
           etNetPrice.setText("");
           etLivePrice.setText("");
        }
    }

    /**
     * Community layout: shows the dissemination list and the community commission, service fee and
     * net price rows. It hides the employment list, the live rows and the budget. The base price
     * rows are not touched here, so they keep the visibility the live layout last gave them.
     */
    void selectCommunityType(){
        llEmploymentMode.setVisibility(View.GONE);
        rvEmploymentMode.setVisibility(View.GONE);
        llDissemination.setVisibility(View.VISIBLE);
        rvDissemination.setVisibility(View.VISIBLE);
        llCommunityCommission.setVisibility(View.VISIBLE);
        etCommunityCommission.setVisibility(View.VISIBLE);
        llEtCommunityCommissionParent.setVisibility(View.VISIBLE);
        llLiveCommission.setVisibility(View.GONE);
        etLiveCommission.setVisibility(View.GONE);
        llEtLiveCommissionParent.setVisibility(View.GONE);
        llCommunityServicePrice.setVisibility(View.VISIBLE);
        etCommunityServicePrice.setVisibility(View.VISIBLE);
        llEtCommunityServicePriceParent.setVisibility(View.VISIBLE);
        llLiveServicePrice.setVisibility(View.GONE);
        etLiveServicePrice.setVisibility(View.GONE);
        llEtLiveServicePriceParent.setVisibility(View.GONE);
        llNetPrice.setVisibility(View.VISIBLE);
        llEtNetPriceParent.setVisibility(View.VISIBLE);
        llLivePrice.setVisibility(View.GONE);
        llEtLivePriceParent.setVisibility(View.GONE);
        llBudget.setVisibility(View.GONE);
        etBudget.setVisibility(View.GONE);
    }

    /**
     * Live layout: shows the employment list, live commission and live price, and hides the
     * community rows. The live service fee, budget and base price rows are left to
     * setSelectEmploymentView, which runs last.
     */
    void  selectLiveType(){
        llEmploymentMode.setVisibility(View.VISIBLE);
        rvEmploymentMode.setVisibility(View.VISIBLE);
        llDissemination.setVisibility(View.GONE);
        rvDissemination.setVisibility(View.GONE);
        llCommunityCommission.setVisibility(View.GONE);
        etCommunityCommission.setVisibility(View.GONE);
        llEtCommunityCommissionParent.setVisibility(View.GONE);
        llLiveCommission.setVisibility(View.VISIBLE);
        etLiveCommission.setVisibility(View.VISIBLE);
        llEtLiveCommissionParent.setVisibility(View.VISIBLE);
        llCommunityServicePrice.setVisibility(View.GONE);
        etCommunityServicePrice.setVisibility(View.GONE);
        llEtCommunityServicePriceParent.setVisibility(View.GONE);
        llNetPrice.setVisibility(View.GONE);
        llEtNetPriceParent.setVisibility(View.GONE);
        llLivePrice.setVisibility(View.VISIBLE);
        llEtLivePriceParent.setVisibility(View.VISIBLE);
        // With no option picked this returns at once. After a switch from community, the live
        // service fee and budget rows therefore stay hidden until an option is chosen.
        setSelectEmploymentView();
    }

    /**
     * Does nothing when no option is picked or the mode is not live, so a pick stored while in
     * community mode cannot reveal live rows.
     */
    void setSelectEmploymentView(){
        if (selectEmployment==null){
            return;
        }else if (type==1){
            // "pit" mode asks for a budget instead of a service fee
            if (TextUtils.equals(selectEmployment.getVal(),"pit")){
                llLiveServicePrice.setVisibility(View.GONE);
                etLiveServicePrice.setVisibility(View.GONE);
                llEtLiveServicePriceParent.setVisibility(View.GONE);
                llBasePrice.setVisibility(View.GONE);
                tvBasePrice.setVisibility(View.GONE);
                llBudget.setVisibility(View.VISIBLE);
                etBudget.setVisibility(View.VISIBLE);
            }else {
                // Any other option asks for a service fee and shows the base maintenance price
                // from the config.
                llLiveServicePrice.setVisibility(View.VISIBLE);
                etLiveServicePrice.setVisibility(View.VISIBLE);
                llEtLiveServicePriceParent.setVisibility(View.VISIBLE);
                llBasePrice.setVisibility(View.VISIBLE);
                tvBasePrice.setVisibility(View.VISIBLE);
                llBudget.setVisibility(View.GONE);
                etBudget.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a dialog listing each community option with its minimum commission and service fee.
     * The dialog is built on the first call that finds a config and is reused afterwards. Its rows
     * are added in onShowing only while the container is empty, so showing it again does not
     * duplicate them.
     */
    void showDisseminationTip(){
        if (config==null){
            return;
        }
        if (disseminationDialog==null) {
            disseminationDialog = AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_traffic_resource_tip)
                    .backgroundDimDefault()
                    .onClickToDismiss(new int[]{R.id.btn_negative, R.id.btn_positive})
                    .onShowListener(new Layer.OnShowListener() {
                        @Override
                        public void onShowing(Layer layer) {
                            LinearLayout container = layer.getView(R.id.container);
                            if (container.getChildCount() == 0) {
                                List<TrafficFormConfig.TypeBean> list = config.getType().getCommunity();
                                for (int i = 0; i < list.size(); i++) {
                                    TrafficFormConfig.TypeBean bean = list.get(i);
                                    TextView view = new TextView(container.getContext());
                                    view.setTextColor(Color.parseColor("#222222"));
                                    view.setTextSize(13);
                                    view.setText(bean.getName() + "：");
                                    view.append(bean.getCommission() + "%佣金起,");
                                    view.append(bean.getService()  + "%服务费起");
                                    // Every row but the last gets 10dp of bottom padding, so three
                                    // options give two gaps.
                                    if (i < list.size() - 1) {
                                        view.setPadding(0, 0, 0, SizeUtils.dp2px(container.getContext(), 10));
                                    }
                                    container.addView(view);
                                }
                            }
                        }

                        @Override
                        public void onShown(Layer layer) {

                        }
                    });
        }
        if (!disseminationDialog.isShow()) {
            // The dialog can be built once a config exists, but it is shown only when the
            // community list exists, since onShowing iterates over that list.
            if (config==null || config.getType() == null || config.getType().getCommunity()==null) {
                return;
            }
            disseminationDialog.show();
        }
    }

    /**
     * Follows the same build-once, reuse pattern as showDisseminationTip. The title is set on each
     * showing, and the body is a single text block taken from the config's tips.
     */
    void showEmploymentTip(){
        if (config==null){
            return;
        }
        if (employmentDialog==null) {
            employmentDialog = AnyLayer.dialog(this)
                    .contentView(R.layout.dialog_traffic_resource_tip)
                    .backgroundDimDefault()
                    .onClickToDismiss(new int[]{R.id.btn_negative, R.id.btn_positive})
                    .onShowListener(new Layer.OnShowListener() {
                        @Override
                        public void onShowing(Layer layer) {
                            TextView title = layer.getView(R.id.tv_title);
                            title.setText("雇佣方式");
                            LinearLayout container = layer.getView(R.id.container);
                            if (container.getChildCount() == 0) {
                                TextView textView = new TextView(container.getContext());
                                textView.setTextColor(Color.parseColor("#222222"));
                                textView.setTextSize(13);
                                textView.setText(config.getTips());
                                // Adds 3dp of extra space between lines while keeping the current
                                // multiplier.
                                textView.setLineSpacing(SizeUtils.dp2px(container.getContext(),3),textView.getLineSpacingMultiplier());
                                container.addView(textView);
                            }
                        }

                        @Override
                        public void onShown(Layer layer) {

                        }
                    });
        }
        if (!employmentDialog.isShow()) {
            // Requires the type group as well as the tips before showing.
            if (config==null || config.getType() == null ||config.getTips()==null) {
                return;
            }
            employmentDialog.show();
        }
    }
    @Override
    protected TrafficFormPresenter createPresenter() {
        return new TrafficFormPresenter();
    }

    /**
     * One handler serves the toolbar back arrow, the two tip icons and the product and submit
     * buttons, dispatched on the view id.
     */
    @OnClick({R.id.tb_IvReturn, R.id.btn_get_commodity, R.id.btn_submit, R.id.btn_clear_commodity
            , R.id.iv_what, R.id.iv_tg_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.iv_what:
                showEmploymentTip();
                break;
            case R.id.iv_tg_info:
                showDisseminationTip();
                break;
            case R.id.btn_clear_commodity:
                // Clearing drops the product, restores the link input and recomputes, which
                // empties the derived price because no product price is left. The image becomes
                // INVISIBLE rather than GONE, so it keeps its space.
                commodityInfo = null;
                inputUrl.setText("");
                image.setVisibility(View.INVISIBLE);
                tvTitle.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                inputUrl.setVisibility(View.VISIBLE);
                btnClearCommodity.setVisibility(View.GONE);
                btnGetCommodity.setVisibility(View.VISIBLE);
                calculateNetPrice();
                break;
            case R.id.btn_get_commodity:
                String url = inputUrl.getText().toString().trim();
                // An empty or blank link stops here with a toast. Otherwise the presenter fetches
                // the product and the keyboard is hidden.
                if (TextUtils.isEmpty(url)){
                    ToastUtil.myToast("请输入商品链接");
                    return;
                }
                getPresenter().getProductInfo(url);
                MyUtils.hideSoftInput(TrafficResourceActivity.this,inputUrl);
                break;
            case R.id.btn_submit:
                // Phone, WeChat and size are sent as typed; only the selling point is trimmed.
                String phone = etPhone.getText().toString();
                String wechat = etWechat.getText().toString();
                String size = etSize.getText().toString();
                String sellingPoint = etSellingPoint.getText().toString().trim();
                // Only the fields of the active mode are read, and a type other than 0 or 1
                // submits nothing.
                if (type==0){
                    String factoryPrice = etFactoryPrice.getText().toString();
                    String commission = etCommunityCommission.getText().toString();
                    String servicePrice = etCommunityServicePrice.getText().toString();
                    String couponPrice = etCouponPrice.getText().toString();
                    String netPrice = etNetPrice.getText().toString();
                    // Without a picked community option the submit ends without any message.
                    if (selectDissemination==null||selectDissemination.getVal()==null){
                        return;
                    }
                    // Argument order: option value, factory price, coupon price, commission,
                    // service fee, net price, selling point, size, phone, WeChat, then the
                    // config's base price as text.
                    getPresenter().submitCommunity(selectDissemination.getVal()
                            , factoryPrice, couponPrice, commission, servicePrice, netPrice
                            , sellingPoint, size, phone, wechat,config.getBasic_price()+"");
                }else if (type==1){
                    String factoryPrice = etFactoryPrice.getText().toString();
                    String couponPrice = etCouponPrice.getText().toString();
                    String livePrice = etLivePrice.getText().toString();
                    String commission = etLiveCommission.getText().toString();
                    String budget = etBudget.getText().toString();
                    String servicePrice = etLiveServicePrice.getText().toString();
                    if (selectEmployment==null){
                        return;
                    }
                    // For the pit option the budget takes the service fee's place in the
                    // submitLive call.
                    if (TextUtils.equals(selectEmployment.getVal(),"pit")){
                        servicePrice = budget;
                    }
                    getPresenter().submitLive(selectEmployment.getVal()
                            , factoryPrice, couponPrice, commission, servicePrice, livePrice
                            , sellingPoint, size, phone, wechat,config.getBasic_price()+"");
                }
                break;
        }
    }

    /**
     * These view callbacks have no behaviour in this screen.
     */
    @Override
    public void onRequestSuccess(String msg) {

    }

    @Override
    public void onRequestFailure(String msg) {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Opens the order detail for the created order in the same mode, then closes the form so going
     * back does not return to it.
     */
    @Override
    public void submitSuccess(String orderId,int type) {
        TrafficOrderDetailActivity.start(this,orderId,type);
        finish();
    }

    @Override
    public void setConfig(TrafficFormConfig config) {
        // The field is assigned before the null check, so a null config also replaces the stored
        // one and the tip dialogs then do nothing.
        this.config = config;
        if (config==null){
            return;
        }
        // This base price text is shown in live mode for options other than pit.
        tvBasePrice.setText(config.getBasic_price()+"元（直播维护的基础费用）");
        // Live options feed the employment list, and community options feed the dissemination
        // list.
        employmentModeAdapter.setNewData(config.getType().getLive());
        disseminationModeAdapter.setNewData(config.getType().getCommunity());
    }

    @Override
    public void setCommodityInfo(CommodityInfo commodityInfo) {
        // Swaps the link input for a preview of the product: its title, its price after a ¥ sign
        // and a center-cropped image loaded by Glide. The clear button replaces the fetch button
        // so the user can return to entering a link.
        this.commodityInfo = commodityInfo;
        btnClearCommodity.setVisibility(View.VISIBLE);
        btnGetCommodity.setVisibility(View.GONE);
        tvTitle.setText(commodityInfo.getTitle());
        tvPrice.setText("¥"+commodityInfo.getPrice());
        inputUrl.setVisibility(View.INVISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvPrice.setVisibility(View.VISIBLE);
        image.setVisibility(View.VISIBLE);
        Glide.with(this).load(commodityInfo.getImg()).apply(RequestOptions.centerCropTransform()).into(image);
        // Recomputes so a coupon already typed is applied to the new product's price.
        calculateNetPrice();
    }
}
