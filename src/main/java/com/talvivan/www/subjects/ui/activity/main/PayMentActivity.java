/*
 * Screen for setting a six-character payment password after phone verification. The phone number
 * comes from the stored user info. The getters expose the phone, the code and both passwords
 * through the IChangePWDView contract that PayMentPresenter is typed against. A successful code
 * send starts a background thread that ticks once a second and posts to the handler, which alone
 * updates the code button on the UI thread. Submitting validates input locally, disables the
 * submit button and calls the presenter; success closes the screen and failure re-enables the
 * button.
 */
package com.talvivan.www.subjects.ui.activity.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.main.PayMentPresenter;
import com.talvivan.www.subjects.ui.view.main.IChangePWDView;
import com.talvivan.www.subjects.utils.MyUtils;
import com.talvivan.www.subjects.utils.ToastUtil;

/**
 * <p/>
 * 说明: 设置支付密码Activity
 */
public class PayMentActivity extends ABaseActivity<IChangePWDView, PayMentPresenter> implements IChangePWDView {

    @BindView(R.id.tb_IvReturn)
    ImageView tbIvReturn;
    @BindView(R.id.tb_TvBarTitle)
    TextView tbTvBarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_determine_pwd)
    EditText etDeterminePwd;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Seconds left in the resend countdown; decremented by the countdown thread and reset to 60 by
     * the handler when the countdown ends.
     */
    private int time = 60;
    private String phone;
    private Thread countdownThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ment);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // Read once at creation; getphone returns this value, not whatever text etPhone shows
        // later.
        phone = MineUserInfoData.getUserInfo(this).getUserinfo().getMobile();
        etPhone.setText(phone);
        tbTvBarTitle.setText("设置支付密码");
    }

    @Override
    protected PayMentPresenter createPresenter() {
        return new PayMentPresenter();
    }

    @Override
    public String getphone() {
        return phone;
    }

    @Override
    public String getcode() {
        return etCode.getText().toString().trim();
    }

    @Override
    public String getpwd() {
        return etPwd.getText().toString().trim();
    }

    @Override
    public String geten_pwd() {
        return etDeterminePwd.getText().toString().trim();
    }

    @Override
    public void onSendCodeResult(boolean mStatus, String message) {
        ToastUtil.myToast(message);
        if (mStatus) {
            // The button stays disabled for the whole countdown, so another code request cannot
            // start a second thread.
            btnCode.setEnabled(false);
            btnCode.setText(time + "s");
            countdownThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Trace from 60: each pass posts a tick showing the current value, sleeps one
                    // second, then decrements, so the button shows 60s, 59s … 1s. When time
                    // reaches 0 the loop exits and message 1 restores the button.
                    while (time > 0) {
                        handler.sendEmptyMessage(0);
                        if (time <= 0) {
                            break;
                        }

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                        time--;
                    }
                    handler.sendEmptyMessage(1);
                }
            });
            countdownThread.start();
        }
    }

    // what 0: countdown tick, what 1: countdown finished
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                btnCode.setText(time + "s");
            } else if (msg.what == 1) {
                btnCode.setText("重新获取验证码");
                btnCode.setEnabled(true);
                // Reset here so the next successful send counts down from 60 again.
                time = 60;
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stopping the thread and dropping queued messages keeps ticks from updating the button
        // after the screen is gone.
        if (countdownThread != null) {
            countdownThread.interrupt();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestSuccess(String message) {
        ToastUtil.myToast(message);
        finish();
    }

    @Override
    public void onRequestFailure(String message) {
        ToastUtil.myToast(message);
        // Re-enabled only on failure; on success the activity finishes instead.
        btnSubmit.setEnabled(true);
    }

    @OnClick({R.id.tb_IvReturn, R.id.btn_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every click, whichever view was tapped.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(tbTvBarTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_code:
                getPresenter().onGetCode();
                break;
            case R.id.btn_submit:
                // Focus is cleared first, so the keyboard closes if a password field was being
                // edited.
                if (etPwd.hasFocus() || etDeterminePwd.hasFocus()) {
                    etPwd.clearFocus();
                    etDeterminePwd.clearFocus();
                    MyUtils.hideSoftInput(this, etDeterminePwd);
                }

                // The checks run in order and stop at the first failure: code present, password
                // present, password length exactly 6 (for example "12345" is rejected), then the
                // confirmation matches.
                if (TextUtils.isEmpty(getcode())) {
                    ToastUtil.myToast("请输入验证码！");
                    etCode.requestFocus();
                } else if (TextUtils.isEmpty(getpwd())) {
                    ToastUtil.myToast("请输入新密码！");
                } else if (getpwd().length() != 6) {
                    ToastUtil.myToast("新密码请输入6位纯数字！");
                } else if (!TextUtils.equals(geten_pwd(), getpwd())) {
                    ToastUtil.myToast("设置密码与确认密码不相符");
                } else {
                    // Disabled before the request so repeated taps cannot submit again while it is
                    // in flight.
                    btnSubmit.setEnabled(false);
                    getPresenter().onGetPayMent();
                }
                break;
        }
    }
}
