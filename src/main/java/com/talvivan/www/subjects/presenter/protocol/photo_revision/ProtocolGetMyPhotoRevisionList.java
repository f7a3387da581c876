/*
 * Requests one page of the current user's photo revisions. The constructor turns an item offset
 * and page size into text once, and getParams sends them as page and limit beside user_id and
 * token.
 */
package com.talvivan.www.subjects.presenter.protocol.photo_revision;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolGetMyPhotoRevisionList extends ProtocolBase {

    private String mPage;
    private String mLimit;

    public ProtocolGetMyPhotoRevisionList(Context context, int start, int limit, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // Pages are 1-based; start is an item offset
        mPage = start/limit + 1 + "";
        mLimit = limit + "";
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
        return "PhotoRevision.GetMyPhotoRevisionList";
    }
}
