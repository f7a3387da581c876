/*
 * Builds a permissions edit request that sends a target user id, an account id and a permissions
 * data string. Each value is stored by the constructor and forwarded unchanged, together with the
 * inherited credentials.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 编辑分配权限组
 */

public class ProtocolPermissionsEditPermissionsInfo extends ProtocolBase {
    private String mTouid;
    private String mAccountId;
    private String mPerJsonData;

    public ProtocolPermissionsEditPermissionsInfo(Context context, String touid, String account_id, String per_json_data, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        mTouid = touid;
        mAccountId = account_id;
        mPerJsonData = per_json_data;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);
        // touid, account_id and per_json_data use the same key names as the constructor
        // parameters; per_json_data is forwarded as a single string and is neither built nor
        // checked here.
        httpParams.put("touid", mTouid);
        httpParams.put("account_id", mAccountId);
        httpParams.put("per_json_data", mPerJsonData);

        return httpParams;
    }

    @Override
    protected String getProtocolMethod() {
        return "Permissions.EditPermissionsInfo";
    }
}
