package com.talvivan.www.subjects.utils;

import android.content.Context;

/**
 * Screen sizes in pixels.
 */
public class Dip2pxUtil {

    /**
     * The screen width in pixels.
     */
    public static int getwith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
