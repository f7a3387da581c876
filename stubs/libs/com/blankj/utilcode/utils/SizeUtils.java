// Stand-in for AndroidUtilCode 1.3 (com.blankj.utilcode.utils): size conversion.
package com.blankj.utilcode.utils;

import android.content.Context;

public class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
