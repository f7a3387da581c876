/*
 * Gathers the data for the free photo request form in one composite request of three protocols:
 * the photo-shoot parameters, the user center index and the user info. parseSuccessData reads the
 * combined array by position. Entry 0 becomes the form bean, with photo_type re-parsed from text
 * into a list. Entry 1 supplies the user's integral, nickname and mobile. Entry 2 supplies the
 * address_from text. Callers read the public fields after the composite listener is notified.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;
import android.text.TextUtils;

import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFormBean;
import com.talvivan.www.subjects.presenter.protocol.ProtocolCenterIndex;
import com.talvivan.www.subjects.presenter.protocol.ProtocolGetUserInfo;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolGetParametersList;
import com.talvivan.www.subjects.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompFreePhotoFormData extends ProtocolCompositeBase {
    public FreePhotoFormBean mFreePhotoFormBean;
    /**
     * Integral balance from the center index. It stays 0 when userinfo or its integral value is
     * absent.
     */
    public float mIntegral;
    public String mNickname;
    public String mMobile;
    /**
     * address_from text taken from the user info response.
     */
    public String mUserAddressFrom;

    public ProtocolCompFreePhotoFormData(Context context, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // The order fixes the indexes read below: 0 is parameters, 1 is center index, 2 is user
        // info.
        addProtocols(
                new ProtocolGetParametersList(context, null),
                new ProtocolCenterIndex(context,null),
                new ProtocolGetUserInfo(context,null)
        );

    }

    @Override
    protected boolean parseSuccessData(JSONArray jsonArray) {
        if (jsonArray != null) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                JSONObject jsonObj = jsonObject.optJSONObject("info");
                mFreePhotoFormBean = GsonUtil.jsonToBean(jsonObj.toString(), FreePhotoFormBean.class);
                //photo_type 竟然是string
                String photo_type = jsonObj.optString("photo_type");
                // Non-empty photo_type text is parsed as a JSON array of strings; otherwise the
                // bean gets an empty list rather than null.
                if (!TextUtils.isEmpty(photo_type)) {
                    List<String> photo_type_list;
                    photo_type_list = GsonUtil.jsonArrayToList(photo_type, String.class);
                    mFreePhotoFormBean.setPhoto_type(photo_type_list);
                } else {
                    mFreePhotoFormBean.setPhoto_type(new ArrayList<String>());
                }
            }
            jsonObject = jsonArray.optJSONObject(1);
            if (jsonObject != null) {
                JSONObject jsonObj1 = jsonObject.optJSONObject("info");
                // Substituting an empty object when info or userinfo is missing makes the reads
                // below fall back to defaults: integral 0, and an empty string for nickname and
                // mobile. For example, userinfo {"integral":"12.5"} gives mIntegral 12.5f, because
                // optDouble converts numeric strings, and mNickname "".
                JSONObject json_userinfo = null != jsonObj1 ? jsonObj1.optJSONObject("userinfo") : null;
                if (null == json_userinfo) json_userinfo = new JSONObject();
                mIntegral = (float) json_userinfo.optDouble("integral", 0);
                mNickname = json_userinfo.optString("nickname");
                mMobile = json_userinfo.optString("mobile");
            }
            // The third entry is the user info response; only its address_from is kept.
            JSONObject itemObject = jsonArray.optJSONObject(2);
            if (itemObject != null) {
                JSONObject infoObject = itemObject.optJSONObject("info");
                //地址
                mUserAddressFrom = infoObject.optString("address_from");
            }
            // Returns true even when entries are absent, leaving those fields untouched by this
            // call.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }
}
