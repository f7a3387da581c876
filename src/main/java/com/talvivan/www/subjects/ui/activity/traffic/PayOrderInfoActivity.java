/*
 * Shows the amount due for a traffic order, lists the available payment methods and starts an
 * Alipay or WeChat payment with the chosen one. onCreate reads the order from the intent, picks
 * which price to show, wires up the method list and asks the presenter for the methods, which
 * arrive in onPayListSuccessResult. Tapping pay sends the order id, order number and pay_method to
 * the presenter, whose replies arrive in onAlipayResult or onWechatSuccessResult. Alipay runs on a
 * worker thread and reports back through mHandler, while WeChat success arrives through wxSuccess.
 * Both success paths open PaymentResultActivity with the shown amount and close this screen.
 */
package com.talvivan.www.subjects.ui.activity.traffic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.PaylistBean;
import com.talvivan.www.subjects.model.traffic.PayOrder;
import com.talvivan.www.subjects.model.traffic.TrafficOrderDetail;
import com.talvivan.www.subjects.payutil.IPayView;
import com.talvivan.www.subjects.payutil.alipay.AuthResult;
import com.talvivan.www.subjects.payutil.alipay.PayResult;
import com.talvivan.www.subjects.presenter.traffic.PayOrderInfoPresenter;
import com.talvivan.www.subjects.ui.adapter.course.PayAdapter;
import com.talvivan.www.subjects.ui.view.traffic.IPayOrderInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view, receiving payment methods and payment orders, and as the
 * IPayView listener that receives WeChat payment outcomes.
 */
public class PayOrderInfoActivity extends ABaseActivity<IPayOrderInfoView, PayOrderInfoPresenter>
        implements IPayOrderInfoView, IPayView {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_IvReturn_black)
    ImageView tbIvReturnBlack;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Amount string shown in tvMoney and passed to the result screen; it stays null if the intent
     * carried no order.
     */
    private String money;
    private TrafficOrderDetail data;
    private PayAdapter payAdapter;
    /**
     * pay_method is the pay code sent with the pay request; it starts as the first listed method
     * and changes when a row is tapped.
     */
    private String pay_id, pay_method;

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI wxApi;

    @Override
    protected PayOrderInfoPresenter createPresenter() {
        return new PayOrderInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_ffffff), 0);
        setContentView(R.layout.activity_pay_order_info);
        ButterKnife.bind(this);
        toolbar.setBackgroundColor(Color.WHITE);
        tbTvBarTitle.setText("支付订单");
        tbTvBarTitle.setTextColor(Color.BLACK);
        tbIvReturn.setVisibility(View.GONE);
        tbIvReturnBlack.setVisibility(View.VISIBLE);

        // The order must arrive under the key "data"; without it no amount is shown.
        data = getIntent().getParcelableExtra("data");
        if (data != null) {
            money = data.getService_price();
            // Net orders show basic_price instead of service_price, so a "net" order with service
            // 30 and basic 25 displays 25.
            if (TextUtils.equals(data.getPattern(), "net")) {
                money = data.getBasic_price();
            }
            tvMoney.setText(money);
        }

        payAdapter = new PayAdapter(this);
        rvPay.setAdapter(payAdapter);
        // A tap highlights the row in the adapter and stores its pay code, so the next pay click
        // uses that method.
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                payAdapter.selectPay(position);
                pay_id = payAdapter.getData().get(position).getId();
                pay_method = payAdapter.getData().get(position).getPay_code();
            }
        });

        // Run before the list request so that wxApi exists before any WeChat payment order can
        // come back.
        initWxPay();

        getPresenter().getPayInfo();
    }


    /**
     * Passes the success flag and amount to the result screen; this activity finishes only when
     * isOk is true, so on false the user comes back here.
     */
    private void startPayResultActivity(boolean isOk) {
        Intent intent = new Intent(this, PaymentResultActivity.class);
        intent.putExtra("isOk", isOk);
        intent.putExtra("money", money);
        startActivity(intent);
        if (isOk) {
            finish();
        }
    }

    //微信支付部分特殊处理
    private void initWxPay() {
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        // Hands this activity to a WXPayEntryActivity instance as its pay listener, which is how
        // wxSuccess and wxFailed are meant to be reached.
        WXPayEntryActivity wxPayEntryActivity = new WXPayEntryActivity();
        wxPayEntryActivity.setWxPayListener(this);
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.myToast("支付成功");
                        startPayResultActivity(true);
                    } else {
                        // Every status other than success or 6001 gets the generic failure toast;
                        // in both cases the user stays here and can pay again.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.myToast("取消支付");
                        } else {
                            ToastUtil.myToast("支付失败");
                        }
                    }
                    break;
                case 2:
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus2 = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus2, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.myToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.myToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    /**
     * Both back icons close the screen; pay sends the order id, the order number and the currently
     * selected pay code.
     */
    @OnClick({R.id.tb_IvReturn, R.id.tb_IvReturn_black, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
            case R.id.tb_IvReturn_black:
                finish();
                break;
            case R.id.btn_pay:
                getPresenter().pay(data.getId(), data.getPno(), pay_method);
                break;
        }
    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void onRequestSuccess(String toastMsg) {

    }

    @Override
    public void onRequestFailure(String failMsg) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideEmpty() {

    }

    @Override
    public void onPayListSuccessResult(List<PaylistBean> beanList) {
        new ArrayList<>();
        // Presets the first method's code so that pay works without a tap; it does not call
        // selectPay, so any highlight comes from the adapter.
        pay_method = beanList.get(0).getPay_code();
        payAdapter.setNewData(beanList);
        payAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPayListFailure(String failMsg) {
        ToastUtil.myToast(failMsg);
    }

    /**
     * When status is true, msg is the order string for the Alipay SDK; when it is false, msg is an
     * error text shown as a toast.
     */
    @Override
    public void onAlipayResult(boolean status, String msg) {
        if (status) {
            final String orderInfo = msg;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayOrderInfoActivity.this);
                    // payV2 blocks until the Alipay flow returns, which is why it runs on its own
                    // thread and not on the UI thread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    LogUtil.error("支付宝订单", result.toString());
                    // what 1 routes the result map to the Alipay pay branch of mHandler, on the
                    // main thread.
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中发起支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onWechatSuccessResult(PayOrder request) {
        // Copies each field of the PayOrder reply into the WeChat request unchanged, so the
        // server-computed sign still matches the values.
        PayReq req = new PayReq();
        req.appId = request.getAppid();
        req.partnerId = request.getPartnerid();
        req.prepayId = request.getPrepayid();
        req.packageValue = request.getPay_package();
        req.nonceStr = request.getNoncestr();
        req.timeStamp = request.getTimestamp();
        req.sign = request.getSign();
        // 将该app注册到微信
        wxApi.registerApp(WX_APP_ID);
        // The outcome does not come back from this call; it arrives later through wxSuccess or
        // wxFailed.
        wxApi.sendReq(req);
    }

    @Override
    public void alipaySuccess() {

    }

    @Override
    public void alipayFailed() {

    }

    @Override
    public void wxSuccess() {
        // WeChat success leads to the same result screen as Alipay success and closes this screen.
        startPayResultActivity(true);
    }

    @Override
    public void wxFailed() {

    }
}
