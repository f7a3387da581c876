/*
 * Builds the Management.DailyWorkRecTemple request under /api/Public/api/. It sends a platform id
 * and a template id along with the inherited user id and token.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolRoutineWorkTemplate extends ProtocolBase {
    /**
     * Set from the constructor's id argument and sent as platform_id.
     */
    private String mPlatformId;
    private String mTempleId;

    public ProtocolRoutineWorkTemplate(Context context, String id, String templateId, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);

        mPlatformId = id;
        mTempleId = templateId;

    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "Management.DailyWorkRecTemple";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        params.put("platform_id", mPlatformId);
        // The templateId argument is sent under the key temple_id.
        params.put("temple_id", mTempleId);
        return params;
    }
}
