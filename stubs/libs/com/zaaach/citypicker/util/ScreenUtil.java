// Stand-in for CityPicker (com.zaaach.citypicker): only the members this app calls.
package com.zaaach.citypicker.util;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** The system navigation bar's height in pixels, or 0 when the system names none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
