// Stand-in for RxEasyHttp (com.zhouyou.http): supplies the dialog a ProgressDialogCallBack shows.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

public interface IProgressDialog {
    Dialog getDialog();
}
