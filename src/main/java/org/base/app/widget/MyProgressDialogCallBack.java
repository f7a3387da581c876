/*
 * Progress-dialog callback for the HTTP library whose success handler does nothing. It passes the
 * dialog and the loading and cancel flags to the base class.
 */
package org.base.app.widget;

import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.subsciber.IProgressDialog;

public class MyProgressDialogCallBack<T> extends ProgressDialogCallBack<T> {

    public MyProgressDialogCallBack(IProgressDialog progressDialog) {
        super(progressDialog);
    }

    public MyProgressDialogCallBack(IProgressDialog progressDialog, boolean isLoading, boolean cancel) {
        super(progressDialog, isLoading, cancel);
    }

    /**
     * Left empty; callers that need the result override it.
     */
    @Override
    public void onSuccess(T t) {

    }
}
