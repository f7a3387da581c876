/*
 * Shows a tipping screen: it loads the recipient's portrait, name, account balance and payment
 * methods through the presenter, lets the user pick a preset amount from two radio groups or type
 * a custom one, and starts payment with the chosen method. The presenter reads the amount, method,
 * type, public id and password back through the IRewardView getters. A balance payment first opens
 * a password screen, and that screen's result triggers the presenter's pay call. An Alipay order
 * is paid on a worker thread, and its result returns to mHandler on the main thread. A WeChat
 * request is sent through the IWXAPI, and each success path opens RewardSuccessActivity and
 * finishes this screen.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.GetRewardPayInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.model.PaylistBean;
import com.talvivan.www.subjects.model.pay.WechatPayInfoData;
import com.talvivan.www.subjects.payutil.IPayView;
import com.talvivan.www.subjects.payutil.alipay.AuthResult;
import com.talvivan.www.subjects.payutil.alipay.PayResult;
import com.talvivan.www.subjects.presenter.main.RewardPresenter;
import com.talvivan.www.subjects.ui.adapter.course.PayAdapter;
import com.talvivan.www.subjects.ui.view.main.IRewardView;
import com.talvivan.www.subjects.utils.GlideUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.talvivan.www.subjects.widget.MyLayoutManager;
import com.talvivan.www.subjects.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RewardActivity extends ABaseActivity<IRewardView, RewardPresenter> implements IRewardView, IPayView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.riv_portrait)
    RoundedImageView rivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money_5)
    RadioButton tvMoney5;
    @BindView(R.id.tv_money_10)
    RadioButton tvMoney10;
    @BindView(R.id.tv_money_20)
    RadioButton tvMoney20;
    @BindView(R.id.rg_one)
    RadioGroup rgOne;
    @BindView(R.id.tv_money_30)
    RadioButton tvMoney30;
    @BindView(R.id.tv_money_50)
    RadioButton tvMoney50;
    @BindView(R.id.tv_money_100)
    RadioButton tvMoney100;
    @BindView(R.id.rg_two)
    RadioGroup rgTwo;
    @BindView(R.id.tv_custom_money)
    EditText tvCustomMoney;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.btn_reward)
    Button btnReward;
    @BindView(R.id.rc_pay)
    RecyclerView rcPay;

    /**
     * Created in initWxPay and used by onWechatSuccessResult to send the payment request.
     */
    private IWXAPI wxApi;
    /**
     * Taken from the "position" extra; it is passed to every presenter call and forwarded to the
     * success screen.
     */
    private String rewardId;

    /**
     * Stays empty until the password screen returns result code 1; getPayPwd hands it to the
     * presenter.
     */
    private String balancePayPwd = "";
    /**
     * Set to "" when the extra is missing or empty, so getpublic_id does not return null.
     */
    private String public_id = "";
    private String type;
    private String pay_id;
    /**
     * Set to the first method's pay code in initView and replaced on each list click. Before
     * initView it is null, so a reward tap matches no branch and does nothing.
     */
    private String pay_method;
    private boolean isUseBalance = false;
    private boolean isUseAlipay = false;
    private boolean isUseWechat = false;

    private PayAdapter payAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        // The views must be bound before initData, which writes to the title and the RecyclerView.
        ButterKnife.bind(this);
        initData();
        initWxPay();
    }

    /**
     * Builds the WeChat API handle and passes this activity, as IPayView, to a WXPayEntryActivity
     * instance as its pay listener.
     */
    private void initWxPay() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXPayEntryActivity wxPayEntryActivity = new WXPayEntryActivity();
        wxPayEntryActivity.setWxPayListener(this);
    }

    /**
     * The reward info request fired at the end answers through onRequestSuccess, which calls
     * initView, or through onRequestFailure.
     */
    public void initData() {
        tbTvBarTitle.setText("打赏");
        rewardId = getIntent().getStringExtra("position");
        type = getIntent().getStringExtra("type");

        MyLayoutManager linearLayoutManager = new MyLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rcPay.setLayoutManager(linearLayoutManager);
        payAdapter = new PayAdapter(this);
        rcPay.setAdapter(payAdapter);

        // selectPay marks the clicked row, and the id and pay code are read from the same
        // position. The full refresh redraws the previous selection as unselected.
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter s, View view, int position) {
                payAdapter.selectPay(position);
                pay_id = payAdapter.getData().get(position).getId();
                pay_method = payAdapter.getData().get(position).getPay_code();
                payAdapter.notifyDataSetChanged();
            }
        });

        if (TextUtils.isEmpty(getIntent().getStringExtra("public_id"))) {
            public_id = "";
        } else {
            public_id = getIntent().getStringExtra("public_id");
        }

        getPresenter().OnGetReward(rewardId);
    }

    /**
     * Falls back to the default head image when head_pic is empty.
     */
    public void initView(GetRewardPayInfoData data) {
        if (TextUtils.isEmpty(data.getHead_pic())) {
            rivPortrait.setImageResource(R.mipmap.img_mine_head);
        } else {
            GlideUtil.loadImage(data.getHead_pic(), R.mipmap.img_mine_head, rivPortrait);
        }
        tvName.setText(data.getPrefixes());
        tvAccountBalance.setText(data.getUser_money());

        // Clearing both groups before any edit keeps a typed amount and a preset from being
        // checked together. The watcher also fires when onViewClicked empties this field.
        tvCustomMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                rgOne.clearCheck();
                rgTwo.clearCheck();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }
        );
        List<PaylistBean> payList = new ArrayList<>();
        payList = data.getPaylist();
        // Needs at least one payment method: an empty list throws IndexOutOfBoundsException here.
        // The first method is the default until the user clicks another row.
        pay_method = payList.get(0).getPay_code();
        payAdapter.setNewData(payList);
        payAdapter.notifyDataSetChanged();
    }

    @Override
    protected RewardPresenter createPresenter() {
        return new RewardPresenter();
    }

    @Override
    public String getPayPwd() {
        return balancePayPwd;
    }

    /**
     * Checks the six presets in a fixed order, then the trimmed custom text, and returns null when
     * none is set. With 50 checked it returns "50"; with no preset and " 12.5 " typed it returns
     * "12.5".
     */
    @Override
    public String getPrice() {
        String money = null;
        if (tvMoney5.isChecked()) {
            money = "5";
        } else if (tvMoney10.isChecked()) {
            money = "10";
        } else if (tvMoney20.isChecked()) {
            money = "20";
        } else if (tvMoney30.isChecked()) {
            money = "30";
        } else if (tvMoney50.isChecked()) {
            money = "50";
        } else if (tvMoney100.isChecked()) {
            money = "100";
        } else if (!TextUtils.isEmpty(tvCustomMoney.getText().toString().trim())) {
            money = tvCustomMoney.getText().toString().trim();
        }

        return money;
    }

    //跳转到支付密码
    private void startPayPwdActivity() {
        Intent intent = new Intent(this, InputPayPwdActivity.class);
        intent.putExtra("data", getPrice());
        startActivityForResult(intent, 0);
    }

    //跳转到成功界面
    private void startPayResultActivity(boolean isOk) {
        Intent intent = new Intent(this, RewardSuccessActivity.class);
        intent.putExtra("isOk", isOk);
        intent.putExtra("data", rewardId);
        intent.putExtra("type", type);
        startActivity(intent);
        if (isOk) {
            setResult(0, new Intent(this, CaseActivity.class));
            finish();
        }
    }

    @Override
    public void onBanlancePayResult(boolean isOk, String msg) {
        // On failure, only an exact match on the "no pay password" message offers the dialog that
        // leads to PayMentActivity.
        if (isOk) {
            startPayResultActivity(true);
        } else {
            ToastUtil.myToast(msg);
            if (TextUtils.equals(msg, "没有设置支付密码")) {
                new AlertDialog(this).builder()
                        .setGone()
                        .setTitle("提示")
                        .setMsg("您是否设置支付密码")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(RewardActivity.this, PayMentActivity.class));
                            }
                        }).show();
            }
        }
    }

    /**
     * When isOk, msg is the order string handed to the Alipay SDK; otherwise it is an error
     * message to show.
     */
    @Override
    public void onAlipayResult(boolean isOk, final String msg) {
        if (isOk) {
            // payV2 blocks until the payment UI ends, so it runs on a new thread. The result map
            // is posted with what = 1 so that mHandler handles it on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RewardActivity.this);
                    Map<String, String> result = alipay.payV2(msg, true);
                    LogUtil.error("支付宝订单", result.toString());
                    Message message = new Message();
                    message.what = 1;
                    message.obj = result;
                    mHandler.sendMessage(message);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.myToast(msg);
        }
    }

    /**
     * Copies the server's signed fields into a PayReq and registers the app id before sending.
     */
    @Override
    public void onWechatSuccessResult(WechatPayInfoData data) {
        PayReq payReq = new PayReq();
        payReq.appId = data.getAppid();
        payReq.partnerId = data.getPartnerid();
        payReq.prepayId = data.getPrepayid();
        payReq.packageValue = data.getPay_package();
        payReq.nonceStr = data.getNoncestr();
        payReq.timeStamp = data.getTimestamp();
        payReq.sign = data.getSign();
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxApi.sendReq(payReq);
    }

    @Override
    public void onWechatFailureResult(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public String gettype() {
        return type;
    }

    @Override
    public String getpublic_id() {
        return public_id;
    }

    @Override
    public String getpay_method() {
        return pay_method;
    }


    /**
     * Data that is null is ignored, so the password screen closing without an intent changes
     * nothing. Result code 0 re-enables the reward button. Code 1 stores the entered password and
     * starts the balance payment, whose answer comes back through onBanlancePayResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            switch (resultCode) {
                case 0:
                    btnReward.setEnabled(true);
                    break;
                case 1:
                    balancePayPwd = data.getStringExtra("info");
                    getPresenter().OnGetRewardPay(rewardId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestSuccess(GetRewardPayInfoData result) {
        initView(result);
    }

    /**
     * Disables the reward button after any reported request failure; only result code 0 from the
     * password screen enables it again.
     */
    @Override
    public void onRequestFailure(String msg) {
        ToastUtil.myToast(msg);
        btnReward.setEnabled(false);
    }

    @OnClick({R.id.btn_reward, R.id.tv_money_5, R.id.tb_IvReturn, R.id.tv_money_100, R.id.tv_money_50, R.id.tv_money_30,
            R.id.tv_money_20, R.id.tv_money_10})
    public void onViewClicked(View v) {
        // Hides the keyboard on every bound click, which also closes it after typing a custom
        // amount.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);

        switch (v.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            // A preset tap clears the other group and the custom field. Emptying the field fires
            // the watcher, which clears both groups, so the tapped button is checked again. For
            // example, tapping 5 while 50 is checked clears rg_two, empties the field and
            // re-checks 5.
            case R.id.tv_money_5:
                if (tvMoney5.isChecked()) {
                    rgTwo.clearCheck();
                    tvCustomMoney.setText("");
                    tvMoney5.setChecked(true);
                }
                break;
            case R.id.tv_money_10:
                if (tvMoney10.isChecked()) {
                    rgTwo.clearCheck();
                    tvCustomMoney.setText("");
                    tvMoney10.setChecked(true);
                }
                break;
            case R.id.tv_money_20:
                if (tvMoney20.isChecked()) {
                    rgTwo.clearCheck();
                    tvCustomMoney.setText("");
                    tvMoney20.setChecked(true);
                }
                break;
            // The 30/50/100 cases mirror the first three but clear rg_one instead.
            case R.id.tv_money_30:
                if (tvMoney30.isChecked()) {
                    rgOne.clearCheck();
                    tvCustomMoney.setText("");
                    tvMoney30.setChecked(true);
                }
                break;
            case R.id.tv_money_50:
                if (tvMoney50.isChecked()) {
                    rgOne.clearCheck();
                    tvCustomMoney.setText("");
                    tvMoney50.setChecked(true);
                }
                break;
            case R.id.tv_money_100:
                if (tvMoney100.isChecked()) {
                    rgOne.clearCheck();
                    tvCustomMoney.setText("");
                    tvMoney100.setChecked(true);
                }
                break;
            case R.id.btn_reward:
                // Repeated taps in quick succession are dropped before any check runs.
                if (MyUtils.isFastClick()) {
                    return;
                }
                if (!tvMoney5.isChecked() && !tvMoney10.isChecked() && !tvMoney20.isChecked() &&
                        !tvMoney30.isChecked() && !tvMoney50.isChecked() && !tvMoney100.isChecked() &&
                        TextUtils.isEmpty(tvCustomMoney.getText().toString().trim())) {
                    ToastUtil.myToast("请选择或输入打赏金额");
                    return;
                }

                // The WeChat codes only show a not-yet-available toast. A pay_method value
                // matching no branch does nothing.
                if (TextUtils.equals("alipay", pay_method)) {
                    getPresenter().OnGetRewardAliPay(rewardId);
                    LogUtil.error("=打赏====alipay阿里支付======");
                } else if (TextUtils.equals("wxpay", pay_method)) {
                    ToastUtil.myToast("微信支付暂未开通，敬请期待");
                    LogUtil.error("=打赏====wxpay微信支付======");
                } else if (TextUtils.equals("sftwxpay", pay_method)) {
                    ToastUtil.myToast("微信支付暂未开通，敬请期待");
                    LogUtil.error("=打赏====sftwxpay微信支付======");
                } else if (TextUtils.equals("usermoneypay", pay_method)) {
                    LogUtil.error("=打赏====usermoneypay余额======");
                    // Both the balance text and the price must parse as numbers, or a
                    // NumberFormatException is thrown. A balance of "12.00" against a price of
                    // "10" compares 12.0 >= 10.0 and opens the password screen.
                    if (Double.parseDouble(tvAccountBalance.getText().toString().trim()) >= Double.parseDouble(getPrice())) {
                        startPayPwdActivity();
                    } else {
                        ToastUtil.myToast("余额不足，请选择其他支付方式");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending Alipay results so none is handled after the activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        ToastUtil.cancleMyToast();
    }

    @Override
    public void alipaySuccess() {
        startPayResultActivity(true);
    }

    @Override
    public void alipayFailed() {
        ToastUtil.myToast("支付失败");
    }

    @Override
    public void wxSuccess() {
        startPayResultActivity(true);
    }

    @Override
    public void wxFailed() {
        ToastUtil.myToast("支付失败");
    }


    /**
     * Built on the thread that creates the activity, so messages from the payment thread are
     * handled on the main thread. Message what 1 carries a payment result map and what 2 an auth
     * result map.
     */
    @SuppressWarnings("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.myToast("支付成功");

                        alipaySuccess();
                    } else {
                        // Status 6001 shows a cancel toast and any other non-success status shows
                        // a failure toast. Both paths then call alipayFailed, which shows its own
                        // failure toast.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.myToast("取消支付");
                        } else {
                            ToastUtil.myToast("支付失败");
                        }
                        alipayFailed();


                    }
                    break;
                }
                // The auth code is shown in both the success and the failure toast.
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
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

}
