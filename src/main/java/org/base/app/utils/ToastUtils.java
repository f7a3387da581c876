package org.base.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * ViewUtils' name for the base library's toast: the same centred toast as ToastUtil.
 */
public class ToastUtils {

    public static void showShortToast(Context context, CharSequence message) {
        ToastUtil.myToast(message, Toast.LENGTH_SHORT);
    }
}
