/*
 * Loads a free photo-revision detail by combining the revision parameter list with the revision
 * info for one info_id into one composite request. parseSuccessData maps entry 0 into the form
 * bean and entry 1 into the revision data, passing each info value straight to Gson as JSON text.
 * Unlike the photo-shoot variant, no field is re-parsed by hand.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFormBean;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolGetParametersList;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolGetPhotoRevisionInfo;
import com.talvivan.www.subjects.utils.GsonUtil;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompFreeRevisionDetail extends ProtocolCompositeBase {
    public FreeRevisionFormBean mFreeRevisionFormBean;
    public FreeRevisionFromData mFreeRevisionFromData;

    public ProtocolCompFreeRevisionDetail(Context context, String info_id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // The order of protocols fixes the array indexes read in parseSuccessData.
        addProtocols(
                new ProtocolGetParametersList(context, null),
                new ProtocolGetPhotoRevisionInfo(context, info_id, null)
        );
    }

    @Override
    protected boolean parseSuccessData(JSONArray jsonArray) {
        if (jsonArray != null) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                // optString returns the info object's JSON text, or an empty string when info is
                // missing, and that text goes directly to Gson.
                mFreeRevisionFormBean = GsonUtil.jsonToBean(jsonObject.optString("info"), FreeRevisionFormBean.class);
            }

            jsonObject = jsonArray.optJSONObject(1);
            if (jsonObject != null) {
                mFreeRevisionFromData = GsonUtil.jsonToBean(jsonObject.optString("info"), FreeRevisionFromData.class);
            }

            // A present array yields true whether or not each entry existed. A null array defers
            // to the base class.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }
}
