/*
 * Fetches the forced-reminder list and keeps only the entries the app can open. ProtocolBase sends
 * user id and token under "Center.ForceWarn_new" and passes the response text to parseSuccessData.
 * That method fills the public mSpecialAgreementList, which callers read directly.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.talvivan.www.subjects.model.ToDoBean;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 强制提醒列表
 */
public class ProtocolCenterForceWarnNew extends ProtocolBase {
    /**
     * The result list, cleared and refilled on each parse of a non-empty response.
     */
    public List<ToDoBean> mSpecialAgreementList = new ArrayList<>();

    public ProtocolCenterForceWarnNew(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        return params;
    }

    @Override
    protected boolean parseSuccessData(String response) {
        if (!TextUtils.isEmpty(response)) {
            try {
                // Clearing first stops a repeated request from duplicating entries. If the JSON
                // fails partway through, the entries parsed so far stay in the list and the method
                // returns false.
                mSpecialAgreementList.clear();
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    ToDoBean toDoBean = GsonUtil.jsonToBean(jsonObject.toString(), ToDoBean.class);
                    // Entries whose createIntent returns null are dropped but do not fail the
                    // parse. For example, 5 items with 2 unopenable types leave 3 in the list, and
                    // the method still returns true.
                    Intent intent = toDoBean.createIntent(mContext);  // 判断类型是否已有，如果没有，不添加到显示列表
                    if (intent != null) {
                        mSpecialAgreementList.add(toDoBean);
                    }
                }

                return true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Reached for an empty response or text that is not a JSON array. The base class's
        // parseSuccessData is not consulted in this override.
        return false;
    }

    @Override
    protected String getProtocolMethod() {
        return "Center.ForceWarn_new";
    }
}
