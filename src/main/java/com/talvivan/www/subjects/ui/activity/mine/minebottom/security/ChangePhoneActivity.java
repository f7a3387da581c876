/*
 * Collects a new phone number and an SMS code and hands both to ChangePhonePresenter, which reads
 * them back through phone() and code(). The get-code and submit clicks both pass a mobile-number
 * check first, and submit also needs a non-empty code. The presenter answers through
 * onSendCodeResult, onRequestFailure or onRequestSuccess, and only onRequestSuccess closes the
 * screen.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom.security;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.security.ChangePhonePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.security.IChangePhoneView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * 更换手机号: the new phone, confirmed by an SMS code sent to it. Extra "data" is the current phone.
 */
public class ChangePhoneActivity extends ABaseActivity<IChangePhoneView, ChangePhonePresenter> implements IChangePhoneView, View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ((TextView) findViewById(R.id.tb_TvBarTitle)).setText("更换手机号");
        String current = getIntent().getStringExtra("data");
        ((TextView) findViewById(R.id.tv_current_phone)).setText(TextUtils.isEmpty(current) ? "" : "当前手机号：" + current);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        // This one listener serves all three buttons, and onClick tells them apart by view id.
        for (int id : new int[]{R.id.tb_IvReturn, R.id.tv_get_code, R.id.btn_submit}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter();
    }

    @Override
    public void onClick(View v) {
        // The order of the branches matters. Back is tested before any check, so it closes the
        // screen even when the number is invalid. The number check comes before the get-code
        // branch, so no code is requested for a malformed number. Only the submit path reaches the
        // empty-code check.
        if (v.getId() == R.id.tb_IvReturn) {
            finish();
        } else if (!MyUtils.checkMobileNumber(phone())) {
            ToastUtil.myToast("请输入正确的手机号");
        } else if (v.getId() == R.id.tv_get_code) {
            getPresenter().onGetCode();
        } else if (TextUtils.isEmpty(code())) {
            ToastUtil.myToast("请输入验证码");
        } else {
            getPresenter().onGetChangePhone();
        }
    }

    @Override
    public String phone() {
        // Trimmed, so spaces around the number do not fail checkMobileNumber or reach the
        // presenter.
        return etPhone.getText().toString().trim();
    }

    @Override
    public String code() {
        return etCode.getText().toString().trim();
    }

    @Override
    public void onSendCodeResult(boolean success, String message) {
        // The success flag is not used here, and the message is shown either way.
        ToastUtil.myToast(message);
    }

    @Override
    public void onRequestSuccess(String msg) {
        ToastUtil.myToast(msg);
        finish();
    }

    @Override
    public void onRequestFailure(String errMsg) {
        ToastUtil.myToast(errMsg);
    }
}
