/*
 * Requests one page of the current user's video shoots. The constructor turns an item offset into
 * a page number once, and getParams sends that page and the page size as text beside user_id and
 * token.
 */
package com.talvivan.www.subjects.presenter.protocol.free_shoot;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolVideoShootGetMyVideoShootList extends ProtocolBase {

    private int mPage;
    private int mLimit;

    public ProtocolVideoShootGetMyVideoShootList(Context context, int start, int limit, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // Pages are 1-based; start is an item offset
        mPage = start/limit + 1;
        mLimit = limit;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);

        params.put("page", mPage+"");
        params.put("limit", mLimit+"");

        return params;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "VideoShoot.GetMyVideoShootList";
    }
}
