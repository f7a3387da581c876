// Stand-in for the NIM UIKit (a source module, not served). The IM service and its chat screens are
// not rebuilt: login always fails with a code (on the main thread), and startP2PSession opens
// nothing. The account and the message filters the app hands in are kept.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    /** The code login reports: no IM server answers here. */
    private static final int CODE_SERVER_UNREACHABLE = 408;

    private static String account;
    private static MsgForwardFilter msgForwardFilter;
    private static MsgRevokeFilter msgRevokeFilter;

    public static void login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(CODE_SERVER_UNREACHABLE));
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    public static void loginSuccess(String account) {
        NimUIKit.account = account;
    }

    public static void startP2PSession(Context context, String account) {
        // There is no chat screen to open.
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
        msgForwardFilter = filter;
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
        msgRevokeFilter = filter;
    }
}
