package com.talvivan.www.subjects.basemvp;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.zhouyou.http.subsciber.IProgressDialog;

import java.lang.ref.WeakReference;

/**
 * Presenter base: holds its view between attachMvpView and detachMvpView. Request callbacks check
 * isViewAttached before they touch the view.
 */
public abstract class ABasePresenter<V extends IBaseView> {

    protected Context mContext;
    private WeakReference<V> mMvpView;

    /**
     * Progress dialog for ProgressDialogCallBack; a new dialog from mContext on each request.
     */
    public IProgressDialog mProgressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            ProgressDialog progressDialog = new ProgressDialog(mContext);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("请稍候...");
            return progressDialog;
        }
    };

    /**
     * Progress dialog that the back key cancels (and with it the request); a touch outside does not.
     */
    public IProgressDialog mBackCancelProgressDialog = mProgressDialog;

    /**
     * Progress dialog that the back key or a touch outside closes.
     */
    public IProgressDialog mCloseableProgressDialog = new IProgressDialog() {
        @Override
        public Dialog getDialog() {
            Dialog dialog = mProgressDialog.getDialog();
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    };

    public void attachMvpView(V view, Context context) {
        mMvpView = new WeakReference<>(view);
        mContext = context;
    }

    public void detachMvpView() {
        if (mMvpView != null) {
            mMvpView.clear();
            mMvpView = null;
        }
    }

    public boolean isViewAttached() {
        return mMvpView != null && mMvpView.get() != null;
    }

    public V getmMvpView() {
        return mMvpView == null ? null : mMvpView.get();
    }
}
