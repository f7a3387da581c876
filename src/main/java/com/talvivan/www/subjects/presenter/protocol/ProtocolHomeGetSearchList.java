/*
 * Runs a keyword search of a given type on the /api/Public/api/ path, paging by an offset that the
 * constructor converts to a one-based page number. Credentials are optional and are attached only
 * when a user record exists. The reply array is parsed into mGetHomeInfoList.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.apiresult.main.GetHomeInfoData;
import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 关键字搜索查询
 */

public class ProtocolHomeGetSearchList extends ProtocolBase {
    public List<GetHomeInfoData> mGetHomeInfoList;
    private String mType;
    private String mKeyword;
    private int mPage;
    private int mLimit;

    public ProtocolHomeGetSearchList(Context context, String type, String keyword, int start, int limit, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        mType = type;
        mKeyword = keyword;
        // Same offset-to-page conversion as elsewhere: start 40 with limit 20 gives page 3, and
        // limit must not be zero.
        mPage = start / limit + 1;
        mLimit = limit;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        // Checking mUserInfo lets a search run without a user; the user_id and token keys are
        // simply absent then.
        if (mUserInfo != null) {
            httpParams.put("user_id", mUserId);
            httpParams.put("token", mToken);
        }
        httpParams.put("type", mType);
        httpParams.put("keyword", mKeyword);
        httpParams.put("page", "" + mPage);
        httpParams.put("limit", "" + mLimit);

        return httpParams;
    }

    @Override
    protected boolean parseSuccessData(String successData) {
        mGetHomeInfoList = GsonUtil.jsonArrayToList(successData, GetHomeInfoData.class);
        // A null list from GsonUtil reports failure directly, with no fallback to the base parser.
        return mGetHomeInfoList != null;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "Home.GetSearchList";
    }
}
