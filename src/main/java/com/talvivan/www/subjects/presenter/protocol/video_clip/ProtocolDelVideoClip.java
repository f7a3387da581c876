/*
 * Deletes one video entry by sending the constructor's id with the inherited mUserId and mToken to
 * the fixed class path under VideoClip.DelVideoClip.
 */
package com.talvivan.www.subjects.presenter.protocol.video_clip;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 删除视频
 */
public class ProtocolDelVideoClip extends ProtocolBase {

    private String mId;

    public ProtocolDelVideoClip(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mId = id;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // The parameter set matches the photo delete request exactly; only the method name
        // returned below differs.
        params.put("id", mId);
        return params;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "VideoClip.DelVideoClip";
    }
}
