/*
 * Fetches search recommendation words of a given type from the /api/Public/api/ path, attaching
 * credentials only when a user record exists.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 获取搜索热词
 */

public class ProtocolOperUtilGetSearchRecommendList extends ProtocolBase {

    private String mType;

    public ProtocolOperUtilGetSearchRecommendList(Context context, String type, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        mType = type;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        // Without a user record only type is sent, so the request is still built when no user is
        // present.
        if (mUserInfo != null) {
            httpParams.put("user_id", mUserId);
            httpParams.put("token", mToken);
        }
        // type is sent unconditionally, even when it is null.
        httpParams.put("type", mType);

        return httpParams;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "OperUtil.GetSearchRecommendList";
    }
}
