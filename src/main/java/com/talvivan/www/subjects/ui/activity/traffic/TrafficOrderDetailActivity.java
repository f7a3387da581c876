/*
 * Shows one traffic order's detail screen. The caller passes an order id and a type (-1 generic, 0
 * community, 1 live) as intent extras, and the activity asks TrafficOrderDetailPresenter for a
 * form config and for the order detail. The presenter answers through setConfig, which reveals a
 * QR code whose long press opens a popup with a WeChat account. It also answers through
 * setOrderDetail, which may override the type from the data, picks which labelled rows are shown,
 * fills them, and sets the status text and action buttons from the status code. The action buttons
 * cancel through the presenter, open payment, or go back to the resource list; initView must run
 * before either callback, since both use the row views it looks up.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.traffic.TrafficFormConfig;
import com.talvivan.www.subjects.model.traffic.TrafficOrderDetail;
import com.talvivan.www.subjects.presenter.traffic.TrafficOrderDetailPresenter;
import com.talvivan.www.subjects.ui.activity.headhunting.HeadHuntingPopuwindows;
import com.talvivan.www.subjects.ui.view.traffic.ITrafficOrderDetailView;
import com.talvivan.www.subjects.widget.SquareImageView;

/**
 * 流量订单详情
 */
public class TrafficOrderDetailActivity extends ABaseActivity<ITrafficOrderDetailView, TrafficOrderDetailPresenter>
        implements ITrafficOrderDetailView {


    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.top_image)
    SquareImageView topImage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_selling_points)
    TextView tvSellingPoints;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_back_to_list)
    TextView btnBackToList;
    @BindView(R.id.button_bar)
    LinearLayout buttonBar;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.qr_code_tip)
    TextView qrCodeTip;

    /**
     * Included row layouts, each holding a tv_name label and a tv_value text; they are looked up
     * by hand in initView rather than bound, and shown or hidden per order type.
     */
    View
            view_employment,
            view_factory_price,
            view_dissemination,
            view_live_commission,
            view_coupon,
            view_net_price,
            view_live_price,
            view_community_commission,
            view_service_charge,
            view_supply_size,
            view_budge,
            view_basic_charge,
            view_live_service_charge;
    /**
     * Last detail from the presenter; it is null until setOrderDetail runs, yet the cancel and pay
     * buttons read it.
     */
    private TrafficOrderDetail mData;
    private String id;
    private int type = 0;   //type = -1 订单详情；type = 0 社群；type = 1 直播
    /**
     * Null until setConfig receives a non-null result; onResume and the QR long press request it
     * again while it stays null.
     */
    private TrafficFormConfig config;

    /**
     * Opens the screen with type -1, which gives the generic title until the loaded data names
     * live or community.
     */
    public static void start(Context context, String id) {
        start(context, id, -1);
    }

    /**
     * type picks the title and the first row layout: 0 community, 1 live; any other value leaves
     * the rows as the layout declares them.
     */
    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, TrafficOrderDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_order_detail);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        // The default 0 applies only when the extra is absent; both start methods always put it.
        type = getIntent().getIntExtra("type", 0);
        if (type == -1) tbTvBarTitle.setText("订单详情");
        else {
            if (type == 1) tbTvBarTitle.setText("直播订单详情");
            else tbTvBarTitle.setText("社群订单详情");
        }
        // Must come before the presenter calls, because the result callbacks touch the row views
        // found here.
        initView();

        getPresenter().loadConfig();
        getPresenter().loadDetail(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the detail each time the screen returns to the foreground, e.g. back from the
        // payment screen, so status and buttons follow the latest state; config is fetched only
        // while still missing.
        if (config == null) getPresenter().loadConfig();
        getPresenter().loadDetail(id);
    }

    @Override
    protected TrafficOrderDetailPresenter createPresenter() {
        return new TrafficOrderDetailPresenter();
    }

    /**
     * Looks up each row, gives it its label, colours the factory, coupon-after and live price
     * values red, then applies the row set for the intent type; type -1 applies neither set until
     * setOrderDetail decides.
     */
    void initView() {


        view_employment             = findViewById(R.id.view_employment);
        view_factory_price          = findViewById(R.id.view_factory_price);
        view_dissemination          = findViewById(R.id.view_dissemination);
        view_live_commission        = findViewById(R.id.view_live_commission);
        view_coupon                 = findViewById(R.id.view_coupon);
        view_net_price              = findViewById(R.id.view_net_price);
        view_live_price             = findViewById(R.id.view_live_price);
        view_community_commission   = findViewById(R.id.view_community_commission);
        view_service_charge         = findViewById(R.id.view_service_charge);
        view_supply_size            = findViewById(R.id.view_supply_size);
        view_budge                  = findViewById(R.id.view_budge);
        view_basic_charge           = findViewById(R.id.view_basic_charge);
        view_live_service_charge    = findViewById(R.id.view_live_service_charge);

        //初始化显示文案
        ((TextView) view_factory_price.findViewById(R.id.tv_name))         .setText("出厂价");
        ((TextView) view_dissemination.findViewById(R.id.tv_name))         .setText("推广模式");
        ((TextView) view_community_commission.findViewById(R.id.tv_name))  .setText("佣金方案");
        ((TextView) view_service_charge.findViewById(R.id.tv_name))          .setText("服务费");
        ((TextView) view_coupon.findViewById(R.id.tv_name))                .setText("优惠券面额");
        ((TextView) view_net_price.findViewById(R.id.tv_name))             .setText("券后价");
        ((TextView) view_supply_size.findViewById(R.id.tv_name))           .setText("供货数量");

        ((TextView) view_employment.findViewById(R.id.tv_name))         .setText("雇佣方式");
        ((TextView) view_factory_price.findViewById(R.id.tv_name))      .setText("出厂价");
        ((TextView) view_live_price.findViewById(R.id.tv_name))         .setText("直播专享价");
        ((TextView) view_live_commission.findViewById(R.id.tv_name))    .setText("佣金方案");
        ((TextView) view_budge.findViewById(R.id.tv_name))              .setText("坑位费预算");
        ((TextView) view_basic_charge.findViewById(R.id.tv_name))       .setText("基础费");
        ((TextView) view_live_service_charge.findViewById(R.id.tv_name)).setText("服务费");

        //设置红色标签
        ((TextView) view_net_price.findViewById(R.id.tv_value)).setTextColor(0xFFF42727);
        ((TextView) view_factory_price.findViewById(R.id.tv_value)).setTextColor(0xFFF42727);
        ((TextView) view_live_price.findViewById(R.id.tv_value)).setTextColor(0xFFF42727);

        //切换视图
        if (type == 0)
            setCommunityViews();
        else if (type == 1)
            setLiveViews();


    }

    /**
     * Only turns community rows on; it hides nothing, so live-only rows keep whatever visibility
     * they already had.
     */
    void setCommunityViews() {
        //显示需要的视图
        view_factory_price      .setVisibility(View.VISIBLE);
        view_dissemination      .setVisibility(View.VISIBLE);
        view_community_commission .setVisibility(View.VISIBLE);
        view_service_charge      .setVisibility(View.VISIBLE);
        view_coupon             .setVisibility(View.VISIBLE);
        view_net_price          .setVisibility(View.VISIBLE);
        view_supply_size        .setVisibility(View.VISIBLE);

    }

    /**
     * Hides every community row first, then shows the rows live orders share with community ones
     * (factory price, coupon, supply size) plus the live-only rows; basic charge and live service
     * charge are left alone here and revealed by setOrderDetail for the net pattern.
     */
    void setLiveViews() {
        //隐藏不用的视图
        view_factory_price      .setVisibility(View.GONE);
        view_dissemination      .setVisibility(View.GONE);
        view_community_commission .setVisibility(View.GONE);
        view_service_charge      .setVisibility(View.GONE);
        view_coupon             .setVisibility(View.GONE);
        view_net_price          .setVisibility(View.GONE);
        view_supply_size        .setVisibility(View.GONE);

        //显示需要的视图
        view_employment         .setVisibility(View.VISIBLE);
        view_factory_price      .setVisibility(View.VISIBLE);
        view_coupon             .setVisibility(View.VISIBLE);
        view_live_price         .setVisibility(View.VISIBLE);
        view_live_commission    .setVisibility(View.VISIBLE);
        view_budge              .setVisibility(View.VISIBLE);
        view_supply_size        .setVisibility(View.VISIBLE);

    }

    /**
     * Writes mData into the community rows: prices get a yuan-sign prefix, plan and service price
     * a percent suffix, and coupon a yuan suffix; e.g. plan 15 shows as "15%". Requires mData to
     * be set.
     */
    void bindCommunityData() {
        ((TextView) view_factory_price.findViewById(R.id.tv_value))
                .setText("¥" + mData.getOut_price());
        ((TextView) view_dissemination.findViewById(R.id.tv_value))
                .setText(mData.getPattern_name());
        ((TextView) view_community_commission.findViewById(R.id.tv_value))
                .setText(mData.getPlan() + "%");
        ((TextView) view_service_charge.findViewById(R.id.tv_value))
                .setText(mData.getService_price() + "%");
        ((TextView) view_coupon.findViewById(R.id.tv_value))
                .setText(mData.getCoupon() + "元");
        ((TextView) view_net_price.findViewById(R.id.tv_value))
                .setText("¥" + mData.getLast_price());
        ((TextView) view_supply_size.findViewById(R.id.tv_value))
                .setText(mData.getNums());
    }

    /**
     * Fills the live rows; the service price feeds both the budget row (yuan suffix) and the live
     * service charge row (percent suffix), and the pattern check in setOrderDetail then decides
     * which of the two is visible.
     */
    @SuppressLint("SetTextI18n")
    void bindLiveData() {
        ((TextView) view_employment.findViewById(R.id.tv_value))
                .setText(mData.getPattern_name());
        ((TextView) view_factory_price.findViewById(R.id.tv_value))
                .setText("¥" + mData.getOut_price());
        ((TextView) view_coupon.findViewById(R.id.tv_value))
                .setText(mData.getCoupon() + "元");
        ((TextView) view_live_price.findViewById(R.id.tv_value))
                .setText("¥" + mData.getLast_price());
        ((TextView) view_live_commission.findViewById(R.id.tv_value))
                .setText(mData.getPlan() + "%");
        ((TextView) view_budge.findViewById(R.id.tv_value))
                .setText(mData.getService_price() + "元");
        ((TextView) view_supply_size.findViewById(R.id.tv_value))
                .setText(mData.getNums());
        ((TextView) view_basic_charge.findViewById(R.id.tv_value))
                .setText(mData.getBasic_price() + "元");
        ((TextView) view_live_service_charge.findViewById(R.id.tv_value))
                .setText(mData.getService_price() + "%");

    }

    /**
     * Attaches the long-press handler; it is called on each non-null setConfig, replacing the
     * previous listener.
     */
    void initQrCode() {
        ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without config there is no account to show, so it requests config and returns
                // false, leaving the long press unconsumed; a later press can succeed once
                // setConfig has run.
                if (config == null) {
                    getPresenter().loadConfig();
                    return false;
                }
                HeadHuntingPopuwindows popupWindow = new HeadHuntingPopuwindows(TrafficOrderDetailActivity.this);
                popupWindow.setWechatAccount(config.getWechat());
                // The window's attribute object is set to half opacity and applied; the same
                // object is captured so the dismiss listener can set alpha back to 1.0 and apply
                // it again.
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.5f;
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lp.alpha = 1.0f;
                        getWindow().setAttributes(lp);
                    }
                });
                getWindow().setAttributes(lp);
                // Focusable so the popup receives key and touch focus while it is shown.
                popupWindow.setFocusable(true);
                popupWindow.showAtLocation((View) findViewById(R.id.ll_main), Gravity.CENTER, 0, 0);
                popupWindow.update();
                return true;
            }
        });
    }

    /**
     * View-interface callbacks that this screen leaves without effect.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void onRequestSuccess(String msg) {

    }

    @Override
    public void onRequestFailure(String msg) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setOrderDetail(TrafficOrderDetail data) {
        mData = data;

        // The data's type string overrides the intent type: "live" gives 1, "community" gives 0,
        // and anything else keeps the current type, so a -1 start with an unknown type shows only
        // the header and status.
        if (TextUtils.equals(data.getType(), "live"))     type = 1;
        if (TextUtils.equals(data.getType(), "community"))type = 0;
        if (type == 0) {
            tbTvBarTitle    .setText("社群订单详情");
            setCommunityViews();
        }
        else if (type == 1){
            tbTvBarTitle    .setText("直播订单详情");
            setLiveViews();
        }

        // Header fields are shown for every type; an empty description is replaced by placeholder
        // text.
        Glide.with(this)
                .load(data.getImage_url())
                .into(topImage);
        tvTitle.setText(data.getTitle());
        tvPrice.setText("¥" + data.getPrice());
        tvSellingPoints.setText(TextUtils.isEmpty(data.getDesc()) ? "未设置" : data.getDesc());

        if (type == 0) bindCommunityData();
        else if (type == 1) {
            bindLiveData();
            if (TextUtils.equals(data.getPattern(), "net")) { //净载模式需显示基础费-服务费
                // Other live patterns keep the budget row from setLiveViews; net swaps it for the
                // basic charge and service charge rows that bindLiveData already filled.
                view_basic_charge.setVisibility(View.VISIBLE);
                view_live_service_charge.setVisibility(View.VISIBLE);
                view_budge.setVisibility(View.GONE);
            }
        }

        // Cancel is offered by default and each status case adjusts the flags: "0" adds confirm,
        // "1" adds pay, and "2" and "3" swap cancel for back-to-list.
        boolean showCancel = true;
        boolean showPay = false;
        boolean showConfirm = false;
        boolean showBackToList = false;
        // Switching on a String needs a non-null status; a null status throws
        // NullPointerException.
        switch (data.getStatus()) {
            case "0":
                tvStatus.setText("沟通中");
                tvStatus.setBackgroundResource(R.drawable.card_619bf3_4dp);
                showConfirm = true;
                break;
            case "1":
                tvStatus.setText("待支付");
                tvStatus.setBackgroundResource(R.drawable.card_f93737_4dp);
                showPay = true;
                break;
            case "2":
                tvStatus.setText("合作中");
                tvStatus.setBackgroundResource(R.drawable.card_67c772_4dp);
                showCancel = false;
                showBackToList = true;
                break;
            case "3":
                tvStatus.setText("已完成");
                tvStatus.setBackgroundResource(R.drawable.card_aaaaaa_4dp);
                showCancel = false;
                showBackToList = true;
                break;
            // Status "4" and unknown statuses set no button flag, so the bar is hidden.
            case "4":
                tvStatus.setText("已取消");
                tvStatus.setBackgroundResource(R.drawable.card_aaaaaa_4dp);
                showCancel = false;
                break;
            default:
                showCancel = false;
                break;
        }

        //无按钮时隐藏按钮栏
        if (showCancel || showPay || showConfirm || showBackToList) {
            buttonBar.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            btnConfirm.setVisibility(showConfirm ? View.VISIBLE : View.GONE);
            btnPay.setVisibility(showPay ? View.VISIBLE : View.GONE);
            btnBackToList.setVisibility(showBackToList ? View.VISIBLE : View.GONE);
        } else {
            buttonBar.setVisibility(View.GONE);
        }

    }

    /**
     * Closes the screen whatever type and result the presenter reports.
     */
    @Override
    public void onCancelOrder(int type, String result) {
        finish();
    }

    @Override
    public void setConfig(TrafficFormConfig result) {
        // A null result leaves config null and the QR image and tip at their layout visibility, so
        // onResume and long presses ask again.
        config = result;
        if (result != null) {
            ivQrcode.setVisibility(View.VISIBLE);
            qrCodeTip.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(result.getQrcode())
                    .into(ivQrcode);
            initQrCode();
        }

    }

    @OnClick({R.id.btn_cancel, R.id.btn_pay, R.id.btn_confirm, R.id.btn_back_to_list, R.id.tb_IvReturn, R.id.button_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bar is registered for clicks, but clicks on the bar itself do nothing.
            case R.id.button_bar:
                break;
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_cancel:
                // Needs a numeric id, since Integer.valueOf throws NumberFormatException
                // otherwise, and a loaded mData for its order number; the outcome arrives in
                // onCancelOrder.
                if (!TextUtils.isEmpty(id))
                    getPresenter().cancelOrder(Integer.valueOf(id), mData.getPno());
                break;
            case R.id.btn_pay:
                // Passes the whole detail object to the payment screen; the reload in onResume
                // picks up the new status on return.
                Intent payIntent = new Intent(this, PayOrderInfoActivity.class);
                payIntent.putExtra("data",mData);
                startActivity(payIntent);
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent(this, TrafficResourceListActivity.class);
                // Sends the current type as the list's position and closes this screen; after a -1
                // start whose data type was unknown, the list receives -1.
                intent.putExtra("position", type);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_back_to_list:
                // Unlike confirm, this leaves the detail screen on the back stack.
                startActivity(new Intent(this, TrafficResourceListActivity.class));
                break;
        }
    }
}
