/*
 * Requests a page of integral log entries of one type from the /api/Public/api/ path. The reply is
 * an object rather than a bare array. parseSuccessData reads its desc string into mCurrentScore
 * and its list member into mListBeans, and both are public fields.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.talvivan.www.subjects.model.wallet.GetWorkpointBean;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *     desc   : 积分流水列表
 */

public class ProtocolIntegralLogsList extends ProtocolBase {
    public String mCurrentScore;
    public List<GetWorkpointBean> mListBeans;
    private String mType;
    private int mPage;
    private int mLimit;

    public ProtocolIntegralLogsList(Context context, String type, int start, int limit, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        mType = type;
        // Start 30 with limit 15 gives page 3; a limit of zero would throw.
        mPage = start / limit + 1;
        mLimit = limit;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);
        httpParams.put("type", mType);
        httpParams.put("page", "" + mPage);
        httpParams.put("limit", "" + mLimit);

        return httpParams;
    }

    @Override
    protected boolean parseSuccessData(String successData) {
        JSONObject object = null;
        try {
            object = new JSONObject(successData);
            // A missing desc yields "0.00", so mCurrentScore is never left null once the outer
            // object parses.
            mCurrentScore = object.optString("desc", "0.00");
            // optString returns "" when list is absent, and that text is still handed to GsonUtil.
            String list = object.optString("list");
            mListBeans = GsonUtil.jsonArrayToList(list, GetWorkpointBean.class);
            // Returns true as soon as the outer object parses, whatever GsonUtil returned for the
            // list.
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when successData is not a valid JSON object, for example a bare array or
        // malformed text.
        return false;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "Integral.IntegralLogsList";
    }
}
