/*
 * Gathers the data for the free video-shoot form through three protocols combined in one composite
 * request: the video-shoot parameters, the user center index and the user info. parseSuccessData
 * maps entry 0 into a FreeVideoClipFormBean. It takes integral, nickname and mobile from entry 1's
 * userinfo, and address_from from entry 2. Fields are filled by position, so the order in the
 * constructor and the indexes in the parser must change together.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolCenterIndex;
import com.talvivan.www.subjects.presenter.protocol.ProtocolGetUserInfo;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootGetParametersList;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompFreeShootFormData extends ProtocolCompositeBase {
    public FreeVideoClipFormBean mFreeVideoClipFormBean;
    public float mIntegral;
    public String mNickname;
    /**
     * Filled from the userinfo mobile value; it is an empty string when that value is missing.
     */
    public String mPhone;
    public String mUserAddressFrom;

    public ProtocolCompFreeShootFormData(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // The order of protocols determines which array index each response lands at.
        addProtocols(
                new ProtocolVideoShootGetParametersList(context, null),
                new ProtocolCenterIndex(context, null),
                new ProtocolGetUserInfo(context, null));

    }

    @Override
    protected boolean parseSuccessData(JSONArray jsonArray) {
        if (jsonArray != null) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                mFreeVideoClipFormBean = GsonUtil.jsonToBean(jsonObject.optString("info"), FreeVideoClipFormBean.class);
                // Logs the raw photo_type text of the parameter info for inspection.
                LogUtil.error("123321", "+++++mFreeRevisionFormBean+++++:" + jsonObject.optJSONObject("info").optString("photo_type"));
            }

            jsonObject = jsonArray.optJSONObject(1);
            if (jsonObject != null) {
                JSONObject jsonObj1 = jsonObject.optJSONObject("info");
                // A missing info or userinfo is replaced by an empty object, so integral becomes 0
                // and the strings become empty. For example, {"info":{}} gives mIntegral 0f and
                // mPhone "".
                JSONObject json_userinfo = null != jsonObj1 ? jsonObj1.optJSONObject("userinfo") : null;
                if (null == json_userinfo) json_userinfo = new JSONObject();
                mIntegral = (float) json_userinfo.optDouble("integral", 0);
                mNickname = json_userinfo.optString("nickname");
                mPhone = json_userinfo.optString("mobile");
            }
            // The third entry comes from the user info protocol and supplies the address text.
            JSONObject itemObject = jsonArray.optJSONObject(2);
            if (itemObject != null) {
                JSONObject infoObject = itemObject.optJSONObject("info");
                // 地址
                mUserAddressFrom = infoObject.optString("address_from");
            }
            // Returns true whenever the array is non-null, regardless of which entries were
            // present.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }
}
