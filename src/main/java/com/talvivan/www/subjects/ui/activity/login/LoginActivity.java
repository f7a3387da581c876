/*
 * Runs the login screen, offering phone login, phone registration, WeChat login and QQ login, with
 * the third-party logins going through UMShareAPI. A successful third-party authorization puts the
 * profile into WxInfoData or QQInfoData and disables that button. It then hands the profile to
 * LoginPresenter; QQ first makes an extra HTTP GET to obtain a unionid. The presenter answers
 * through the ILoginView callbacks. For an existing user ("0") the account is saved, an
 * "event_on_login" EventBus event is posted and the screen finishes; for a new user ("1")
 * BindPhoneActivity opens with the profile. Third-party login only proceeds once the agreement
 * checkbox flag `select` is on, and a privacy dialog appears until the user accepts it once.
 */
package com.talvivan.www.subjects.ui.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.r0adkll.slidr.Slidr;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.apiresult.login.QQInfoData;
import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.apiresult.login.WxInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.login.LoginPresenter;
import com.talvivan.www.subjects.ui.view.login.ILoginView;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.widget.dialog.PrivacyStatementDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.anylayer.Layer;

/**
 * View half of the MVP pair: createPresenter supplies the LoginPresenter, which reports results
 * back through the ILoginView overrides below.
 */
