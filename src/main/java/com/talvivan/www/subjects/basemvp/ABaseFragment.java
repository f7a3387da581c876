package com.talvivan.www.subjects.basemvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LoginUtil;

/**
 * Fragment base of the MVP screens: creates the presenter in onCreate, attaches this fragment as
 * its view and detaches it in onDestroy. The fragment inflates and binds its own view.
 */
public abstract class ABaseFragment<V extends IBaseView, P extends ABasePresenter<V>> extends Fragment implements IBaseView {

    private P mPresenter;

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachMvpView((V) this, getContext());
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
        if (showDialog && getActivity() != null && !getActivity().isFinishing()) {
            LoginUtil.getinit().showAgainLogin(getActivity(), new View.OnClickListener() {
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
        Intent intent = new Intent().setClassName(getActivity(), ABaseActivity.LOGIN_ACTIVITY);
        intent.putExtra("isOk", true);
        startActivityForResult(intent, 401);
    }

    protected void onCancelLogin() {
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachMvpView();
        }
        super.onDestroy();
    }
}
