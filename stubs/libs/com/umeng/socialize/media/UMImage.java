// Stand-in for the Umeng Share SDK (not served): a thumbnail, an app resource or a picture URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        this.resId = 0;
    }
}
