/*
 * Runs the reward-withdrawal screen: it shows the withdrawable reward balance from the user data
 * passed in, asks the presenter whether a WEIXIN account is bound, and lets the user bind one
 * through UMShareAPI authorization. A withdrawal passes a minimum-amount check and a fee
 * confirmation dialog. It then either offers to set a pay password or opens InputPayPwdActivity,
 * whose result triggers the presenter's withdrawal call. After the user leaves to set a password,
 * onStart requests fresh center data, and centerData puts an arriving center-data event into mData
 * so the next confirmation sees the updated flag. A success panel hides itself through a
 * four-second countdown.
 */
package com.talvivan.www.subjects.ui.activity.mine.minetop.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.apiresult.login.WxInfoData;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.http.PublicHttpRequest;
import com.talvivan.www.subjects.model.BindWXInfo;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.pay.WechatPayInfoData;
import com.talvivan.www.subjects.presenter.mine.minetop.reward.RewardWithdrawaPresenter;
import com.talvivan.www.subjects.ui.activity.main.InputPayPwdActivity;
import com.talvivan.www.subjects.ui.activity.main.PayMentActivity;
import com.talvivan.www.subjects.ui.view.mine.minetop.reward.IRewardWithdrawaView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.ViewTools;
import com.talvivan.www.subjects.widget.AlertDialog;
import com.zhouyou.http.model.HttpParams;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RewardWithdrawaActivity extends ABaseActivity<IRewardWithdrawaView, RewardWithdrawaPresenter> implements IRewardWithdrawaView {
    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.et_reward)
    EditText etReward;
    @BindView(R.id.reward_balance_tips)
    TextView rewardBalanceTips;  //可提现余额描述
    @BindView(R.id.reward_bind_wx)
    TextView rewardBindWX;  //绑定微信或更换绑定微信
    @BindView(R.id.reward_wx_nick)
    TextView rewardWXNick;  //微信昵称
    @BindView(R.id.layout_success)
    View layout_success;
    @BindView(R.id.success_time)
    TextView successTime;

    /**
     * User data from the "data2" extra, or replaced by centerData; setData reads userInfo and
     * isSetPayPwd from it, and the fee dialog reads the password flag from it again on confirm.
     */
    private MineUserInfoData mData;
    private MineUserInfoData.UserinfoBean userInfo;
    private WxInfoData wxInfoData; //微信授权返回的数据
    /**
     * Auto-closes the success panel: it ticks every second for 4000 ms, shows whole seconds left
     * by integer division (2999 ms shows 2) and hides layout_success on finish; openSuccessLayout
     * starts it, and a manual close or onDestroy cancels it.
     */
    private CountDownTimer close_DownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            ViewTools.setViewValue(successTime, String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            ViewTools.setGone(layout_success, true);
        }
    };
    /**
     * Binding flag that gates withdrawal: 0 until isBindWX reports is_bind 1, and only that method
     * changes it.
     */
    private int bindWXInt = 0;
    /**
     * Password returned by InputPayPwdActivity in onActivityResult and handed out through
     * getPayPwd.
     */
    private String balancePayPwd = "";
    private int isSetPayPwd = 0; //是否设置过支付密码 1设置过 0未设置过
    /**
     * Set when the user leaves for PayMentActivity to create a pay password; onStart uses it once
     * to refresh center data on return.
     */
    private boolean goSetPayPwd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_withdrawa);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMsgEvent receives events only
        // between the two.
        EventBus.getDefault().register(this);
        ViewTools.setViewValue(tbTvBarTitle, "打赏提现");
        initData();
    }

    private void openSuccessLayout() {
        ViewTools.setGone(layout_success, false);
        close_DownTimer.start();
    }

    @Override
    protected RewardWithdrawaPresenter createPresenter() {
        return new RewardWithdrawaPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs only on the first onStart after setPayPwd sent the user away; the flag is cleared
        // first so later restarts do not repeat the request.
        if (goSetPayPwd) {
            goSetPayPwd = false;
            HttpParams params = new HttpParams();
            AccountInfoData accountInfoData = getUserInfo();  //判断是否登陆过
            // With no stored account the request is still sent, just without user_id and token.
            if (accountInfoData != null) {
                String user_id = accountInfoData.getUser_id();
                String token = accountInfoData.getToken();
                params.put("user_id", user_id);
                params.put("token", token);
            }
            PublicHttpRequest.getInstance().getCenterData(params);
        }
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mData = (MineUserInfoData) intent.getSerializableExtra("data2");
            setData();
        }
        // Binding status is queried whether or not intent data arrived.
        getPresenter().isBindWX();
    }

    private void setData() {
        if (mData != null) {
            userInfo = mData.getUserinfo();
            isSetPayPwd = mData.getSetpaypwd();
        }
        if (userInfo != null) {
            // An empty reward_money is shown as 0 in the balance tip.
            String reward_money = TextUtils.isEmpty(userInfo.getReward_money())?"0":userInfo.getReward_money();
            ViewTools.setViewValue(rewardBalanceTips, "可提现打赏余额" + reward_money + "元");
        }
    }

    @OnClick({R.id.tb_IvReturn, R.id.reward_bind_wx,R.id.btn_look_record
            , R.id.btn_reward_withdrawal, R.id.layout_close, R.id.btn_submit
            , R.id.success_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.reward_bind_wx:  //绑定微信

                // Starts WEIXIN authorization; the outcome arrives in authListener, whose
                // onComplete hands the profile to the presenter for binding.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.layout_close:  //清空input
                ViewTools.setViewValue(etReward,"");
                break;
            case R.id.btn_reward_withdrawal:  //打赏提现
                if (bindWXInt == 0) {
                    ToastUtil.myToast("请先绑定微信");
                } else {
                    String payMoney = getPayMoney();
                    // BigDecimal compareTo gives -1 only for amounts under 5, so 4.99 is refused
                    // and exactly 5 passes; blank or "." input has already become "0" in
                    // getPayMoney and is refused too.
                    if (new BigDecimal(payMoney).compareTo(new BigDecimal("5")) <= -1) {
                        ToastUtil.myToast("提现金额不能小于5元");
                    }else{
                        new AlertDialog(this).builder().setGone()
                                .setTitle("温馨提示")
                                .setMsg("提现君臣论将收取1%手续费(我方收取)，是否继续提现？").setNegativeButton("取消", null).setCancelable(false)
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The flag is read again at confirm time because
                                        // centerData may have replaced mData after the user set a
                                        // password.
                                        if (mData != null) {
                                            isSetPayPwd = mData.getSetpaypwd();
                                        }
                                        if (isSetPayPwd == 0) {
                                            setPayPwd();
                                        } else {
                                            startPayPwdActivity();
                                        }
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.success_close:
            // Closing the panel by hand also cancels the countdown so its onFinish does not fire
            // later.
            case R.id.btn_submit:  //提现成功
                ViewTools.setGone(layout_success, true);
                if (close_DownTimer != null) {
                    close_DownTimer.cancel();
                }
                break;
            case R.id.btn_look_record://查看记录
                Intent intent = new Intent(this, CashWithdrawalRecordActivity.class);
                // The record screen opens with isBoolean false and this screen finishes, so going
                // back does not return here.
                intent.putExtra("isBoolean", false);
                startActivity(intent);
                finish();
                break;
        }
    }


    @Override
    public void onRequestFailure(String result) {
        if (!TextUtils.isEmpty(result)) {
            ToastUtil.myToast(result);
        }
    }

    @Override
    public void isBindWX(BindWXInfo bindWXInfo) {
        if (bindWXInfo != null) {
            if (bindWXInfo.getIs_bind() == 1) { //是否绑定微信 0未绑定微信 1已绑定微信
                bindWXInt = 1;
                ViewTools.setGone(rewardBindWX, true);  //隐藏微信绑定文字
                // A missing nickname leaves only the prefix shown rather than the text null.
                String nickname = TextUtils.isEmpty(bindWXInfo.getNickname())?"":bindWXInfo.getNickname();
                ViewTools.setViewValue(rewardWXNick, "昵称：" + nickname);  //显示微信昵称文字
            } else {
                ViewTools.setGone(rewardBindWX, false);  //显示微信绑定文字
            }
        }else{
            ViewTools.setGone(rewardBindWX, false);  //显示微信绑定文字
        }
    }

    @Override
    public void getWeixinResult(boolean bindWeixin, String msg) {
        // The stored WEIXIN authorization is deleted whatever the result; on success the binding
        // status is queried again so the nickname can appear and bindWXInt can become 1.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        if (bindWeixin) {
            ToastUtil.myToast(msg);
            getPresenter().isBindWX();
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(WechatPayInfoData result) {

    }

    @Override
    public String getPayPwd() {
        return balancePayPwd;
    }

    @Override
    public String getPayMoney() {
        String payMoney = "0";
        if (etReward != null) {  //打赏金额
            payMoney = etReward.getText().toString();
            if (TextUtils.isEmpty(payMoney) || payMoney.equals(".")){
                payMoney = String.valueOf(0);
            }
        }
        return payMoney;
    }

    @Override
    public void withdrawalSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Success is detected by the message containing "成功"; any other non-empty message is
            // only toasted, and an empty one is ignored.
            if (msg.contains("成功")) {
                openSuccessLayout();
            } else {
                ToastUtil.myToast(msg);
            }
        }
    }

    /**
     * Sends the amount after a BigDecimal-to-double round trip, so "12.50" arrives as "12.5"; an
     * amount of "0" leaves the data extra out, and request code 0 is the one onActivityResult
     * checks.
     */
    private void startPayPwdActivity() {
        String payMoney = getPayMoney();
        Intent intent = new Intent(this, InputPayPwdActivity.class);
        if (!TextUtils.equals(payMoney,"0")) {
            intent.putExtra("data", String.valueOf(new BigDecimal(payMoney).doubleValue()));
        }
        intent.putExtra("data2", "打赏提现");
        startActivityForResult(intent, 0);
    }

    private void setPayPwd(){
        new AlertDialog(this).builder().setGone()
                .setTitle("提示").setMsg("您是否设置支付密码")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before leaving, so onStart refreshes center data when this screen
                        // comes back.
                        goSetPayPwd = true;
                        startActivity(new Intent(RewardWithdrawaActivity.this, PayMentActivity.class));
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 1 triggers a withdrawal; the password is stored first so
        // getPayPwd returns it during the withdrawal call.
        if (data != null) {
            if (requestCode == 0 && resultCode == 1) {
                balancePayPwd = data.getStringExtra("info");
                getPresenter().withdrawal();
            }
        }
    }

    /**
     * 微信登录
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (null != data) {
                String openid = data.get("openid");
                String accesstoken = data.get("access_token");
                String name = data.get("name");
                String iconurl = data.get("iconurl");
                String unionid = data.get("unionid");
                wxInfoData = new WxInfoData(openid, accesstoken, name, iconurl, unionid);

                getPresenter().onGetBindWeixin(wxInfoData);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.myToast("登录失败！");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.myToast("取消登录！");
        }
    };

    /**
     * 接收EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(EventType msg) {
        LogUtil.error(MyApplication.TAG, "==eventbus==RewardWithdrawaActivity===>");
        String id = msg.getId();
        String content = msg.getContent();
        // Events that arrive after the activity is destroyed are logged and dropped.
        if (ViewTools.isDestroy(this)) {
            LogUtil.error(MyApplication.TAG, "==eventbus==RewardWithdrawaActivity===>活动页面也销毁");
            return;
        } else {
            // Only the center-data event id is handled; other ids do nothing.
            switch (id) {
                case "event_get_center_data":  //刷新个人中心数据
                    centerData(content);
                    break;
            }
        }
    }

    /**
     * Parses the event content as a ReqResult of MineUserInfoData and applies it only when ret is
     * 200 and the inner code is 0, replacing mData and refreshing the balance tip and isSetPayPwd.
     */
    private void centerData(String content){
        ReqResult reqResult = JSONObject.parseObject(content,new TypeReference<ReqResult<MineUserInfoData>>() {});
        if (reqResult.getRet() == 200) {
            ReqData reqData = reqResult.getData();
            if (reqData.getCode() == 0) {
                mData = (MineUserInfoData) reqData.getInfo();
                LogUtil.error("", "==eventbus==>" + new Gson().toJson(mData));
                setData();
            }
        }
    }
    /**
     * 解除注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling here stops pending ticks from touching views after the screen is gone.
        if (close_DownTimer != null) {
            close_DownTimer.cancel();
        }
    }
}
