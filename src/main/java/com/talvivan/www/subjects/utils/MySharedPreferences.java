/*
 * Each call opens the named file in private mode, so callers choose the file per call. A missing
 * key reads as "" or 0, the same as a stored empty text or zero. Writes use apply() and finish in
 * the background.
 */
package com.talvivan.www.subjects.utils;

import android.content.Context;

/**
 * Reads and writes one value of a named preferences file.
 */
public class MySharedPreferences {

    public static String Read(Context context, String fileName, String key) {
        // Returns "" when the key is missing.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void Writ(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static int ReadInt(Context context, String fileName, String key) {
        // Returns 0 when the key is missing, the same as a stored 0.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void WritInt(Context context, String fileName, String key, int value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
