// Stand-in for AndroidUtilCode 1.3 (com.blankj.utilcode.utils): one named SharedPreferences file.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {

    private final SharedPreferences sp;

    public SPUtils(Context context, String spName) {
        sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** Null when the key is not stored. */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
