/*
 * Requests the resignation details of one contract by id under "Contract.GetContractQuitInfo",
 * with user id and token. The base class handles the response.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 获取合同离职信息
 */
public class ProtocolContractGetContractQuitInfo extends ProtocolBase {
    private String mId;

    public ProtocolContractGetContractQuitInfo(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        this.mId = id;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // The id is always sent, even when null or empty, unlike the user-info request, which
        // omits it.
        params.put("id", mId);
        return params;
    }

    @Override
    protected String getProtocolMethod() {
        return "Contract.GetContractQuitInfo";
    }
}
