/*
 * Requests one page of the current user's photo entries. It turns the caller's offset and item
 * count into a page number and page size, then sends them with the inherited mUserId and mToken.
 */
package com.talvivan.www.subjects.presenter.protocol.photo_shoot;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *我的照片
 */
public class ProtocolGetMyPhotoShootList extends ProtocolBase {

    private String mPage;
    private String mLimit;

    public ProtocolGetMyPhotoShootList(Context context, int offset, int count, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // Page numbers start at 1 and use integer division, so offset 20 with count 10 gives page
        // 3, and offset 15 gives page 2; a count of 0 throws ArithmeticException.
        mPage = (offset / count + 1) + "";
        mLimit = count + "";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        params.put("page", mPage);
        params.put("limit", mLimit);
        return params;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "PhotoShoot.GetMyPhotoShootList";
    }
}
