/*
 * Loads one page of the user's free video-clip requests, together with the clip parameter list and
 * the free-share info, in one composite request. parseSuccessData reads the combined array by
 * position. Entry 0's info text is mapped to a FreeVideoClipFormBean through HttpJsonBean rather
 * than GsonUtil. Entry 1 becomes a list of FreeClipDemand items. Entry 2 becomes the share info
 * when the array is long enough. Callers read the three public fields after the listener fires.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.http.HttpJsonBean;
import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.protocol.ProtocolFreeShareGetFreeShareInfo;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolGetMyVideoClipList;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolGetParametersList;
import com.talvivan.www.subjects.utils.GsonUtil;

import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompGetMyVideoClipListData extends ProtocolCompositeBase {
    public FreeVideoClipFormBean mFreeVideoClipFormBean;
    /**
     * Clip requests on the requested page, parsed from entry 1.
     */
    public List<FreeClipDemand> mFreeClipDemandList;
    public ShareFreeInstructData mShareFreeInstructData;

    public ProtocolCompGetMyVideoClipListData(
            Context context, int page, int pageSize, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // The order decides the indexes: parameters at 0, the paged list at 1, share info at 2.
        addProtocols(
                new ProtocolGetParametersList(context, null),
                new ProtocolGetMyVideoClipList(context, page, pageSize, null),
                new ProtocolFreeShareGetFreeShareInfo(context, null)
        );
    }

    @Override
    protected boolean parseSuccessData(JSONArray jsonArray) {
        if (jsonArray != null) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                // info comes back as JSON text, or an empty string when absent. HttpJsonBean is
                // built from that text and its getBean result is stored.
                String info = jsonObject.optString("info");
                HttpJsonBean<FreeVideoClipFormBean> bean = new HttpJsonBean<>(info, FreeVideoClipFormBean.class);
                mFreeVideoClipFormBean = bean.getBean();
            }

            jsonObject = jsonArray.optJSONObject(1);
            if (jsonObject != null) {
                mFreeClipDemandList = GsonUtil.jsonArrayToList(jsonObject.optString("info"), FreeClipDemand.class);
            }
            // Entry 2 is parsed only if the array has at least as many entries as added protocols,
            // three here. A shorter array leaves mShareFreeInstructData as it was.
            if (jsonArray.length() >= mProtocols.size()) {
                jsonObject = jsonArray.optJSONObject(2);
                if (jsonObject != null) {
                    mShareFreeInstructData = GsonUtil.jsonToBean(jsonObject.optString("info"), ShareFreeInstructData.class);
                }
            }

            // Returns true whenever the array is non-null.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }
}
