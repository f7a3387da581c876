/*
 * Requests the counts shown on the home screen icons under "Center.Index", sending only user id
 * and token. Response handling stays with ProtocolBase because no parse method is overridden.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 获取首页所有图标数量
 */
public class ProtocolCenterIndex extends ProtocolBase {

    public ProtocolCenterIndex(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        // The token goes out with the user id, as in every other authenticated request of this
        // kind.
        params.put("token", mToken);
        return params;
    }

    @Override
    protected String getProtocolMethod() {
        return "Center.Index";
    }

}
