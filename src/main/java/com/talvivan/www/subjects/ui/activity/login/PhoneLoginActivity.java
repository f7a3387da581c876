/*
 * Logs in with a phone number and password through PhoneLoginPresenter. The presenter pulls both
 * values from getPhoneStr() and getPwdStr(). A tap on login checks the number format and a
 * non-empty password, then disables the button and starts the request. Every success path,
 * including the WeChat and QQ callbacks, saves the same account data and posts the login event.
 * Every failure path turns the button back on and shows the message.
 */
package com.talvivan.www.subjects.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.login.PhoneLoginPresenter;
import com.talvivan.www.subjects.ui.view.login.IPhoneLoginView;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号登录: phone number and password. A login closes this screen and the login screen.
 */
public class PhoneLoginActivity extends ABaseActivity<IPhoneLoginView, PhoneLoginPresenter> implements IPhoneLoginView, View.OnClickListener {

    private EditText etPhone;
    private EditText etPwd;
    private TextView btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        ((TextView) findViewById(R.id.tb_TvBarTitle)).setText("手机号登录");
        etPhone = findViewById(R.id.et_phone);
        etPwd = findViewById(R.id.et_pwd);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.tb_IvReturn).setOnClickListener(this);
    }

    @Override
    protected PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tb_IvReturn) {
            finish();
        } else if (v.getId() == R.id.btn_login) {
            // Checks run in order and stop at the first failure, so a bad number is reported even
            // if the password is also empty.
            if (!MyUtils.checkMobileNumber(getPhoneStr())) {
                ToastUtil.myToast("请输入正确的手机号");
            } else if (TextUtils.isEmpty(getPwdStr())) {
                ToastUtil.myToast("请输入密码");
            } else {
                // Stays disabled until onRequestFailure or a login result arrives, which prevents
                // duplicate requests.
                btnLogin.setEnabled(false);
                getPresenter().onLogin();
            }
        }
    }

    @Override
    public String getPhoneStr() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getPwdStr() {
        // Not trimmed, unlike the phone number. A password of only spaces therefore passes the
        // empty check and is sent as typed.
        return etPwd.getText().toString();
    }

    @Override
    public void onRequestSuccess(RegisterInfoData data) {
        // Only the user id, token and new-account flag are kept from the response. Saving happens
        // before the event is posted, so listeners can already read the stored login.
        AccountInfoData userInfo = new AccountInfoData();
        userInfo.setUser_id(data.getUser_id());
        userInfo.setToken(data.getToken());
        userInfo.setIs_new(data.getIs_new());
        LoginUtil.getinit().saveUserInfo(userInfo);
        ToastUtil.myToast("登录成功！");
        EventBus.getDefault().post(new EventType("event_on_login", data.getUser_id()));
        CacheActivity.finishActivity();
        finish();
    }

    @Override
    public void onRequestFailure(String errMsg) {
        // Every failure, including the WeChat and QQ ones below, re-enables the button.
        btnLogin.setEnabled(true);
        ToastUtil.myToast(errMsg);
    }

    /**
     * The social-login callbacks share the phone login's handling, so both paths save the account
     * and close the screens the same way.
     */
    @Override
    public void onWxLoginSuccessResult(RegisterInfoData registerInfoData) {
        onRequestSuccess(registerInfoData);
    }

    @Override
    public void onWxLoginFailureResult(String msg) {
        onRequestFailure(msg);
    }

    @Override
    public void onQQLoginSuccessResult(RegisterInfoData registerInfoData) {
        onRequestSuccess(registerInfoData);
    }

    @Override
    public void onQQLoginFailureResult(String msg) {
        onRequestFailure(msg);
    }
}
