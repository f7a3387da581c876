/*
 * Loads one page of the user's free photo-revision requests, together with the revision parameter
 * list and the free-share info, in one composite request. parseSuccessData maps entry 0 to the
 * form bean and entry 1 to a list of revision records. It reads entry 2, the share info, only when
 * the array is long enough to include it. page and pageSize go only to the list protocol, so the
 * parameter and share data are fetched again with every page.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFormBean;
import com.talvivan.www.subjects.model.freerevision.FreeRevisionFromData;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.protocol.ProtocolFreeShareGetFreeShareInfo;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolGetMyPhotoRevisionList;
import com.talvivan.www.subjects.presenter.protocol.photo_revision.ProtocolGetParametersList;
import com.talvivan.www.subjects.utils.GsonUtil;

import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompGetMyPhotoRevisionListData extends ProtocolCompositeBase {
    public FreeRevisionFormBean mFreeRevisionFormBean;
    /**
     * Revisions for the requested page, parsed from entry 1's info array.
     */
    public List<FreeRevisionFromData> mFreeRevisionFromDataList;
    /**
     * Share info from entry 2. It is set only when the array holds an entry for every added
     * protocol.
     */
    public ShareFreeInstructData mShareFreeInstructData;

    public ProtocolCompGetMyPhotoRevisionListData(
            Context context, int page, int pageSize, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // Index 0 is parameters, index 1 is the paged list, index 2 is share info.
        addProtocols(
                new ProtocolGetParametersList(context, null),
                new ProtocolGetMyPhotoRevisionList(context, page, pageSize, null),
                new ProtocolFreeShareGetFreeShareInfo(context, null)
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
                // info is read as JSON array text and converted item by item into
                // FreeRevisionFromData.
                mFreeRevisionFromDataList = GsonUtil.jsonArrayToList(jsonObject.optString("info"), FreeRevisionFromData.class);
            }
            // mProtocols holds the three added protocols, so entry 2 is read only when the array
            // has at least three entries. A two-entry array skips this block and leaves
            // mShareFreeInstructData as it was.
            if (jsonArray.length() >= mProtocols.size()) {
                jsonObject = jsonArray.optJSONObject(2);
                if (jsonObject != null) {
                    mShareFreeInstructData = GsonUtil.jsonToBean(jsonObject.optString("info"), ShareFreeInstructData.class);
                }
            }
            // Returns true for any non-null array, even when the list or share entry was missing.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }
}
