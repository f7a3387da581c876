/*
 * Requests free-share info from the /api/Public/api/ path. User id and token are attached only
 * when a user record exists, so the request can also be built without one.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 获取免费分享信息
 */

public class ProtocolFreeShareGetFreeShareInfo extends ProtocolBase {

    public ProtocolFreeShareGetFreeShareInfo(Context context, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        // mUserInfo is the inherited user record; when it is null, the params stay empty and no
        // credentials are sent.
        if (mUserInfo != null) {
            httpParams.put("user_id", mUserId);
            httpParams.put("token", mToken);
        }

        return httpParams;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "FreeShare.GetFreeShareInfo";
    }
}
