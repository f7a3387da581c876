/*
 * Converts dp and sp to whole pixels using the device's display metrics, and reports the screen
 * width in pixels.
 */
package org.base.app.utils;

import android.content.Context;

/**
 * Sizes in pixels.
 */
public class DisplayUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 15dp at density
        // 1.5 is 22.5, which becomes 23.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
