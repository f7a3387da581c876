/*
 * Builds the parameters for adding a photo revision: the title, description, points detail and
 * exchange type set in the constructor, plus the inherited user_id and token. Unlike the other
 * requests here, the method name is not fixed. It comes from setProtocolMethod, so the same class
 * can be pointed at different calls that take these four fields.
 */
package com.talvivan.www.subjects.presenter.protocol.photo_revision;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolAddPhotoRevision extends ProtocolBase {

    /**
     * Stays null until setProtocolMethod is called, and getProtocolMethod returns it as it is.
     */
    private String mMethod;
    private String mTitle;
    private String mIntegralDetail;
    private String mExchangeType;
    private String mContent;

    public ProtocolAddPhotoRevision(Context context, String title, String integralDetail, String exchangeType, String content, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mTitle = title;
        mIntegralDetail = integralDetail;
        mExchangeType = exchangeType;
        mContent = content;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        params.put("title", mTitle);
        // The content argument is sent under the key desc.
        params.put("desc", mContent);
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
