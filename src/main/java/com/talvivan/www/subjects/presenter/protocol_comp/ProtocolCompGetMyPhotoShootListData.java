/*
 * Loads one page of the user's free photo-shoot requests, together with the photo-shoot parameter
 * list and the free-share info, in one composite request. parseSuccessData reads the combined
 * array by position. Entry 0 becomes the form bean, with photo_type re-parsed from text into a
 * string list. Entry 1 becomes a list of PhotoForm items. Entry 2 becomes the share info, but only
 * if the array is long enough. Callers read the public fields after the listener fires.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;
import android.text.TextUtils;

import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFormBean;
import com.talvivan.www.subjects.model.freephoto.PhotoForm;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.protocol.ProtocolFreeShareGetFreeShareInfo;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolGetMyPhotoShootList;
import com.talvivan.www.subjects.presenter.protocol.photo_shoot.ProtocolGetParametersList;
import com.talvivan.www.subjects.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompGetMyPhotoShootListData extends ProtocolCompositeBase {
    public FreePhotoFormBean mFreePhotoFormBean;
    /**
     * Photo-shoot requests on the requested page.
     */
    public List<PhotoForm> mPhotoFormList;
    public ShareFreeInstructData mShareFreeInstructData;

    public ProtocolCompGetMyPhotoShootListData(
            Context context, int page, int pageSize, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        // The order sets the indexes: 0 parameters, 1 paged list, 2 share info. page and pageSize
        // affect only the list protocol.
        addProtocols(
                new ProtocolGetParametersList(context, null),
                new ProtocolGetMyPhotoShootList(context, page, pageSize, null),
                new ProtocolFreeShareGetFreeShareInfo(context, null)
        );
    }

    @Override
    protected boolean parseSuccessData(JSONArray jsonArray) {
        if (jsonArray != null) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                JSONObject jsonObj = jsonObject.optJSONObject("info");
                // Gson maps the full info object. photo_type is replaced below in every case, so
                // Gson's result for that field is never kept.
                mFreePhotoFormBean = GsonUtil.jsonToBean(jsonObj.toString(), FreePhotoFormBean.class);
                //photo_type 竟然是string
                String photo_type = jsonObj.optString("photo_type");
                // For example, photo_type text ["a","b"] becomes a two-item list, while an empty
                // or missing value becomes an empty list rather than null.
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
                // The info array text is converted into PhotoForm items.
                mPhotoFormList = GsonUtil.jsonArrayToList(jsonObject.optString("info"), PhotoForm.class);
            }

            // With the three protocols added, entry 2 is read only when the array length is at
            // least 3. Otherwise the share field is left unchanged.
            if (jsonArray.length() >= mProtocols.size()) {
                jsonObject = jsonArray.optJSONObject(2);
                if (jsonObject != null) {
                    mShareFreeInstructData = GsonUtil.jsonToBean(jsonObject.optString("info"), ShareFreeInstructData.class);
                }
            }

            // Returns true for any non-null array; missing entries leave their fields untouched by
            // this call.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }
}
