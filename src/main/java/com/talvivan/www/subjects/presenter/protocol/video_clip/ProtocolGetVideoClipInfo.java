/*
 * Fetches the details of one video entry by sending the constructor's id, with the inherited
 * mUserId and mToken, to the fixed class path under VideoClip.GetVideoClipInfo.
 */
package com.talvivan.www.subjects.presenter.protocol.video_clip;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 视频(作品)详情
 */
public class ProtocolGetVideoClipInfo extends ProtocolBase {

    private String mId;

    public ProtocolGetVideoClipInfo(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mId = id;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // The video delete and status requests send this same id field, so one id can drive all
        // three calls.
        params.put("id", mId);
        return params;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "VideoClip.GetVideoClipInfo";
    }
}
