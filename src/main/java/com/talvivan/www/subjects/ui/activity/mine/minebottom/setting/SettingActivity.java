/*
 * Drives two presenters at once: the base class's SettingPresenter for logout, and a
 * CustomerPresenter this class owns and attaches to the anonymous customerView. The
 * customer-service contact details are fetched once in onCreate and fill two text views. Sending a
 * message needs only a non-empty message, and it clears the message box on success. Each
 * check-update tap builds a new ProtocolCheckUpdate and shows the update dialog with its version
 * data on success. Logout clears local login state and closes the screen only when the presenter
 * reports success.
 */
package com.talvivan.www.subjects.ui.activity.mine.minebottom.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvivan.www.subjects.R;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetCustomerServiceInfoData;
import com.talvivan.www.subjects.basemvp.ABaseActivity;
import com.talvivan.www.subjects.presenter.mine.minebottom.setting.CustomerPresenter;
import com.talvivan.www.subjects.presenter.mine.minebottom.setting.SettingPresenter;
import com.talvivan.www.subjects.presenter.protocol.ProtocolCheckUpdate;
import com.talvivan.www.subjects.tools.UpdateAppDialogManager;
import com.talvivan.www.subjects.ui.view.mine.minebottom.setting.ICustomerView;
import com.talvivan.www.subjects.ui.view.mine.minebottom.setting.ISettingView;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.talvivan.www.subjects.utils.VersionUtil;

import org.base.app.network.ProtocolAppBase;

/**
 * 设置: the customer service's contacts, a message to it, the update check, about, and logout.
 */
public class SettingActivity extends ABaseActivity<ISettingView, SettingPresenter> implements ISettingView, View.OnClickListener {

    private TextView tvCustomerPhone;
    private TextView tvCustomerWechat;
    private EditText etContact;
    private EditText etMessage;
    /**
     * Not made by createPresenter, so this class attaches it in onCreate and detaches it in
     * onDestroy itself.
     */
    private final CustomerPresenter customerPresenter = new CustomerPresenter();
    /**
     * Held in a field so the success callback can read mVersionBean from the request that was
     * posted. Each tap replaces it.
     */
    private ProtocolCheckUpdate checkUpdate;

    /**
     * The customer service part of this screen reports here (its data type differs from the
     * settings view's).
     */
    private final ICustomerView customerView = new ICustomerView() {
        @Override
        public AccountInfoData getUserInfo() {
            // Both callbacks pass through to the activity's own methods, so both presenters share
            // one source of user info and one login-failure path.
            return SettingActivity.this.getUserInfo();
        }

        @Override
        public void onLoginFailure(String msg) {
            SettingActivity.this.onLoginFailure(msg);
        }

        @Override
        public String getphone() {
            // Despite its name, this returns whatever was typed into the contact field.
            return etContact.getText().toString().trim();
        }

        @Override
        public String getmessage() {
            return etMessage.getText().toString().trim();
        }

        @Override
        public void onCustomerResult(boolean success, String message) {
            ToastUtil.myToast(message);
            // The message is cleared only on success, so a failed send keeps the text for another
            // try.
            if (success) {
                etMessage.setText("");
            }
        }

        @Override
        public void onRequestSuccess(GetCustomerServiceInfoData data) {
            tvCustomerPhone.setText(data.getPhone());
            tvCustomerWechat.setText(data.getWechat());
        }

        @Override
        public void onRequestFailure(String errMsg) {
            ToastUtil.myToast(errMsg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tb_TvBarTitle)).setText("设置");
        tvCustomerPhone = findViewById(R.id.tv_customer_phone);
        tvCustomerWechat = findViewById(R.id.tv_customer_wechat);
        etContact = findViewById(R.id.et_contact);
        etMessage = findViewById(R.id.et_message);
        ((TextView) findViewById(R.id.tv_version)).setText(VersionUtil.getAppVersionCode(this));
        for (int id : new int[]{R.id.tb_IvReturn, R.id.btn_leave_word, R.id.rl_check_update, R.id.rl_about, R.id.btn_logout}) {
            findViewById(id).setOnClickListener(this);
        }
        // The view is attached before the first request, so the result has somewhere to report.
        customerPresenter.attachMvpView(customerView, this);
        customerPresenter.onGetCustomerService();
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tb_IvReturn:
                finish();
                break;
            case R.id.btn_leave_word:
                // Only an empty message blocks sending, and the contact field is not checked.
                if (TextUtils.isEmpty(customerView.getmessage())) {
                    ToastUtil.myToast("请输入留言内容");
                } else {
                    customerPresenter.onGetCustomer();
                }
                break;
            case R.id.rl_check_update:
                checkUpdate = new ProtocolCheckUpdate(this, new ProtocolAppBase.IProtocolListener() {
                    @Override
                    public void onSuccess(String msg, String data) {
                        // The version data is read from the request object stored in checkUpdate.
                        UpdateAppDialogManager.getInst(SettingActivity.this).setModel(checkUpdate.mVersionBean).show();
                    }

                    @Override
                    public void onFailure(int errorNo, boolean isShowToast, String strMsg) {
                        ToastUtil.myToast(strMsg);
                    }
                });
                // The request runs after its listener is in place, and its result arrives through
                // that listener.
                checkUpdate.postRequest();
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.btn_logout:
                getPresenter().onLogout();
                break;
        }
    }

    @Override
    public void onLogout(boolean success, String message) {
        ToastUtil.myToast(message);
        // Local login state is cleared only on success. On failure the message is shown and the
        // screen stays open.
        if (success) {
            LoginUtil.getinit().logout();
            finish();
        }
    }

    @Override
    public void onRequestSuccess(String data) {
    }

    @Override
    public void onRequestFailure(String errMsg) {
        ToastUtil.myToast(errMsg);
    }

    @Override
    protected void onDestroy() {
        // Matches the attach in onCreate, and runs before the base class's own teardown.
        customerPresenter.detachMvpView();
        super.onDestroy();
    }
}
