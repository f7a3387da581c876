/*
 * Describes the RegisterStore.GetParametersList request under /api/Public/api/, which fetches the
 * store registration parameter list and sends no fields of its own.
 */
package com.talvivan.www.subjects.presenter.protocol.daizhuce;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 代注册店铺: 代注册店铺参数列表
 */
public class ProtocolRegisterStoreGetParametersList extends ProtocolBase {

    public ProtocolRegisterStoreGetParametersList(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "RegisterStore.GetParametersList";
    }

    @Override
    protected HttpParams getParams() {
        // Returns null in place of an empty HttpParams, so code that reads getParams must accept
        // null.
        return null;
    }

}
