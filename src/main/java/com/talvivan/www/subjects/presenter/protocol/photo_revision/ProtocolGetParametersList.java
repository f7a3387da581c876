/*
 * Asks for the photo revision parameter list with no request parameters. getParams returns null
 * instead of an HttpParams, so no user_id or token is added here. The request is identified only
 * by the fixed path and method name.
 */
package com.talvivan.www.subjects.presenter.protocol.photo_revision;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolGetParametersList extends ProtocolBase {

    public ProtocolGetParametersList(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = null;

        return params;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "PhotoRevision.GetParametersList";
    }
}
