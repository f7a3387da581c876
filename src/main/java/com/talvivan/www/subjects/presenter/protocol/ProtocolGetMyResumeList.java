/*
 * Requests one page of the user's resume list. The constructor turns an offset and a page size
 * into a one-based page number, getParams sends both with the credentials, and parseSuccessData
 * fills mListData from the payload array.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.apiresult.mine.minebottom.GetResumeRecordInfoData;
import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 获取我的简历列表
 */

public class ProtocolGetMyResumeList extends ProtocolBase {
    public List<GetResumeRecordInfoData> mListData;
    private int mPage;
    private int mLimit;

    public ProtocolGetMyResumeList(Context context, int start, int limit, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        // Integer division maps offsets to pages: start 0 with limit 10 gives page 1, and start 25
        // with limit 10 gives page 3. limit must be non-zero, or this throws ArithmeticException.
        mPage = start / limit + 1;
        mLimit = limit;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);
        httpParams.put("page", "" + mPage);
        httpParams.put("limit", "" + mLimit);

        return httpParams;
    }

    @Override
    protected boolean parseSuccessData(String successData) {
        mListData = GsonUtil.jsonArrayToList(successData, GetResumeRecordInfoData.class);
        if (mListData != null) {
            return true;
        }
        // When GsonUtil yields null, the base parser decides the outcome instead of this method
        // failing outright.
        return super.parseSuccessData(successData);
    }

    @Override
    protected String getProtocolMethod() {
        return "Resume.GetMyResumeList";
    }
}
