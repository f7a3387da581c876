/*
 * Signs a user in, or up, by phone number and SMS code; ShortMessagePresenter does the requests.
 * The presenter reads the inputs through getPhoneStr and getCodeStr and answers through
 * onSendCodeResult, onRequestSuccess and onRequestFailure. On success the token and user id are
 * stored and a login event is posted before the screens close. The login button is disabled while
 * a login request runs and is enabled again only by a failure.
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
import com.talvivan.www.subjects.presenter.login.ShortMessagePresenter;
import com.talvivan.www.subjects.ui.view.login.IShortMessageView;
import com.talvivan.www.subjects.utils.CacheActivity;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 短信验证码登录/注册: phone number and SMS code; a phone with no account gets one. A login closes
 * this screen and the login screen.
 */
public class ShortMessageActivity extends ABaseActivity<IShortMessageView, ShortMessagePresenter> implements IShortMessageView, View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private TextView btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_message);
        ((TextView) findViewById(R.id.tb_TvBarTitle)).setText("手机号注册");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.tv_get_code).setOnClickListener(this);
        findViewById(R.id.tb_IvReturn).setOnClickListener(this);
    }

    @Override
    protected ShortMessagePresenter createPresenter() {
        return new ShortMessagePresenter();
    }

    @Override
    public void onClick(View v) {
        // The return check comes first, so leaving never needs a valid number. Every other click
        // must pass MyUtils.checkMobileNumber, so a bad number shows the same toast for both the
        // code button and the login button.
        if (v.getId() == R.id.tb_IvReturn) {
            finish();
        } else if (!MyUtils.checkMobileNumber(getPhoneStr())) {
            ToastUtil.myToast("请输入正确的手机号");
        } else if (v.getId() == R.id.tv_get_code) {
            getPresenter().onGetCode();
        } else if (TextUtils.isEmpty(getCodeStr())) {
            ToastUtil.myToast("请输入验证码");
        } else {
            // Disabled to stop a second submit. onRequestFailure enables it again; on success the
            // screen finishes instead.
            btnLogin.setEnabled(false);
            getPresenter().onLogin();
        }
    }

    @Override
    public String getPhoneStr() {
        // Trimmed, so spaces typed around the number do not fail the mobile check.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String getCodeStr() {
        return etCode.getText().toString().trim();
    }

    @Override
    public void onSendCodeResult(boolean result, String msg) {
        // The message is shown whether result is true or false; nothing else on the screen
        // changes.
        ToastUtil.myToast(msg);
    }

    @Override
    public void onRequestSuccess(RegisterInfoData data) {
        // Only the user id, token and new-user flag are copied from the response into the stored
        // account.
        AccountInfoData userInfo = new AccountInfoData();
        userInfo.setUser_id(data.getUser_id());
        userInfo.setToken(data.getToken());
        userInfo.setIs_new(data.getIs_new());
        LoginUtil.getinit().saveUserInfo(userInfo);
        ToastUtil.myToast("登录成功！");
        // Posted on the default EventBus with the user id, so subscribers can react to the login.
        EventBus.getDefault().post(new EventType("event_on_login", data.getUser_id()));
        CacheActivity.finishActivity();
        finish();
    }

    @Override
    public void onRequestFailure(String errMsg) {
        btnLogin.setEnabled(true);
        ToastUtil.myToast(errMsg);
    }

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
