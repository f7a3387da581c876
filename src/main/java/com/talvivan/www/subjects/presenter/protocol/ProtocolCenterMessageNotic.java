/*
 * Requests message notifications filtered by type and a time range. The constructor stores the
 * three filters, and getParams sends them with user id and token under "Center.MessageNotic".
 * ProtocolBase handles the response.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 消息通知
 */
public class ProtocolCenterMessageNotic extends ProtocolBase {
    /**
     * Filters fixed at construction; a new instance is needed to query a different type or range.
     */
    private String mType;
    private String mStartTime;
    private String mEndTime;

    public ProtocolCenterMessageNotic(Context context, String Type, String startTime, String endTime, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        this.mType = Type;
        this.mStartTime = startTime;
        this.mEndTime = endTime;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // The filters go out as given, including null or empty values, and the two times have no
        // format or order check here.
        params.put("type", mType);
        params.put("start_time", mStartTime);
        params.put("end_time", mEndTime);
        return params;
    }

    @Override
    protected String getProtocolMethod() {
        return "Center.MessageNotic";
    }
}
