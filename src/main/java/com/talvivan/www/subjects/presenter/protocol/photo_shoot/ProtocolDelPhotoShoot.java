/*
 * Builds the request that deletes one photo entry. The id given to the constructor is sent with
 * the inherited mUserId and mToken to the fixed class path under the PhotoShoot.DelPhotoShoot
 * method.
 */
package com.talvivan.www.subjects.presenter.protocol.photo_shoot;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 删除照片
 */
public class ProtocolDelPhotoShoot extends ProtocolBase {

    private String mId;

    public ProtocolDelPhotoShoot(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mId = id;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // The id is put as given; nothing here checks it for null or empty.
        params.put("id", mId);
        return params;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "PhotoShoot.DelPhotoShoot";
    }
}