public class LoginActivity extends ABaseActivity<ILoginView, LoginPresenter> implements ILoginView {
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.iv_qq)
    ImageView ivQq;//qq登录
    /**
     * WeChat authorization callback, passed to getPlatformInfo when the WeChat button is tapped.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Keys absent from the returned map yield null, and the null is passed on unchanged
            // inside WxInfoData.
            String open_id = data.get("openid");//微信序号
            String access_token = data.get("access_token");//微信的授权码
            String nickname = data.get("name");//用户昵称
            String imgUrl = data.get("iconurl");//头像路径
            String unionid = data.get("unionid");//微信唯一标识
            // Kept in a field because onWxLoginSuccessResult forwards this same object to
            // BindPhoneActivity when the user is new.
            wxInfoData = new WxInfoData(open_id, access_token, nickname, imgUrl, unionid);
            // Stays disabled until the presenter answers; it is re-enabled in
            // onWxLoginSuccessResult, onWxLoginFailureResult and onRequestFailure.
            btnWechat.setEnabled(false);
            getPresenter().onGetWeiXinLogin(wxInfoData);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The button has not been disabled at this point, so it needs no re-enabling.
            ToastUtil.myToast("登录失败！");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.myToast("取消登录！");
        }
    };
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    private QQInfoData qqInfoData;
    private WxInfoData wxInfoData;
    private boolean isTokenExpire;
    private SharedPreferences preferences;
    private boolean isFirst;
    private PrivacyStatementDialog privacyStatementDialog;
    private AccountInfoData userInfo;
    /**
     * QQ authorization callback, passed to getPlatformInfo when the QQ icon is tapped.
     */
    UMAuthListener qqthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtil.error("qqdata", new Gson().toJson(data));
            // For QQ the open id is read from the "uid" key rather than "openid".
            String open_id = data.get("uid");//qq的uid码
            String access_token = data.get("access_token");//qq的授权码
            String nickname = data.get("name");//用户昵称
            String imgUrl = data.get("iconurl");//头像路径
            qqInfoData = new QQInfoData(open_id, access_token, nickname, imgUrl);
            // Re-enabled by onQQLoginSuccessResult, onQQLoginFailureResult or onRequestFailure.
            ivQq.setEnabled(false);
            // The authorization map carries no unionid, so a GET with the access token and
            // unionid=1 fetches it; the presenter is only called once a unionid has been parsed.
            HttpRequest.build(LoginActivity.this, "https://graph.qq.com/oauth2.0/me?" + "access_token=" + qqInfoData.getAccess_token() + "&unionid=1")
                    .addHeaders("Charset", "UTF-8")
                    .setResponseListener(new ResponseListener() {
                        @Override
                        public void onResponse(String response, Exception error) {
                            // request failed or no json object in the response
                            if (response == null || response.indexOf("{") == -1 || response.indexOf("}") == -1) {
                                ToastUtil.myToast("获取QQ信息失败");
                                return;
                            }
                            // Takes the text from the first "{" to the first "}" inclusive; for
                            // example, cb( {"openid":"a","unionid":"b"} ); yields
                            // {"openid":"a","unionid":"b"}, which only works while the object
                            // holds no nested braces.
                            String json = response.substring(response.indexOf("{"), response.indexOf("}") + 1);//返回的是一个json字符串 截取json的{}里面的数据
                            // The raw text is checked for the key before parsing; a JSONException
                            // is only printed, and no toast is shown.
                            if (json.indexOf("unionid") != -1) {
                                try {
                                    JSONObject jo = new JSONObject(json);
                                    qqInfoData.setUniondid(jo.getString("unionid"));
                                    // The result returns through onQQLoginSuccessResult or
                                    // onQQLoginFailureResult.
                                    getPresenter().onLoginQQ(qqInfoData);//QQ登录

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ToastUtil.myToast("获取QQ信息失败");
                            }
                        }
                    })
                    .doGet();

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtil.myToast("登录失败！");
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtil.myToast("取消登录！");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Lets the user close this activity with a swipe gesture.
        Slidr.attach(this);//创建一个可滑动的Activity

        // Defaults to false when the launching intent has no "isOk" extra.
        isTokenExpire = getIntent().getBooleanExtra("isOk", false);//判断token是否过期

        // The contains check keeps the shared CacheActivity list free of duplicates if this
        // instance is registered twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
        preferences = getSharedPreferences("jclStaff", Context.MODE_PRIVATE);
        // Defaults to true, so the dialog keeps appearing until the agree handler stores false.
        isFirst = preferences.getBoolean("isFirst_login_dialog", true);
        if (isFirst) {
            privacyStatementDialog = new PrivacyStatementDialog(LoginActivity.this, "拒绝");
            // Declining finishes the screen without storing the flag, so the dialog shows again on
            // the next visit.
            privacyStatementDialog.onClickExit("不同意", new Layer.OnClickListener() {
                @Override
                public void onClick(Layer layer, View v) {
                    finish();
                }
            });
            privacyStatementDialog.onClickAgree("同意并继续", new Layer.OnClickListener() {
                @Override
                public void onClick(Layer layer, View v) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isFirst_login_dialog", false);
                    // commit writes synchronously, so the flag is persisted before the dialog
                    // closes.
                    editor.commit();
                    privacyStatementDialog.dismiss();
                }
            });
            privacyStatementDialog.show();
        }
    }


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public AccountInfoData getUserInfo() {
        return null;
    }


    /**
     * @param is_new 登录结果，getIs_new() 0:老用户,1:新用户
     * @desc 微信登录后台返回结果
     */
    @Override
    public void onWxLoginSuccessResult(RegisterInfoData is_new) {
        // Re-enabled first so that every branch below leaves the button usable.
        btnWechat.setEnabled(true);
        // Clears the SDK's WeChat authorization once the backend has answered; the listener only
        // logs each stage.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtil.error("onstart", "onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtil.error("onComplete", "onComplete");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtil.error("onError", "onError");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtil.error("onCancel", "onCancel");
            }
        });//微信登录成功之后，解绑
        // "0" means an existing user, who is logged in directly; "1" means a new user, who must
        // bind a phone first; any other value leads to no navigation.
        if (is_new.getIs_new().equals("0")) {
            saveUserInfo(is_new);
            ToastUtil.myToast("登录成功！");
            // The user id travels in the event so subscribers elsewhere can react to the login
            // before this screen finishes.
            EventType type = new EventType("event_on_login", is_new.getUser_id());
            EventBus.getDefault().post(type);
            finish();
        } else if (is_new.getIs_new().equals("1")) {
            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            intent.putExtra("data", wxInfoData);
            // Tag "1" marks the WeChat path; the QQ path sends "2" with qqInfoData.
            intent.putExtra("tag", "1");
            startActivity(intent);
        }
    }

    @Override
    public void onWxLoginFailureResult(String code) {
        btnWechat.setEnabled(true);
        ToastUtil.myToast(code);
    }

    @Override
    public void onQQLoginSuccessResult(RegisterInfoData is_new) {
        ivQq.setEnabled(true);
        // Revokes the QQ authorization; the listener ignores every outcome.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, new UMAuthListener() {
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
        });//QQ登录成功之后，解绑
        // Same branching as the WeChat case: "0" logs in and finishes, "1" opens phone binding.
        if (is_new.getIs_new().equals("0")) {
            saveUserInfo(is_new);
            ToastUtil.myToast("登录成功！");
            EventType type = new EventType("event_on_login", is_new.getUser_id());
            EventBus.getDefault().post(type);
            finish();
        } else if (is_new.getIs_new().equals("1")) {
            Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
            intent.putExtra("data", qqInfoData);
            intent.putExtra("tag", "2");
            startActivity(intent);
        }
    }

    @Override
    public void onQQLoginFailureResult(String code) {
        ivQq.setEnabled(true);
        ToastUtil.myToast(code);
    }

    /**
     * Performs the same save, notify and finish sequence as the existing-user branches, but
     * without checking is_new.
     */
    @Override
    public void onRequestSuccess(RegisterInfoData user_id) {
        saveUserInfo(user_id);
        ToastUtil.myToast("登录成功！");
        EventType type = new EventType("event_on_login", user_id.getUser_id());
        EventBus.getDefault().post(type);
        finish();
    }

    @Override
    public void onRequestFailure(String code) {
        // Both buttons are re-enabled because this callback does not say which login failed.
        ivQq.setEnabled(true);
        btnWechat.setEnabled(true);
        ToastUtil.myToast(code);
    }

    /**
     * Agreement checkbox state; it starts false, so WeChat and QQ login are refused until the user
     * taps the checkbox.
     */
    private boolean select = false;

    /**
     * Flips the flag and shows the matching checked or unchecked icon, so the image always mirrors
     * `select`.
     */
    private void setImage() {
        select = !select;
        if (select) {
            iv_select.setImageResource(R.mipmap.select_t);
        } else {
            iv_select.setImageResource(R.mipmap.select_f);
        }
    }

    @BindView(R.id.btn_passlogin)
    RelativeLayout btnPasslogin;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.btn_phone)
    TextView btnPhone;//手机号登录
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.btn_wechat)
    TextView btnWechat;

    /**
     * The generated binding routes each listed id here through a debouncing click listener.
     */
    @OnClick({R.id.btn_phone, R.id.btn_register, R.id.btn_wechat, R.id.tv_agreement, R.id.tv_privacy, R.id.btn_passlogin, R.id.iv_select, R.id.check_privacy, R.id.iv_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phone://手机号登录
                Intent intent = new Intent(LoginActivity.this, PhoneLoginActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_register://手机号注册
                Intent intent1 = new Intent(LoginActivity.this, ShortMessageActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_wechat:
                // Rapid repeat taps are dropped before the agreement check, so they neither show a
                // toast nor start a second authorization.
                if (MyUtils.isFastClick()) {
                    return;
                }
                if (!select) {
                    ToastUtil.myToast(getResources().getString(R.string.toast_agreement_and_privacy_unchecked), 1);
                    return;
                }
                // Starts authorization; the outcome arrives in authListener.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.iv_qq:
                if (MyUtils.isFastClick()) {
                    return;
                }
                if (!select) {
                    ToastUtil.myToast(getResources().getString(R.string.toast_agreement_and_privacy_unchecked), 1);
                    return;
                }
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, qqthListener);
                break;
            case R.id.tv_agreement://用户协议
                Intent intentRegister = new Intent(LoginActivity.this, RegisterAgreementActivity.class);
                startActivity(intentRegister);
                break;
            case R.id.tv_privacy://隐私保护政策
                Intent intentprivacy = new Intent(LoginActivity.this, PrivacyActivity.class);
                startActivity(intentprivacy);
                break;
            case R.id.btn_passlogin://向上返回
                // RESULT_OK tells the caller this screen was left with the return control.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            // The icon and the privacy checkbox toggle the same flag.
            case R.id.iv_select:
            case R.id.check_privacy:
                setImage();
                break;
        }
    }

    /**
     * Reuses one AccountInfoData per activity, copies user id, token and is_new into it, and hands
     * it to the LoginUtil instance to store.
     */
    private void saveUserInfo(RegisterInfoData data) {
        if (userInfo == null) {
            userInfo = new AccountInfoData();
        }
        userInfo.setUser_id(data.getUser_id());
        userInfo.setToken(data.getToken());
        userInfo.setIs_new(data.getIs_new());
        LoginUtil.getinit().saveUserInfo(userInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the SDK can deliver authorizations that come back as activity
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtil.cancleMyToast();
        // Cancels any pending toast and releases the SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }

}
