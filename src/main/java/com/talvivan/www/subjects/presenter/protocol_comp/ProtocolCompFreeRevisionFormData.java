/*
 * Prepares the free photo-revision form by combining the revision parameter list and the user
 * center index into one composite request. parseSuccessData maps entry 0 into the form bean via
 * Gson. From entry 1 it keeps only the user's integral, which defaults to 0. Callers read the two
 * public fields after the listener fires.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFormBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolCenterIndex;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolGetParametersList;
import com.talvivan.www.subjects.utils.GsonUtil;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompFreeRevisionFormData extends ProtocolCompositeBase {
    public FreeRevisionFormBean mFreeRevisionFormBean;
    /**
     * Integral from userinfo in the center index. It is 0 when userinfo or the value is missing.
     */
    public float mIntegral;
    public ProtocolCompFreeRevisionFormData(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // The parameter list must come first and the center index second, matching the indexes
        // parsed below.
        addProtocols(
                new ProtocolGetParametersList(context, null),
                new ProtocolCenterIndex(context,null)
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
                JSONObject jsonObj1 = jsonObject.optJSONObject("info");
                // If info or userinfo is absent, an empty object stands in so optDouble returns
                // the default 0 instead of throwing.
                JSONObject json_userinfo = null != jsonObj1 ? jsonObj1.optJSONObject("userinfo") : null;
                if (null == json_userinfo) json_userinfo = new JSONObject();
                mIntegral = (float) json_userinfo.optDouble("integral", 0);
            }
            // Returns true for any non-null array, even if one entry was missing.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }
}
