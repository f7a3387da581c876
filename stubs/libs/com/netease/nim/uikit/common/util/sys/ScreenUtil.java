// Stand-in for the NIM UIKit (a source module, not served): screen size conversions.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

public class ScreenUtil {

    /** Converts density-independent pixels to pixels of this screen, rounded. */
    public static int dip2px(float dipValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }
}
