package com.talvivan.www.subjects.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Usage statistics kept on the device: how often the profile hub loaded for a user and how often a
 * home page was shown, with the name and registration time of the user the hub last loaded.
 */
public class StatisticUtil {

    private static final String PREFS = "statistic";

    public static String USER_NAME;
    public static String REGISTER_TIME;

    public static void countLogIndex(Context context, String userId) {
        count(context, "log_index_" + userId);
    }

    public static void countHomeStatIndex(Context context, String page) {
        count(context, "home_stat_" + page);
    }

    private static void count(Context context, String key) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }
}
