/*
 * Sends a notice to managers under "Contract.SendNoticeForManager". The type and notice text given
 * to the constructor are sent with user id and token.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 向管理人员发送通知
 */
public class ProtocolContractSendNoticeForManager extends ProtocolBase {
    private String mType;
    /**
     * Sent as "notice" exactly as given, with no length or empty check.
     */
    private String mNotice;//通知内容

    public ProtocolContractSendNoticeForManager(Context context, String type, String notice, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        this.mType = type;
        this.mNotice = notice;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // The type is passed through unchecked; the server decides what each value means.
        params.put("type", mType);
        params.put("notice", mNotice);
        return params;
    }

    @Override
    protected String getProtocolMethod() {
        return "Contract.SendNoticeForManager";
    }
}
