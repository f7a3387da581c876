// Stand-in for AndroidUtilCode 1.3 (com.blankj.utilcode.utils): toasts that may be asked for from any thread.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /** Shows a short toast on the main thread. */
    public static void showShortToastSafe(final Context context, final CharSequence text) {
        final Context appContext = context.getApplicationContext();
        MAIN.post(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show());
    }
}
