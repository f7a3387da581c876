// Stand-in for the Umeng Share SDK (not served). Sign-in through WeChat or QQ is not rebuilt:
// getPlatformInfo reports onStart and then onCancel, so no account data is ever handed out.
// deleteOauth clears the sign-in kept on this device, of which there is none, and reports
// onStart and then onComplete with no data. All callbacks arrive on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_INFO = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        main.post(() -> listener.onCancel(platform, ACTION_GET_INFO));
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        main.post(() -> listener.onComplete(platform, ACTION_DELETE, null));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No sign-in page is ever opened, so no result comes back to hand on.
    }

    public void release() {
        // Nothing is held on behalf of an activity.
    }
}
