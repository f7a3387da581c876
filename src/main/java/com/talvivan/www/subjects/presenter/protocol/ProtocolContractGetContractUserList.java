/*
 * Requests the current user's contract list under "Contract.GetContractUserList", sending only
 * user id and token. The base class parses the response.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 获取用户合同列表
 */
public class ProtocolContractGetContractUserList extends ProtocolBase {

    public ProtocolContractGetContractUserList(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        // No paging or filter fields are sent, only the credentials.
        params.put("user_id", mUserId);
        params.put("token", mToken);
        return params;
    }

    @Override
    protected String getProtocolMethod() {
        return "Contract.GetContractUserList";
    }
}
