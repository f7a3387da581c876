/*
 * Builds the second-step request of proxy store registration,
 * RegisterStore.GetRegisterStoreSecondStep under /api/Public/api/. It carries an id together with
 * the chosen payment method, payment password and client system.
 */
package com.talvivan.www.subjects.presenter.protocol.daizhuce;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 代注册店铺: 代注册店铺第二步
 */
public class ProtocolRegisterStoreGetRegisterStoreSecondStep extends ProtocolBase{

    private String mId;
    private String mPayMethod;
    private String mPayPassword;
    private String mPaySystemClient;

    /**
     * The mId parameter shadows the field, so this.mId is needed. The three payment parameters are
     * copied into fields of matching meaning.
     */
    public ProtocolRegisterStoreGetRegisterStoreSecondStep(Context context, String mId, String payMethod,
                                                           String payPassword, String paySystemClient,
                                                           ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        this.mId = mId;
        this.mPayMethod = payMethod;
        this.mPayPassword = payPassword;
        this.mPaySystemClient = paySystemClient;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "RegisterStore.GetRegisterStoreSecondStep";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        params.put("id", mId);
        params.put("pay_method", mPayMethod);
        params.put("pay_password", mPayPassword);
        // pay_system_client carries the paySystemClient string unchanged; this class does not map
        // it to any other value.
        params.put("pay_system_client", mPaySystemClient);
        return params;
    }
}
