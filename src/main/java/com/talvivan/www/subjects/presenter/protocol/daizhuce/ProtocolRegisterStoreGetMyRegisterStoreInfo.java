/*
 * Builds the RegisterStore.GetMyRegisterStoreInfo request under /api/Public/api/ to fetch the
 * details of one proxy-registered store. It uses the same user_id, token and id fields as the
 * delete request in this package.
 */
package com.talvivan.www.subjects.presenter.protocol.daizhuce;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 代注册店铺: 代注册店铺详情
 */
public class ProtocolRegisterStoreGetMyRegisterStoreInfo extends ProtocolBase{

    private String mId;

    public ProtocolRegisterStoreGetMyRegisterStoreInfo(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mId = id;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "RegisterStore.GetMyRegisterStoreInfo";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // The store id is sent under the key id, exactly as given to the constructor.
        params.put("id", mId);
        return params;
    }
}
