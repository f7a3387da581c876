/*
 * Loads what a free photo request's detail screen needs by bundling two protocols into one
 * composite request: the photo-shoot parameter list and the shoot info for one info_id. When the
 * composite succeeds, parseSuccessData reads the combined JSON array by position, so entry 0 holds
 * the parameters and entry 1 holds the shoot info. It then fills the two public fields, which
 * callers read after the listener fires. Two fields arrive as JSON text rather than arrays and are
 * re-parsed by hand after the Gson mapping.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;
import android.text.TextUtils;

import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigbean;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFormBean;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFromData;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolGetParametersList;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolGetPhotoShootInfo;
import com.talvivan.www.subjects.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompFreePhotoDetail extends ProtocolCompositeBase {
    /**
     * Form options from entry 0, with photo_type replaced by a list parsed separately.
     */
    public FreePhotoFormBean mFreePhotoFormBean;
    /**
     * The requested shoot record from entry 1, with integral_detail replaced by a list parsed
     * separately.
     */
    public FreePhotoFromData mFreePhotoFromData;

    /**
     * info_id picks the shoot record that the second protocol fetches. Each child protocol gets a
     * null listener, so the caller's listener goes only to the base class.
     */
    public ProtocolCompFreePhotoDetail(Context context, String info_id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // The order matters: parseSuccessData reads index 0 as the parameter list and index 1 as
        // the shoot info.
        addProtocols(
                new ProtocolGetParametersList(context, null),
                new ProtocolGetPhotoShootInfo(context, info_id, null)
        );
    }

    @Override
    protected boolean parseSuccessData(JSONArray jsonArray) {
        if (jsonArray != null) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                JSONObject jsonObj = jsonObject.optJSONObject("info");
                // Gson maps the whole info object first. photo_type is set again in both branches
                // below, so the final list never comes from Gson's handling of that field.
                mFreePhotoFormBean = GsonUtil.jsonToBean(jsonObj.toString(), FreePhotoFormBean.class);
                //photo_type 竟然是string
                String photo_type = jsonObj.optString("photo_type");
                if (!TextUtils.isEmpty(photo_type)) {
                    List<String> photo_type_list;
                    photo_type_list = GsonUtil.jsonArrayToList(photo_type, String.class);
                    mFreePhotoFormBean.setPhoto_type(photo_type_list);
                } else {
                    // A missing or empty photo_type gives an empty list instead of null.
                    mFreePhotoFormBean.setPhoto_type(new ArrayList<String>());
                }
            }
            jsonObject = jsonArray.optJSONObject(1);
            if (jsonObject != null) {
                JSONObject jsonObj1 = jsonObject.optJSONObject("info");
                mFreePhotoFromData = GsonUtil.jsonToBean(jsonObj1.toString(), FreePhotoFromData.class);

                // integral_detail gets the same treatment. Non-empty text is parsed into
                // FreeRevisionIntegralConfigbean items; otherwise an empty list is set.
                String integral_detail = jsonObj1.optString("integral_detail");
                if (!TextUtils.isEmpty(integral_detail)) {
                    List<FreeRevisionIntegralConfigbean> integral_detail_list;
                    integral_detail_list = GsonUtil.jsonArrayToList(integral_detail, FreeRevisionIntegralConfigbean.class);
                    mFreePhotoFromData.setIntegral_detail(integral_detail_list);
                } else {
                    mFreePhotoFromData.setIntegral_detail(new ArrayList<FreeRevisionIntegralConfigbean>());
                }
            }
            // Returns true even when either entry is absent, in which case that field is not set
            // by this call. Only a null array defers to the base class.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }
}
