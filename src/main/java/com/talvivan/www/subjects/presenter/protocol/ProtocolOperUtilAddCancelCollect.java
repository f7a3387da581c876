/*
 * Adds or cancels a collection entry on the /api/Public/api/ path. The constructor logs the type
 * and stores the target id and type, and getParams sends them with the credentials under the keys
 * aid and type.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 收藏与取消收藏
 */

public class ProtocolOperUtilAddCancelCollect extends ProtocolBase {

    private String mId;
    private String mType;

    public ProtocolOperUtilAddCancelCollect(Context context, String id, String type, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        // Logs the incoming type at error level every time a request is constructed.
        LogUtil.error("123123aa", "+++++type++++:" + type);
        mId = id;
        mType = type;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);
        // The target id goes out under the key aid, not id.
        httpParams.put("aid", mId);
        // String concatenation turns a null type into the text null rather than dropping the key.
        httpParams.put("type", "" + mType);
        return httpParams;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "OperUtil.AddCancelCollect";
    }
}
