package com.talvivan.www.subjects.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values of the app's preferences file, read with the type of their default value.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "jclStaff";

    /**
     * The phone number last given with a demand (kept while the app runs).
     */
    public static String DEMAND_PHONE = "";

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
