/*
 * Requests the current user's info through User_User_Info.GetUserInfo, sending only the inherited
 * user id and token and leaving reply handling to ProtocolBase.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 获取用户信息
 */

public class ProtocolGetUserInfo extends ProtocolBase {

    public ProtocolGetUserInfo(Context context, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);

    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        // Credentials are put unconditionally here, unlike the public-path requests that check
        // mUserInfo first.
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);

        return httpParams;
    }

    @Override
    protected String getProtocolMethod() {
        return "User_User_Info.GetUserInfo";
    }
}
