// Stand-in for Alibaba real-person verification (not served). The face check needs a camera and
// the vendor's service, neither of which is here, so every verification ends not passed:
// onFinish(RPResult.AUDIT_NOT, ...) on the main thread.
package com.alibaba.security.realidentity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPVerify {
    private static final String CODE_NOT_VERIFIED = "-1";

    public static void start(Context context, String verifyToken, final RPEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onFinish(RPResult.AUDIT_NOT, CODE_NOT_VERIFIED, "real-person verification is not available"));
    }
}
