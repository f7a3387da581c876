package com.talvivan.www.subjects.utils;

import android.text.TextUtils;

/**
 * Null and empty checks of the list adapters.
 */
public class IsNullTools {

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }
}
