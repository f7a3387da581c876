package com.talvivan.www.subjects.utils;

/**
 * The app's toasts; the same centred toast as the base library's ToastUtil.
 */
public class ToastUtil {

    public static void myToast(CharSequence message) {
        if (message != null) {
            org.base.app.utils.ToastUtil.myToast(message);
        }
    }

    public static void myToast(CharSequence message, int time) {
        if (message != null) {
            org.base.app.utils.ToastUtil.myToast(message, time);
        }
    }

    public static void cancleMyToast() {
        org.base.app.utils.ToastUtil.cancleMyToast();
    }
}
