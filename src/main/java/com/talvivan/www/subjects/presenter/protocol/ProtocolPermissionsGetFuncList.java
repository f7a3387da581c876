/*
 * Requests the permissions function list through Permissions.GetFuncList. It sends only the
 * inherited user id and token, the constructor takes no request data, and the reply goes through
 * the base class's default handling.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 获取权限功能列表
 */

public class ProtocolPermissionsGetFuncList extends ProtocolBase {

    public ProtocolPermissionsGetFuncList(Context context, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);

        return httpParams;
    }

    @Override
    protected String getProtocolMethod() {
        return "Permissions.GetFuncList";
    }
}
