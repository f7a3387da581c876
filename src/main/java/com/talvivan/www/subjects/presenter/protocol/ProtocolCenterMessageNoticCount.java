/*
 * Requests the number of message-centre notices shown on the home screen, sending user id and
 * token. Unlike most sibling requests, it overrides the class path, so the call goes to
 * "/api/Public/api/" instead of the base default.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 获取消息中心消息个数（首页）
 */
public class ProtocolCenterMessageNoticCount extends ProtocolBase {
    public ProtocolCenterMessageNoticCount(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        return params;
    }

    /**
     * Overrides the path prefix; the method name below is appended by the base class under this
     * path.
     */
    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "Center.MessageNoticCount";
    }
}
