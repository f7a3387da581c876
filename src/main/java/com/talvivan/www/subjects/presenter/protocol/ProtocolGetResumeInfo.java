/*
 * Requests a resume's details by id through Resume.GetResumeInfo, sending the inherited user id
 * and token; the reply goes through the base class's default handling.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 获取简历详细信息
 */

public class ProtocolGetResumeInfo extends ProtocolBase {

    private String mId;

    public ProtocolGetResumeInfo(Context context, String id, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        mId = id;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);
        // id is sent as given, null included.
        httpParams.put("id", mId);

        return httpParams;
    }

    @Override
    protected String getProtocolMethod() {
        return "Resume.GetResumeInfo";
    }
}
