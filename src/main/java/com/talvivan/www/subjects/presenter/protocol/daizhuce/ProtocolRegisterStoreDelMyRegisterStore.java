/*
 * Builds the RegisterStore.DelMyRegisterStore request under /api/Public/api/. It deletes one
 * proxy-registered store, identified by the id passed to the constructor.
 */
package com.talvivan.www.subjects.presenter.protocol.daizhuce;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 代注册店铺: 删除代注册店铺
 */
public class ProtocolRegisterStoreDelMyRegisterStore extends ProtocolBase {

    private String mId;

    public ProtocolRegisterStoreDelMyRegisterStore(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mId = id;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "RegisterStore.DelMyRegisterStore";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // Only the store id changes from one request to the next; user_id and token come from
        // fields inherited from ProtocolBase.
        params.put("id", mId);
        return params;
    }
}
