/*
 * Fetches a single integral log entry by id from the /api/Public/api/ path. parseSuccessData turns
 * the success payload into a GetWorkpointDeatailsInfoData, which it keeps in a public field.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.talvivan.www.subjects.model.wallet.GetWorkpointDeatailsInfoData;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 获取流水详情
 */

public class ProtocolGetIntegralLogsInfo extends ProtocolBase {

    /**
     * Stays null until parseSuccessData converts a payload, so read it only after a successful
     * parse.
     */
    public GetWorkpointDeatailsInfoData mGetWorkpointDeatailsInfoData;
    private String mId;

    public ProtocolGetIntegralLogsInfo(Context context, String id, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        mId = id;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);
        httpParams.put("id", mId);
        return httpParams;
    }

    @Override
    protected boolean parseSuccessData(String successData) {
        // Logs the raw payload at error level before parsing it.
        LogUtil.error("ProtocolGetIntegralLogsInfo","+++++++++data++++++++++:"+successData);
        mGetWorkpointDeatailsInfoData = GsonUtil.jsonToBean(successData, GetWorkpointDeatailsInfoData.class);
        // Success depends only on GsonUtil producing a non-null object; a null result reports
        // failure to the base class.
        return mGetWorkpointDeatailsInfoData != null;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "Integral.GetIntegralLogsInfo";
    }
}
