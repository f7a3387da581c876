/*
 * Loads a free video-shoot detail by combining the video-shoot parameter list with the shoot info
 * for one info_id into one composite request. parseSuccessData reads the combined array by
 * position. It maps entry 0 into a FreeRevisionFormBean and entry 1 into a FreeRevisionFromData,
 * so video-shoot responses reuse the revision model types. Callers read the two public fields
 * after the listener fires.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFormBean;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootGetParametersList;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootGetVideoShootInfo;
import com.talvivan.www.subjects.utils.GsonUtil;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompFreeShootDetail extends ProtocolCompositeBase {
    public FreeRevisionFormBean mFreeRevisionFormBean;
    public FreeRevisionFromData mFreeRevisionFromData;

    public ProtocolCompFreeShootDetail(Context context, String info_id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // Index 0 is the parameter list and index 1 is the shoot info; parseSuccessData relies on
        // this order.
        addProtocols(
                new ProtocolVideoShootGetParametersList(context, null),
                new ProtocolVideoShootGetVideoShootInfo(context, info_id, null)
        );
    }

    @Override
    protected boolean parseSuccessData(JSONArray jsonArray) {
        if (jsonArray != null) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                mFreeRevisionFormBean = GsonUtil.jsonToBean(jsonObject.optString("info"), FreeRevisionFormBean.class);
            }

            jsonObject = jsonArray.optJSONObject(1);
            if (jsonObject != null) {
                // optString already yields a String, so toString returns the same info text, or an
                // empty string when info is absent.
                mFreeRevisionFromData = GsonUtil.jsonToBean(jsonObject.optString("info").toString(), FreeRevisionFromData.class);
            }

            // A non-null array returns true even when an entry was missing; those fields stay as
            // they were.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }
}
