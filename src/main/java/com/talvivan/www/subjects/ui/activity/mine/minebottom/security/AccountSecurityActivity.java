/*
 * Shows and edits the user's account-security settings: real-name verification, phone, login and
 * payment passwords, and QQ and WeChat bindings. Each onResume asks the presenter for the
 * user-center data, and onRequestSuccess stores it in mdata and fills the status labels. Until
 * then, onViewClicked ignores every row except back. Binding runs a third-party authorization
 * through UMShareAPI, and its listeners hand the tokens to the presenter; unbinding and removing
 * verification go through a confirm dialog first. Those removal requests disable their row until
 * the result callback re-enables it, and a successful QQ or WeChat unbind reloads the data.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom.security;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.login.QQInfoData;
import com.talvivan.www.subjects.apiresult.login.WxInfoData;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAuthenticaInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.security.AccountSecurityPresenter;
import com.talvivan.www.subjects.ui.activity.main.PayMentActivity;
import com.talvivan.www.subjects.ui.view.mine.minebottom.security.IAccountSecurityView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.AlertDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户安全页面
 */
public class AccountSecurityActivity extends ABaseActivity<IAccountSecurityView, AccountSecurityPresenter> implements IAccountSecurityView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.rl_authentication)
    RelativeLayout rlAuthentication;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.rl_payment)
    RelativeLayout rlPayment;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    /**
     * Latest user-center data from onRequestSuccess; null until the first load, which is why
     * onViewClicked returns early for every row except back.
     */
    private MineUserInfoData mdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        ButterKnife.bind(this);
        tbTvBarTitle.setText("账户安全");

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only in onCreate, so the labels are refreshed after
        // returning from the phone, password and payment screens opened from here.
        getPresenter().onGetCenterInfo(this);
    }

    /**
     * Asks before removing verification; Cancel has no listener and does nothing. The row stays
     * disabled from the confirm tap until onUnAuthent or onRequestFailure re-enables it, which
     * blocks a second request.
     */
    public void unAuth() {
        new AlertDialog(this).builder().setGone().setTitle("提示").setMsg("您是否要解除认证")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rlAuthentication.setEnabled(false);
                        getPresenter().onGetUnAuth();
                    }
                }).show();
    }

    /**
     * Same confirm flow for unbinding QQ; getQQResult re-enables rlQq whatever the outcome.
     */
    public void UnQQ() {
        new AlertDialog(this).builder().setGone().setTitle("提示").setMsg("您是否要解绑QQ")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rlQq.setEnabled(false);
                        getPresenter().onGetUnQQ();
                    }
                }).show();
    }


    /**
     * Same confirm flow for unbinding WeChat; getWeixinResult re-enables rlWechat whatever the
     * outcome.
     */
    public void UnWeixin() {
        new AlertDialog(this).builder().setGone().setTitle("提示").setMsg("您是否要解绑微信")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rlWechat.setEnabled(false);
                        getPresenter().onGetUnWeixin();
                    }
                }).show();
    }

    @Override
    protected AccountSecurityPresenter createPresenter() {
        return new AccountSecurityPresenter();
    }

    //解绑微信结果
    @Override
    public void getWeixinResult(boolean flag, String msg) {
        // On success the locally held WeChat authorization is deleted and the empty listener
        // ignores how that ends; the data is then reloaded so the label and mdata switch to
        // unbound. On failure only the message is shown.
        if (flag) {
            //清除上次授权
            UMShareAPI.get(AccountSecurityActivity.this).deleteOauth(AccountSecurityActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                }
            });
            ToastUtil.myToast(msg);
            getPresenter().onGetCenterInfo(this);
            rlWechat.setEnabled(true);
        } else {
            ToastUtil.myToast(msg);
            rlWechat.setEnabled(true);
        }
    }

    //解绑QQ结果
    @Override
    public void getQQResult(boolean flag, String msg) {
        // Mirrors getWeixinResult for QQ: delete the local authorization, toast, reload, and
        // re-enable the row on both paths.
        if (flag) {
            //清除上次授权
            UMShareAPI.get(AccountSecurityActivity.this).deleteOauth(AccountSecurityActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                }
            });
            ToastUtil.myToast(msg);
            getPresenter().onGetCenterInfo(this);
            rlQq.setEnabled(true);
        } else {
            ToastUtil.myToast(msg);
            rlQq.setEnabled(true);
        }
    }


    //获取认证信息成功
    @Override
    public void getauthenticaSuccess(GetAuthenticaInfoData data) {
        //开始实名认证
        RPVerify.start(AccountSecurityActivity.this, data.getVerifyToken(), new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String audioPath) {
                // Only a pass is reported to the presenter, which then leads to
                // getauthenticaedSuccess; fail and not-audited results are only logged, so the
                // label and the user see no change.
                if (auditResult == RPResult.AUDIT_PASS) {
                    //认证通过，提交成功
                    getPresenter().onGetauthenticaSuccess();
                    LogUtil.error("认证信息", "认证成功" + code + "s1:" + audioPath);
                } else if (auditResult == RPResult.AUDIT_FAIL) {
                    LogUtil.error("认证信息", "认证失败" + code + "s1:" + audioPath);
                } else if (auditResult == RPResult.AUDIT_NOT) {
                    LogUtil.error("认证信息", "认证AUDIT_NOT" + code + "s1:" + audioPath);
                }
            }
        });
    }

    @Override
    public void getauthenticaFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    //获取认证结果成功
    @Override
    public void getauthenticaedSuccess(GetAuthenticaInfoData data) {
        // Status codes handled: -1 not verified, 1 passed, 2 failed. Only 1 changes the label, and
        // any other value does nothing.
        if (data.getVerifyStatus() == -1) {
            //未认证
            ToastUtil.myToast("未认证通过");
        } else if (data.getVerifyStatus() == 1) {
            //认证成功
            ToastUtil.myToast("认证成功");
            tvAuthentication.setText("已认证");
        } else if (data.getVerifyStatus() == 2) {
            //认证失败
            ToastUtil.myToast("认证未通过");
        }
    }

    @Override
    public void getauthenticaedFailure(String msg) {
        ToastUtil.myToast(msg);
    }

    @Override
    public void onUnAuthent(boolean flag, String msg) {
        // Re-enabled before the branch so the row works again however the removal ended.
        rlAuthentication.setEnabled(true);
        if (flag) {
            // Only the label changes here, with no reload; onViewClicked reads this label, so the
            // next tap on the row starts verification.
            tvAuthentication.setText("未认证");
        } else {
            ToastUtil.myToast(msg);
        }
    }

    @Override
    public void onRequestSuccess(MineUserInfoData mdata) {
        // Stored before the labels are filled; from here on taps on the rows are accepted.
        this.mdata = mdata;
        //实名认证状态：0=未认证
        if (TextUtils.equals("0", mdata.getAuthent_status())) {
            // Anything other than the string "0" counts as verified, including null.
            tvAuthentication.setText("未认证");
        } else {
            tvAuthentication.setText("已认证");
        }
        tvPhone.setText(mdata.getUserinfo().getMobile());
        //是否设置登录密码 1是0否
        if (0 == mdata.getSetpassword()) {
            // A value other than 0 or 1 leaves the label as it was; the payment-password label
            // below follows the same rule.
            tvLogin.setText("");
        } else if (1 == mdata.getSetpassword()) {
            tvLogin.setText("已设置");
        }
        //是否设置支付密码 1是 0否
        if (0 == mdata.getSetpaypwd()) {
            tvPayment.setText("");
        } else if (1 == mdata.getSetpaypwd()) {
            tvPayment.setText("已设置");
        }
        //微信绑定 0=未绑定 !0=已绑定
        if (0 == mdata.getBind_weixin_id()) {
            // Any nonzero id counts as bound; onViewClicked uses the same zero test to choose
            // between binding and unbinding.
            tvWechat.setText("");
        } else {
            tvWechat.setText("已绑定");
        }
        //QQ绑定 未绑定出现 0
        if (TextUtils.equals("0", mdata.getBind_qq_id())) {
            // Compared as the string "0", so a null or empty id shows as bound, and a tap on rl_qq
            // then offers unbinding.
            tvQq.setText("");
        } else {
            tvQq.setText("已绑定");
        }
    }

    @Override
    public void onRequestFailure(String msg) {
        // Also ends a failed removal of verification, so its row can be tapped again.
        rlAuthentication.setEnabled(true);
        ToastUtil.myToast(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK gets the authorization result through this forwarding; it then calls
        // authListener or qqthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles the WeChat authorization started from rl_wechat. Completion builds WxInfoData from
     * the returned map and asks the presenter to bind; error and cancel only toast and leave the
     * row enabled.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Missing keys give null fields; the WeChat user id is read under "openid", while the
            // QQ listener reads "uid".
            String uid = data.get("openid");
            String access_token = data.get("access_token");
            String name = data.get("name");
            String iconurl = data.get("iconurl");
            String unionid = data.get("unionid");
            //授权成功，绑定微信
            wxInfoData = new WxInfoData(uid, access_token, name, iconurl, unionid);
            // Kept disabled while the bind request is handed to the presenter.
            rlWechat.setEnabled(false);
            getPresenter().onGetBindWeixin(wxInfoData);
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
     * Handles the QQ authorization started from rl_qq. The unionid is not taken from the map but
     * fetched from QQ's OAuth service with the access token, and binding happens only once that
     * reply yields one.
     */
    UMAuthListener qqthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtil.error("调用开始", "1");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            String uid = data.get("uid");
            String access_token = data.get("access_token");
            String name = data.get("name");
            String iconurl = data.get("iconurl");
            qqInfoData = new QQInfoData(uid, access_token, name, iconurl);
            // Every failure branch below re-enables the row; on success it stays disabled after
            // the hand-off to onGetBindQQ.
            rlQq.setEnabled(false);
            //通过QQ接口获取unionid
            HttpRequest.build(AccountSecurityActivity.this, "https://graph.qq.com/oauth2.0/me?access_token=" + qqInfoData.getAccess_token() + "&unionid=1")
                    .addHeaders("Charset", "UTF-8")
                    .setResponseListener(new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            // The reply is read as text that contains a JSON object; a null reply,
                            // or one missing either brace, is a failure. The error argument is not
                            // inspected.
                            if (response == null || response.indexOf("{") == -1 || response.indexOf("}") == -1) {
                                ToastUtil.myToast("获取QQ信息失败");
                                rlQq.setEnabled(true);
                                return;
                            }
                            // Cuts from the first '{' to the first '}', inclusive; for example,
                            // cb({"a":"1","unionid":"U"}); yields just the object. This holds only
                            // while the object has no nested braces.
                            String json = response.substring(response.indexOf("{"), response.indexOf("}") + 1);
                            // The key is found by a plain text search. If getString still fails,
                            // the catch re-enables the row without showing a toast.
                            if (json.indexOf("unionid") != -1) {
                                try {
                                    JSONObject jsonObject1 = new JSONObject(json);
                                    qqInfoData.setUniondid(jsonObject1.getString("unionid"));
                                    getPresenter().onGetBindQQ(qqInfoData);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    rlQq.setEnabled(true);
                                }
                            } else {
                                ToastUtil.myToast("获取QQ信息失败");
                                rlQq.setEnabled(true);
                            }
                        }
                    })
                    .doGet();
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
     * Built by authListener for each WeChat bind attempt and passed to the presenter.
     */
    private WxInfoData wxInfoData;

    /**
     * Created in qqthListener's completion and finished in the HTTP callback, which adds the
     * unionid before binding.
     */
    private QQInfoData qqInfoData;


    /**
     * All seven rows route here. Each bind-or-unbind choice uses mdata or the label as last
     * loaded.
     */
    @OnClick({R.id.tb_IvReturn, R.id.rl_authentication, R.id.rl_phone, R.id.rl_login, R.id.rl_payment, R.id.rl_qq, R.id.rl_wechat})
    public void onViewClicked(View view) {
        Intent intent = null;
        // Before the first onRequestSuccess only back works; every other case below reads mdata.
        if (mdata == null && view.getId() != R.id.tb_IvReturn) {
            return;
        }
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.rl_authentication:
                // Starts verification when the label reads 未认证 or authent_status equals 认证失败;
                // otherwise offers removal. The label is checked because onUnAuthent changes only
                // the label, not mdata.
                if (TextUtils.equals("未认证", tvAuthentication.getText().toString().trim()) |
                        TextUtils.equals("认证失败", mdata.getAuthent_status())) {
                    // Fetches a verify token; getauthenticaSuccess then launches RPVerify with it.
                    getPresenter().onGetauthentica();
                } else {
                    unAuth();
                }
                break;
            case R.id.rl_phone:
                // With no mobile on file, the phone screen opens without the "data" extra.
                if (TextUtils.isEmpty(mdata.getUserinfo().getMobile())) {
                    startActivity(new Intent(this, ChangePhoneActivity.class));
                } else {
                    intent = new Intent(this, ChangePhoneActivity.class);
                    intent.putExtra("data", mdata.getUserinfo().getMobile());
                    startActivity(intent);
                }
                break;
            case R.id.rl_login:
                intent = new Intent(this, ChangePWDActivity.class);
                // The mobile number is passed under the key "position", here and for the payment
                // screen.
                intent.putExtra("position", mdata.getUserinfo().getMobile());
                startActivity(intent);
                break;
            case R.id.rl_payment:
                intent = new Intent(this, PayMentActivity.class);
                intent.putExtra("position", mdata.getUserinfo().getMobile());
                startActivity(intent);
                break;
            case R.id.rl_qq:
                // Authorizes and binds when the QQ id is the string "0", otherwise asks to unbind;
                // the WeChat row does the same with a numeric 0.
                if (TextUtils.equals("0", mdata.getBind_qq_id())) {
                    UMShareAPI.get(AccountSecurityActivity.this).getPlatformInfo(this, SHARE_MEDIA.QQ, qqthListener);
                } else {
                    UnQQ();
                }
                break;
            case R.id.rl_wechat:
                if (0 == mdata.getBind_weixin_id()) {
                    UMShareAPI.get(AccountSecurityActivity.this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    UnWeixin();
                }
                break;
        }
    }


}
