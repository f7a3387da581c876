/*
 * Defines the add-resume request on top of ProtocolBase, which performs the call. This subclass
 * supplies only the parameters, user id and token taken from inherited fields, and the method name
 * "Resume.AddResume". Response parsing is left to the base class.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 添加个人简历
 */
public class ProtocolAddResume extends ProtocolBase {

    public ProtocolAddResume(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        // mUserId and mToken are inherited from ProtocolBase; nothing resume-specific is sent.
        params.put("user_id", mUserId);
        params.put("token", mToken);
        return params;
    }

    @Override
    protected String getProtocolMethod() {
        return "Resume.AddResume";
    }
}
