/*
 * Changes the login password using an SMS code. The user asks for a code, enters it and the new
 * password twice, and the screen checks these entries before asking the presenter to reset the
 * password. onClick handles the back arrow, the get-code link and the submit button. The presenter
 * answers through onSendCodeResult, onRequestSuccess and onRequestFailure. The entered values and
 * the phone are exposed through the view getters, since onGetCode and onResetPwd take no
 * arguments.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.security.IChangePWDPresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.security.IChangePWDView;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * 修改登录密码: an SMS code sent to the account's phone (extra "position") and the new password twice.
 */
public class ChangePWDActivity extends ABaseActivity<IChangePWDView, IChangePWDPresenter> implements IChangePWDView, View.OnClickListener {

    private EditText etCode;
    private EditText etPwd;
    private EditText etEnPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ((TextView) findViewById(R.id.tb_TvBarTitle)).setText("修改登录密码");
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码将发送至：" + getphone());
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        etEnPwd = findViewById(R.id.et_en_pwd);
        // One listener serves all three views. onClick tells them apart by id and treats anything
        // that is neither back nor get-code as submit.
        for (int id : new int[]{R.id.tb_IvReturn, R.id.tv_get_code, R.id.btn_submit}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected IChangePWDPresenter createPresenter() {
        return new IChangePWDPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tb_IvReturn) {
            finish();
        } else if (v.getId() == R.id.tv_get_code) {
            getPresenter().onGetCode();
        } else if (TextUtils.isEmpty(getcode())) {
            ToastUtil.myToast("请输入验证码");
        } else if (TextUtils.isEmpty(getpwd())) {
            ToastUtil.myToast("请输入新密码");
        } else if (!getpwd().equals(geten_pwd())) {
            ToastUtil.myToast("两次输入的密码不一致");
        } else {
            getPresenter().onResetPwd();
        }
    }

    @Override
    public String getpwd() {
        return etPwd.getText().toString();
    }

    @Override
    public String geten_pwd() {
        return etEnPwd.getText().toString();
    }

    @Override
    public String getcode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public String getphone() {
        String phone = getIntent().getStringExtra("position");
        // A missing extra becomes an empty string, so the hint line shows no number instead of the
        // word null.
        return phone == null ? "" : phone;
    }

    @Override
    public void onSendCodeResult(boolean success, String message) {
        // The message is shown whether or not sending worked; nothing else on the screen changes.
        ToastUtil.myToast(message);
    }

    @Override
    public void onRequestSuccess(String msg) {
        ToastUtil.myToast(msg);
        // Success closes the screen; a failure leaves the entries in place for another try.
        finish();
    }

    @Override
    public void onRequestFailure(String errMsg) {
        ToastUtil.myToast(errMsg);
    }
}
