/*
 * Builds the Resume.RefreshResume request, which refreshes the one resume named by the id given to
 * the constructor. The path prefix is left to ProtocolBase's default, and getParams adds the
 * inherited user id and token.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 刷新简历
 */

public class ProtocolRefreshResume extends ProtocolBase {

    private String mId;

    public ProtocolRefreshResume(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mId = id;
    }

    @Override
    protected String getProtocolMethod() {
        return "Resume.RefreshResume";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        params.put("id", mId);
        return params;
    }
}
