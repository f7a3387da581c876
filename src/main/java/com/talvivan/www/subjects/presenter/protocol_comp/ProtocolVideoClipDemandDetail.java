/*
 * Loads the clip parameter list together with one video clip demand chosen by id, and parses both
 * answers into public beans. parseSuccessData reads position 0 as the parameters and position 1 as
 * the demand, matching the order given to addProtocols. Each entry's "info" string is converted
 * with HttpJsonBean.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.http.HttpJsonBean;
import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freeclip.FreeClipDemand;
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolGetParametersList;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolGetVideoClipInfo;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolVideoClipDemandDetail extends ProtocolCompositeBase {

    /**获取参数信息*/
    public FreeVideoClipFormBean mFreeVideoClipFormBean;
    /**获取需求信息*/
    public FreeClipDemand mFreeClipDemand;

    public ProtocolVideoClipDemandDetail(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // id goes only to the demand-info request; the parameter request needs nothing beyond the
        // context.
        addProtocols(new ProtocolGetParametersList(context, null), new ProtocolGetVideoClipInfo(context, id, null));
    }

    @Override
    protected boolean parseSuccessData(JSONArray pProtocolArr) {
        boolean isSuccess = false;
        if (null != pProtocolArr) {
            JSONObject jsonObject = pProtocolArr.optJSONObject(0);
            if (null != jsonObject) {
                String info = jsonObject.optString("info");
                mFreeVideoClipFormBean = new HttpJsonBean<>(info, FreeVideoClipFormBean.class).getBean();
            }
            // Success needs only a non-null array, so a caller can get true with mFreeClipDemand
            // still null when entry 1 is absent.
            isSuccess = true;

            JSONObject jsonObject2 = pProtocolArr.optJSONObject(1);
            if (null != jsonObject2) {
                String info = jsonObject2.optString("info");
                mFreeClipDemand = new HttpJsonBean<>(info, FreeClipDemand.class).getBean();
            }
        }
        return isSuccess;
    }

}
