/*
 * Prepares permission assignment for one hire record by combining two protocols in one composite
 * request. The first fetches permission info filtered by fuzzymobile and hirerole; the second
 * fetches the function list. parseSuccessData scans entry 0's per_list for the entry whose hire_sn
 * matches the record passed to the constructor and keeps that entry's id and authcodelist. It then
 * parses entry 1 into permission groups. The record is stored at construction because the scan
 * needs it later.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.apiresult.authmanage.ChilauthGroup;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordInfoData;
import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.presenter.protocol.ProtocolPermissionsGetFuncList;
import com.talvivan.www.subjects.presenter.protocol.ProtocolPermissionsGetPermissionsInfo;
import com.talvivan.www.subjects.utils.GsonUtil;

import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompPermissionsDistributionData extends ProtocolCompositeBase {
    public String mAuthId;
    /**
     * Kept as the raw authcodelist text of the matching entry. It stays unset if no entry matches.
     */
    public String mAuthcodeList;

    public List<ChilauthGroup> mGroups;
    /**
     * The hire record whose hire_sn selects the matching permission entry during parsing.
     */
    private GetHireRecordInfoData mBean;

    public ProtocolCompPermissionsDistributionData(Context context, GetHireRecordInfoData bean, String fuzzymobile, String hirerole, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mBean = bean;

        // Permission info is read as index 0 and the function list as index 1.
        addProtocols(
                new ProtocolPermissionsGetPermissionsInfo(context, fuzzymobile, hirerole, null),
                new ProtocolPermissionsGetFuncList(context, null)
        );
    }

    @Override
    protected boolean parseSuccessData(JSONArray jsonArray) {
        if (jsonArray != null) {
            JSONObject jsonObject = jsonArray.optJSONObject(0);
            if (jsonObject != null) {
                JSONArray per_list = jsonObject.optJSONObject("info").optJSONArray("per_list");
                // pick the permission entry belonging to this hire record
                for (int i = 0; i < per_list.length(); i++) {
                    JSONObject info = per_list.optJSONObject(i);
                    if (info.has("hire_sn")) {
                        if (info.optString("hire_sn").equals(mBean.getHire_sn())) {
                            mAuthId = info.optString("id");
                            mAuthcodeList = info.optString("authcodelist");
                        }
                    }
                }
            }

            jsonObject = jsonArray.optJSONObject(1);
            if (jsonObject != null) {
                // The function list's info text is converted into ChilauthGroup items through the
                // three-argument jsonArrayToList overload.
                mGroups = GsonUtil.jsonArrayToList(jsonObject.optString("info"), null, ChilauthGroup.class);
            }
            // Returns true for any non-null array, even if no permission entry matched.
            return true;
        }
        return super.parseSuccessData(jsonArray);
    }

}
