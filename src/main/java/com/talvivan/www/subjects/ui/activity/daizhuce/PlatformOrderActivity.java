/*
 * Lets the user confirm and pay an order for a store-registration platform item. The item is a
 * PlatformInfoBean read from the launching intent; its icon, name, price and number are shown, and
 * the payment options are listed in a StorePayAdapter. Picking an option sets pay_id and
 * pay_method. Submit either sends the payment request at once, or, for account balance, checks the
 * balance and opens a pay-password screen whose answer comes back through onActivityResult. When
 * sendPaying succeeds, the result starts an Alipay task on a worker thread (reported back through
 * mHandler), builds a WeChat PayReq, or opens the success screen directly.
 */
package com.talvivan.www.subjects.ui.activity.daizhuce;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.model.PaylistBean;
import com.talvivan.www.subjects.model.daizhuce.PlatformInfoBean;
import com.talvivan.www.subjects.model.pay.WechatPayInfoData;
import com.talvivan.www.subjects.payutil.IPayView;
import com.talvivan.www.subjects.payutil.alipay.AuthResult;
import com.talvivan.www.subjects.payutil.alipay.PayResult;
import com.talvivan.www.subjects.presenter.protocol.daizhuce.ProtocolRegisterStoreGetRegisterStoreSecondStep;
import com.talvivan.www.subjects.ui.adapter.daizhuce.StorePayAdapter;
import com.talvivan.www.subjects.utils.ActivityUtils;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.wxapi.WXPayEntryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.base.app.activity.BaseTitleActivity;
import org.base.app.network.ProtocolAppBase;
import org.base.app.utils.GlideImageLoadUtils;

public class PlatformOrderActivity extends BaseTitleActivity implements IPayView {

