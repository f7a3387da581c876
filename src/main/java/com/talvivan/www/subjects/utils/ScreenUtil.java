/*
 * Converts dp to pixels and reads the screen width and the platform's navigation bar dimension.
 * All values come from the display metrics and resources of a context.
 */
package com.talvivan.www.subjects.utils;

import android.content.Context;
import android.content.res.Resources;

import com.talvivan.www.subjects.application.MyApplication;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtil {

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which becomes 28.
        return (int) (dpValue * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own dimension resource by name. The result is 0 when the
        // platform defines none.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
