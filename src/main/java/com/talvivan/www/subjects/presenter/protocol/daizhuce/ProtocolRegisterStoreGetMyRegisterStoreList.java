/*
 * Builds the paged RegisterStore.GetMyRegisterStoreList request under /api/Public/api/. The
 * constructor turns a count and a page size into a one-based page number.
 */
package com.talvivan.www.subjects.presenter.protocol.daizhuce;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 代注册店铺: 代注册店铺列表
 */
public class ProtocolRegisterStoreGetMyRegisterStoreList extends ProtocolBase{

    private int mPage;
    private int mLimit;

    public ProtocolRegisterStoreGetMyRegisterStoreList(Context context, int pageCurrent, int lineMax, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // Integer division gives a one-based page. With pageCurrent 20 and lineMax 10 this is
        // 20/10+1 = 3, pageCurrent 15 gives 2, and 0 gives 1. A lineMax of 0 throws
        // ArithmeticException.
        mPage = pageCurrent / lineMax + 1;
        mLimit = lineMax;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "RegisterStore.GetMyRegisterStoreList";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // Both ints are sent as decimal strings.
        params.put("page", "" + mPage);
        params.put("limit", "" + mLimit);
        return params;
    }
}