    /**
     * Used both to create wxApi and to register the app before each WeChat request, so the two
     * calls always use the same id.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Message codes that mHandler switches on. The Alipay worker thread in sendPaying posts
     * SDK_PAY_FLAG, and nothing in this class posts SDK_AUTH_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @BindView(R.id.activity_platform_order_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_platform_order_icon)
    ImageView mIvIcon;
    @BindView(R.id.activity_platform_order_name)
    TextView mTvName;
    @BindView(R.id.activity_platform_order_price)
    TextView mTvPrice;
    @BindView(R.id.activity_platform_order_hire_sn)
    TextView mTvHireSn;
    private StorePayAdapter mStorePayAdapter;
    /**
     * Set from the "info" extra in initActionBarData. initViews and initData dereference it
     * without a null check, so the launching intent must carry it.
     */
    private PlatformInfoBean mBean;
    /**
     * Code of the chosen payment option. It is read again when the server answers, so it picks the
     * branch in sendPaying's onSuccess as well as in onViewClicked.
     */
    private String pay_id;
    private String pay_method;
    /**
     * Order price as a string. It must parse as a BigDecimal for the balance check, and it is
     * passed on to the success screen.
     */
    private String total_price;
    private String mId;
    /**
     * Request currently in flight. Both callbacks reset it to null once they finish.
     */
    private ProtocolRegisterStoreGetRegisterStoreSecondStep mProtocolRegisterStoreGetRegisterStoreSecondStep;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_platform_order;
    }

    @Override
    public String setPagerName() {
        return "店铺代注册-确定订单";
    }

    @Override
    protected void initActionBarData() {
        setTitle("确定订单");
        // initViews and initData both read mBean, so it is loaded here.
        mBean = (PlatformInfoBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initViews() {
        GlideImageLoadUtils.displayImage(this, mBean.getIcon_url(), mIvIcon, GlideImageLoadUtils.getLoadingOptions());
        ViewTools.setViewValue(mTvName, mBean.getPlatform_name());
        ViewTools.setViewValue(mTvPrice, "￥" + mBean.getPrice());
        ViewTools.setViewValue(mTvHireSn, mBean.getHire_sn());
        MyLayoutManager linearLayoutManager = new MyLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager (linearLayoutManager);
        mStorePayAdapter = new StorePayAdapter(this);
        mRecyclerView.setAdapter(mStorePayAdapter);
        // A tap stores the tapped option's id and pay code and asks the adapter to mark that row
        // as selected.
        mStorePayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                pay_id = mStorePayAdapter.getData().get(position).getId();
                pay_method = mStorePayAdapter.getData().get(position).getPay_code();
                mStorePayAdapter.selectPay(position);
            }
        });
        // Creates the WeChat API handle and passes this activity as the IPayView to
        // WXPayEntryActivity, so that wxSuccess and wxFailed can report WeChat results here.
        initWxPay();
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the adapter built in initViews, so initViews has to run before this.
        total_price = mBean.getPrice();
        mId = mBean.getId();
        mStorePayAdapter.setTotalPrice(total_price);
        List<PaylistBean> mPaylistBeans = new ArrayList<>();
        // Only one option is built here: the account balance, with code "usermoneypay", carrying
        // the user's current balance.
        PaylistBean paylistBean = new PaylistBean("0", "账户余额", "usermoneypay", "账户余额", mBean.getUser_money());
        mPaylistBeans.add(paylistBean);
        mStorePayAdapter.setNewData(mPaylistBeans);
        // Pre-selects the first option, so submit works without a tap on the list.
        pay_id = mPaylistBeans.get(0).getId();
        pay_method = mPaylistBeans.get(0).getPay_code();
    }

    private void initWxPay() {
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID);
        new WXPayEntryActivity().setWxPayListener(this);
    }

    private IWXAPI wxApi;

    @OnClick({R.id.activity_platform_order_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_platform_order_submit:
                // Guards against an empty pay_method, which would occur if no option was set.
                if (TextUtils.isEmpty(pay_method)) {
                    ToastUtil.myToast("请选择支付方式");
                } else if (TextUtils.equals("alipay", pay_method)) {
                    // Alipay and both WeChat codes send the request at once. balancePayPwd is ""
                    // unless a password came back earlier.
                    sendPaying(mId, pay_method, balancePayPwd, "1");
                } else if (TextUtils.equals("wxpay", pay_method)) {
                    sendPaying(mId, pay_method, balancePayPwd, "1");
                } else if (TextUtils.equals("sftwxpay", pay_method)) {
                    sendPaying(mId, pay_method, balancePayPwd, "1");
                } else if (TextUtils.equals("usermoneypay", pay_method)) {
                    // Example: total_price "99.00" and user_money " 120.5 " trim to 120.5, which
                    // is at least 99.0, so the password screen opens; with "80" a toast is shown
                    // instead. A non-numeric value throws NumberFormatException.
                    BigDecimal money = new BigDecimal(total_price);
                    double usermoney = Double.parseDouble(mBean.getUser_money().trim());
                    if (usermoney >= money.doubleValue()) {
                        startPayPwdActivity();
                    } else {
                        ToastUtil.myToast("余额不足，请选择其他支付方式");
                    }
                }
                break;
        }
    }


    //无论微信支付还是支付宝支付，成功后的实现都是统一的界面，所以统一接口再进行实现
    @Override
    public void alipaySuccess() {
        // Opens the success screen with the order id and price, then finishes so that Back does
        // not return to this paid order.
        ActivityUtils.startPlatformOrderSuccessActivity(this, mId, total_price);
        closeDlgLoading();
        finish();
    }

    @Override
    public void alipayFailed() {
        // Only the loading dialog is closed; the page stays open so the user can try again.
        closeDlgLoading();
    }

    @Override
    public void wxSuccess() {
        ActivityUtils.startPlatformOrderSuccessActivity(this, mId, total_price);
        closeDlgLoading();
        finish();
    }

    @Override
    public void wxFailed() {
        closeDlgLoading();
    }


    /**
     * 根据下单返回的数据调起微信支付
     */
    private void onWechatSuccessResult(WechatPayInfoData info) {
        // A null result means the server reply did not parse into WechatPayInfoData.
        if (info == null) {
            ToastUtil.myToast("下单失败！");
            closeDlgLoading();
            return;
        }

        // Passing the timestamp through BigDecimal.toPlainString keeps it as plain digits; for
        // example, 1.5E9 becomes 1500000000.
        BigDecimal bigDecimal = new BigDecimal(info.getTimestamp());

        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPay_package();
        req.nonceStr = info.getNoncestr();
        req.timeStamp = bigDecimal.toPlainString();
        req.sign = info.getSign();
        // Registers the app id before every send rather than once at setup.
        wxApi.registerApp(WECHAT_APP_ID);
        wxApi.sendReq(req);
    }

    private void startPayPwdActivity() {
        // The password entered there comes back to onActivityResult with requestCode 0 and
        // resultCode 1.
        ActivityUtils.startInputPayPwdActivity(this, total_price, true, false);
    }

    /**
     * Created at field initialisation on the UI thread, so the toasts and the pay callbacks posted
     * by the Alipay worker thread run on that thread.
     */
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // "9000" leads to alipaySuccess. "6001" shows a cancel toast and any other
                    // status a failure toast, and both of those then call alipayFailed.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.myToast("支付成功");
                        alipaySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.myToast("取消支付");

                        } else {
                            ToastUtil.myToast("支付失败");
                        }
                        alipayFailed();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Counts as success only when the status is "9000" and the result code is
                    // "200". Either way, the auth code is shown in a toast.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtil.myToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.myToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Empty until the password screen returns one. After that it is kept and sent with every later
     * payment request.
     */
    private String balancePayPwd = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Any other request or result code, or a missing Intent, is ignored, so cancelling the
            // password screen sends nothing.
            if (requestCode == 0 && resultCode == 1) {
                balancePayPwd = data.getStringExtra("info");
                sendPaying(mId, pay_method, balancePayPwd, "1");
            }
        }
    }


    private void sendPaying(String id, String payment, String balancePayPwd, String code) {
        // The dialog is closed later by the callbacks: directly for errors and balance payments,
        // and through the alipay or wx callbacks for SDK payments.
        showDloLoading("支付中...");
        mProtocolRegisterStoreGetRegisterStoreSecondStep = new ProtocolRegisterStoreGetRegisterStoreSecondStep(
                this, id, payment, balancePayPwd, code, new ProtocolAppBase.IProtocolListener() {
            @Override
            public void onSuccess(String msg, String resultData) {
                LogUtil.error("PlatformOrderActivity", "+++sendPaying++onSuccess++++++++:" + msg + "||" + JsonUtil.decodeUnicode(resultData));
                // Skips all UI work if the page is already finishing when the response arrives.
                if (PlatformOrderActivity.this != null && !PlatformOrderActivity.this.isFinishing()) {//Activity未销毁
                    // The server can report failure inside a successful response; a message
                    // containing "支付失败" is shown and handling stops.
                    if (msg.contains("支付失败")) {
                        ToastUtil.myToast(msg);
                        closeDlgLoading();
                        return;
                    }
                    if (TextUtils.equals("alipay", pay_method)) {
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PlatformOrderActivity.this);
                                // Double quotes are stripped and unicode escapes decoded before
                                // the string goes to payV2 as the order info. payV2 blocks until
                                // the user finishes, which is why it runs on payThread.
                                Map<String, String> result = alipay.payV2(JsonUtil.decodeUnicode(resultData.replace("\"", "")), true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (TextUtils.equals("wxpay", pay_method)) {
                        // Both WeChat codes parse the decoded reply into WechatPayInfoData and
                        // pass it on to start the WeChat app.
                        WechatPayInfoData info = GsonUtil.jsonToBean(JsonUtil.decodeUnicode(resultData), WechatPayInfoData.class);
                        onWechatSuccessResult(info);
                    } else if (TextUtils.equals("sftwxpay", pay_method)) {
                        WechatPayInfoData info = GsonUtil.jsonToBean(JsonUtil.decodeUnicode(resultData), WechatPayInfoData.class);
                        onWechatSuccessResult(info);
                    } else if (TextUtils.equals("usermoneypay", pay_method)) {
                        // A balance payment is settled by the server alone, so the success screen
                        // opens directly.
                        ActivityUtils.startPlatformOrderSuccessActivity(PlatformOrderActivity.this, id, total_price);
                        closeDlgLoading();
                        finish();
                    }
                }
                // Cleared whether or not the page was still active.
                mProtocolRegisterStoreGetRegisterStoreSecondStep = null;
            }

            @Override
            public void onFailure(int status, boolean logout, String msg) {
                LogUtil.error("PlatformOrderActivity", "+++sendPaying++onFailure++++++++:" + status + "||" + msg);
                if (PlatformOrderActivity.this != null && !PlatformOrderActivity.this.isFinishing()) {//Activity未销毁
                    // Only this exact message opens a dialog that offers to go to payment
                    // settings. Every other failure message is shown as a toast.
                    if (TextUtils.equals(msg, "没有设置支付密码")) {
                        new AlertDialog(PlatformOrderActivity.this).builder().setGone()
                                .setTitle("提示").setMsg("您是否设置支付密码")
                                .setNegativeButton("取消", null).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ActivityUtils.startPayMentActivity(PlatformOrderActivity.this);
                            }
                        }).show();
                    } else {
                        ToastUtil.myToast(msg);
                    }
                    closeDlgLoading();
                }
                mProtocolRegisterStoreGetRegisterStoreSecondStep = null;
            }
        });
        // Posted only after the listener is attached in the constructor above.
        mProtocolRegisterStoreGetRegisterStoreSecondStep.postRequest();
    }

}
