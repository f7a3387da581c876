/*
 * Builds the request that submits a video entry. The constructor stores the title, description and
 * the two integral settings, getParams sends them with the inherited mUserId and mToken, and the
 * method name comes from setProtocolMethod. Unlike the photo request, it carries no images, code
 * or shipping fields.
 */
package com.talvivan.www.subjects.presenter.protocol.video_clip;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolAddVideoClip extends ProtocolBase {
    /**
     * Null until setProtocolMethod is called, and getProtocolMethod returns it unchanged, so set
     * it before the request is sent.
     */
    private String mMethod;
    private String mIntegralDetail;
    private String mExchangeType;
    private String mTitle;
    private String mDesc;

    public ProtocolAddVideoClip(Context context, String title, String desc, String integralDetail, String exchangeType, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mTitle = title;
        mDesc = desc;
        mIntegralDetail = integralDetail;
        mExchangeType = exchangeType;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        params.put("title", mTitle);
        params.put("desc", mDesc);
        params.put("integral_detail", mIntegralDetail);
        params.put("exchange_type", mExchangeType);
        return params;
    }

    public void setProtocolMethod(String method) {
        mMethod = method;
    }

    @Override
    protected String getProtocolMethod() {
        return mMethod;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }
}
