/*
 * Thin wrappers over android.util.Log at error and info level; the one-argument forms use the
 * application's shared tag, and each message passes through String.valueOf, so a null message is
 * logged as the text "null".
 */
package com.talvivan.www.subjects.utils;

import android.util.Log;

import com.talvivan.www.subjects.application.MyApplication;

/**
 * The app's log lines. errorNO marks a line that is switched off.
 */
public class LogUtil {

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(MyApplication.TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(MyApplication.TAG, String.valueOf(msg));
    }

    /**
     * Takes the same arguments as error(tag, msg), but its body is empty, so a call compiles and
     * writes nothing.
     */
    public static void errorNO(String tag, String msg) {
    }
}
