/*
 * Describes the ResumeWorks.GetAd request for recruitment list ads under the /api/Public/api/
 * prefix; it carries no fields of its own.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 招聘列表广告获取
 */
public class ProtocolResumeWorksGetAd extends ProtocolBase {

    public ProtocolResumeWorksGetAd(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);

    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "ResumeWorks.GetAd";
    }

    @Override
    protected HttpParams getParams() {
        // Returns null instead of an empty HttpParams, so code that reads getParams must accept
        // null.
        return null;
    }
}
