package com.talvivan.www.subjects.basemvp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LoginUtil;

/**
 * Screen base of the MVP screens: creates the presenter in onCreate, attaches this screen as its
 * view and detaches it in onDestroy. The screen sets its own content view and binds it.
 */
public abstract class ABaseActivity<V extends IBaseView, P extends ABasePresenter<V>> extends AppCompatActivity implements IBaseView {

    static final String LOGIN_ACTIVITY = "com.talvivan.www.subjects.ui.activity.login.LoginActivity";

    private P mPresenter;

    /**
     * Progress dialog that screens show while a picture or video is uploaded and close themselves.
     */
    public ProgressDialog myProgressDialog;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myProgressDialog = new ProgressDialog(this);
        myProgressDialog.setMessage("请稍候...");
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachMvpView((V) this, this);
        }
    }

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public AccountInfoData getUserInfo() {
        return LoginUtil.getinit().getUserInfo();
    }

    @Override
    public void onLoginFailure(String msg) {
        onLoginFailure(msg, true);
    }

    /**
     * Logs the stale account out; with showDialog the user is asked to log in again.
     */
    public void onLoginFailure(String msg, boolean showDialog) {
        if (getUserInfo() != null) {
            LoginUtil.getinit().logout();
        }
        if (showDialog && !isFinishing()) {
            LoginUtil.getinit().showAgainLogin(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onConfirmLogin();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCancelLogin();
                }
            });
        }
    }

    protected void onConfirmLogin() {
        // Named by class name, as the push screen names the welcome screen, so that the base
        // compiles without the login screens.
        Intent intent = new Intent().setClassName(this, LOGIN_ACTIVITY);
        intent.putExtra("isOk", true);
        startActivityForResult(intent, 401);
    }

    protected void onCancelLogin() {
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachMvpView();
        }
        super.onDestroy();
    }
}
