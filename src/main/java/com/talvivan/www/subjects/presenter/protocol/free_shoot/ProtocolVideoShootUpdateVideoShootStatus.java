/*
 * Sends a status update for one video shoot identified by its id. Only the id, user_id and token
 * are sent, so this request carries no new status value.
 */
package com.talvivan.www.subjects.presenter.protocol.free_shoot;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolVideoShootUpdateVideoShootStatus extends ProtocolBase {

    /**
     * Id of the video shoot to update. It is set once in the constructor and sent unchanged by
     * getParams.
     */
    private String mId;

    public ProtocolVideoShootUpdateVideoShootStatus(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mId = id;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);

        params.put("id", mId);

        return params;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "VideoShoot.UpdateVideoShootStatus";
    }
}
