/*
 * Combines three requests into one composite protocol: the shoot parameter list, one page of the
 * user's own video shoot submissions, and the free-share info. The answers are parsed into three
 * public fields. The constructor passes the sub-protocols to addProtocols in that order, and
 * parseSuccessData reads the result array at the same positions 0, 1 and 2. It converts each
 * entry's "info" value with GsonUtil. The sub-protocols get a null listener; only the listener
 * given to the constructor goes to the base class.
 */
package com.talvivan.www.subjects.presenter.protocol_comp;

import android.content.Context;

import com.talvivan.www.subjects.apiresult.freeshoot.ShootForm;
import com.talvivan.www.subjects.http.network.ProtocolCompositeBase;
import com.talvivan.www.subjects.model.freeclip.FreeVideoClipFormBean;
import com.talvivan.www.subjects.model.share.ShareFreeInstructData;
import com.talvivan.www.subjects.presenter.protocol.ProtocolFreeShareGetFreeShareInfo;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootGetMyVideoShootList;
import com.talvivan.www.subjects.presenter.protocol.free_shoot.ProtocolVideoShootGetParametersList;
import com.talvivan.www.subjects.utils.GsonUtil;

import java.util.List;

import org.base.app.network.ProtocolAppBase;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProtocolCompVideoShootGetMyVideoShootListData extends ProtocolCompositeBase {

    /**获取参数信息*/
    public FreeVideoClipFormBean mFreeVideoClipFormBean;
    /**获取发布审核的数据*/
    public List<ShootForm> mShootFormList;
    /**获取分享信息*/
    public ShareFreeInstructData mShareFreeInstructData;

    /**
     * page and limit go only to the submission-list request; the parameter and share requests take
     * no paging.
     */
    public ProtocolCompVideoShootGetMyVideoShootListData(Context context, int page, int limit, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        addProtocols(new ProtocolVideoShootGetParametersList(context, null),
                new ProtocolVideoShootGetMyVideoShootList(context, page, limit, null),
                new ProtocolFreeShareGetFreeShareInfo(context, null));

    }

    @Override
    protected boolean parseSuccessData(JSONArray pProtocolArr) {
        // Entries are checked one by one, so a missing or non-object entry leaves its field at its
        // earlier value (null on the first parse) while the others still fill in, and the method
        // still returns true.
        if (null != pProtocolArr) {
            JSONObject jsonObject = pProtocolArr.optJSONObject(0);
            if (null != jsonObject) {
                String info = jsonObject.optString("info");
                mFreeVideoClipFormBean = GsonUtil.jsonToBean(info, FreeVideoClipFormBean.class);
            }

            JSONObject jsonObject1 = pProtocolArr.optJSONObject(1);
            if (null != jsonObject1) {
                String info = jsonObject1.optString("info");
                mShootFormList = GsonUtil.jsonArrayToList(info, ShootForm.class);
            }

            // The share entry is read only when the array has at least as many entries as
            // mProtocols holds; when it holds the three protocols added here, a two-entry array
            // skips index 2.
            if (pProtocolArr.length() >= mProtocols.size()) {
                JSONObject jsonObject2 = pProtocolArr.optJSONObject(2);
                if (null != jsonObject2) {
                    String info = jsonObject2.optString("info");
                    mShareFreeInstructData = GsonUtil.jsonToBean(info, ShareFreeInstructData.class);
                }
            }

            return true;
        } else {
            // A null array is passed to the base class, which decides the result.
            return super.parseSuccessData(pProtocolArr);
        }
    }
}
