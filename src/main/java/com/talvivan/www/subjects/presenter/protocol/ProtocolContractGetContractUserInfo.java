/*
 * Loads a user's contract into mContractBean. The id is optional, and setMethod can swap the
 * method name before the request, so the same parameters and parsing serve another endpoint.
 * parseSuccessData fills the bean with Gson and turns an mtime of "false" into null.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.talvivan.www.subjects.model.ContractBean;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 获取用户合同信息
 */
public class ProtocolContractGetContractUserInfo extends ProtocolBase {

    public ContractBean mContractBean;
    private String mId;
    /**
     * Null or empty means the default "Contract.GetContractUserInfo" is used.
     */
    private String mMethod = null;

    public ProtocolContractGetContractUserInfo(Context context, String id, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        this.mId = id;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // When the id is null or empty, the key is left out entirely rather than sent blank.
        if (!TextUtils.isEmpty(mId)) {
            params.put("id", mId);
        }
        return params;
    }

    @Override
    protected boolean parseSuccessData(String result) {
        // A null result from the Gson helper makes the parse fail and leaves mContractBean null.
        mContractBean = GsonUtil.jsonToBean(result, ContractBean.class);
        if (mContractBean != null) {
            if (!TextUtils.isEmpty(mContractBean.getMtime())) {
                // A literal "false" in mtime becomes null, so callers only need to check for an
                // empty or null value.
                if (mContractBean.getMtime().equals("false")) {
                    mContractBean.setMtime(null);
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Must be called before the request is built; an empty string falls back to the default
     * method.
     */
    public void setMethod(String mMethod) {
        this.mMethod = mMethod;
    }

    @Override
    protected String getProtocolMethod() {
        if (!TextUtils.isEmpty(mMethod)) {
            return mMethod;
        } else {
            return "Contract.GetContractUserInfo";
        }

    }
}
