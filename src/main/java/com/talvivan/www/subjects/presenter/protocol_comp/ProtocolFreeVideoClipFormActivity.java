/*
 * Fetches the clip parameter list and the user center index together, keeping the parsed parameter
 * bean and the user's integral. parseSuccessData reads the result array in the order the two
 * protocols are added. The "info" string at position 0 becomes a FreeVideoClipFormBean through
 * HttpJsonBean. At position 1, the nested value info.userinfo.integral becomes mIntegral.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.http.HttpJsonBean;
import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolCenterIndex;
import com.talvivan.www.subjects.presenter.protocol.video_clip.ProtocolGetParametersList;
import com.talvivan.www.subjects.utils.LogUtil;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolFreeVideoClipFormActivity extends ProtocolCompositeBase {

    /**获取参数信息*/
    public FreeVideoClipFormBean mFreeVideoClipFormBean;
    /**获取用户信息*/
    public float mIntegral;


    public ProtocolFreeVideoClipFormActivity(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        addProtocols(new ProtocolGetParametersList(context, null), new ProtocolCenterIndex(context, null));
    }

    @Override
    protected boolean parseSuccessData(JSONArray pProtocolArr) {
        LogUtil.error("123321", "+++++++++parseSuccessData+++++++:" + pProtocolArr);

        boolean isSuccess = false;
        if (null != pProtocolArr) {
            JSONObject jsonObject = pProtocolArr.optJSONObject(0);
            if (null != jsonObject) {
                String info = jsonObject.optString("info");
                mFreeVideoClipFormBean = new HttpJsonBean<>(info, FreeVideoClipFormBean.class).getBean();
            }
            // Success depends only on the array being non-null; a missing parameter entry still
            // counts as success and leaves mFreeVideoClipFormBean at its earlier value.
            isSuccess = true;

            JSONObject jsonObject2 = pProtocolArr.optJSONObject(1);
            // If entry 1 is missing, mIntegral keeps its earlier value, which is 0 on a new
            // instance.
            if (null != jsonObject2) {
                JSONObject jsonObject3 = jsonObject2.optJSONObject("info");
                JSONObject jsonObject4 = null != jsonObject3 ? jsonObject3.optJSONObject("userinfo") : null;
                // Any missing level of info.userinfo, or a missing integral key, gives 0; a
                // present value such as 12.5 is narrowed from double to 12.5f.
                mIntegral = null != jsonObject4 ? (float) jsonObject4.optDouble("integral", 0) : 0;
                LogUtil.error("123321", "++++mIntegral++++:" + mIntegral);
            }
        }
        return isSuccess;
    }
}
