package org.base.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.base.app.observer.ExitActivityObserver;
import org.base.app.widget.LoadingDialog;

/**
 * Screen base of the base library: sets the content view from getLayoutRes, binds it, then runs
 * initViews and initData; releaseRes runs when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    /**
     * Posts to the main thread (the form screens hand their upload results over through it).
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    protected abstract int getLayoutRes();

    protected abstract void initViews();

    /**
     * The page's name (for statistics).
     */
    public abstract String setPagerName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        mUnbinder = ButterKnife.bind(this);
        beforeInitViews();
        initViews();
        initData();
        afterInitData();
    }

    /**
     * Runs after the content view is bound and before initViews (the title bar sets itself up
     * here).
     */
    void beforeInitViews() {
    }

    /**
     * Runs after initData (the loading screens load their data here).
     */
    void afterInitData() {
    }

    protected void initData() {
    }

    /**
     * Sends the screen's request; the screens that submit something override it.
     */
    protected void postRequest() {
    }

    /**
     * Shows the blocking loading dialog with the given text and sends the screen's request
     * (postRequest).
     */
    public void showDloLoading(String msg) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.setText(msg);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
        postRequest();
    }

    public void closeDlgLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Lets go of what the screen holds; runs in onDestroy.
     */
    protected void releaseRes() {
    }

    @Override
    protected void onDestroy() {
        closeDlgLoading();
        releaseRes();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        ExitActivityObserver.getInst().onActivityDestory(this);
        super.onDestroy();
    }
}
