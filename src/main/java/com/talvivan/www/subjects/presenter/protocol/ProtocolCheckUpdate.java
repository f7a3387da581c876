/*
 * Asks the server for app versions and reports success only when a newer build is found. No
 * parameters are sent; the class path is "/api/Public/api/" and the method is
 * "OperUtil.CheckAndroidUpdate". parseSuccessData first requires the base parse to accept the
 * response, then scans the returned array. The first entry with type 2 is stored in mVersionBean.
 * When there is no newer build, the outcome goes to the inherited JIE_XI_ERROR_CODE and
 * JIE_XI_ERROR_MSG fields.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.talvivan.www.subjects.model.VersionBean;
import com.talvivan.www.subjects.utils.VersionUtil;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查版本更新
 */
public class ProtocolCheckUpdate extends ProtocolBase {

    /**
     * Set to the type-2 entry once one is found; a run without such an entry leaves it as it was.
     */
    public VersionBean mVersionBean;

    public ProtocolCheckUpdate(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
    }

    @Override
    protected HttpParams getParams() {
        // Sends no fields at all, not even user id or token.
        return null;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "OperUtil.CheckAndroidUpdate";
    }

    @Override
    protected boolean parseSuccessData(String response) {
        // If the base parse rejects the response, this returns false without touching the error
        // fields.
        if(super.parseSuccessData(response)) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        int type = jsonObject.optInt("type");
                        // Only the first type-2 entry counts, because both branches return. For
                        // example, server code 120 against an installed 118 returns true; 118
                        // against 118 returns false with code 500 and the "already latest"
                        // message.
                        if (type == 2){
                            mVersionBean = new VersionBean(jsonObject);
                            // 后台版本号大于当前app版本号时才算有新版本
                            int currentVersion = Integer.parseInt(VersionUtil.getAppVersionCode(mContext));
                            if (mVersionBean.getVersionCode() > currentVersion){
                                return true;
                            } else {
                                JIE_XI_ERROR_CODE = 500;
                                JIE_XI_ERROR_MSG = "您当前已经是最新版本";
                                return false;
                            }
                        }
                    }
                }

                // An empty array, or one with no type-2 entry, is treated the same as no newer
                // version.
                JIE_XI_ERROR_CODE = 500;
                JIE_XI_ERROR_MSG = "您当前已经是最新版本";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
