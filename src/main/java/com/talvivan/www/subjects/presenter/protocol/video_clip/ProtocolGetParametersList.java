/*
 * Asks the server for the parameter types needed for a video entry, using the fixed class path and
 * the VideoClip.GetParametersList method name.
 */
package com.talvivan.www.subjects.presenter.protocol.video_clip;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 获取视频需要的参数类型
 */
public class ProtocolGetParametersList extends ProtocolBase {

    public ProtocolGetParametersList(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
    }

    @Override
    protected HttpParams getParams() {
        // No parameters are built: null is returned, so this class adds no user_id or token.
        return null;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "VideoClip.GetParametersList";
    }
}
