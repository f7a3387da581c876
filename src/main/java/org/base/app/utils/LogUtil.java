package org.base.app.utils;

import android.util.Log;

/**
 * Log lines of the base library.
 */
public class LogUtil {

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
