/*
 * Shows a centered toast with a custom layout inflated from the application context, keeping only
 * the latest toast in a static field so a new message cancels the one still showing.
 */
package org.base.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.base.app.R;
import org.base.app.application.MyApp;

public class ToastUtil {
    private static Toast myToast;

    /**
     * 自定义 Toast
     */
    public static void myToast(CharSequence message) {
        // message must not be null; text equal to the fixed unknown-error string is dropped
        // without a toast.
        if (!message.equals("未知错误")) {
            myToast(message, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 自定义 Toast
     */
    public static void myToast(CharSequence message, int time) {
        try {
            Context context = MyApp.getAppContent();
            LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
            View layout = inflater.inflate(R.layout.widget_toast, null);
            TextView text = layout.findViewById(R.id.tv_toast);
            // Cancelling the previous toast first keeps rapid calls from queueing; only the newest
            // message shows.
            if (myToast != null) {
                myToast.cancel();
            }
            text.setText(message);
            myToast = new Toast(context.getApplicationContext());
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.setDuration(time);
            myToast.setView(layout);
            myToast.show();
        } catch (Exception e) {
            // Any failure in inflating or showing is logged and swallowed, so callers never see an
            // exception.
            LogUtil.error("TestTest", "myToast: " + e);
        }
    }

    // 取消显示
    public static void cancleMyToast() {
        if (myToast != null) {
            myToast.cancel();
        }
    }

}
