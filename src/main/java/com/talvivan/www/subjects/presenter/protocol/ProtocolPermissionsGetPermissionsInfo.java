/*
 * Builds the request for the Permissions.GetPermissionsInfo call. The constructor stores the two
 * ids, and getParams sends them along with the user id and token inherited from ProtocolBase.
 * getProtocolClass is not overridden, so the base class's default path prefix is used.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolPermissionsGetPermissionsInfo extends ProtocolBase {

    private String mId;
    private String mTouid;

    public ProtocolPermissionsGetPermissionsInfo(Context context, String id, String touid, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mId = id;
        mTouid = touid;
    }

    @Override
    protected String getProtocolMethod() {
        return "Permissions.GetPermissionsInfo";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        params.put("touid", mTouid);
        // The id given to the constructor is sent under the key account_id, not id.
        params.put("account_id", mId);
        return params;
    }
}
