/*
 * Submits the resignation details of a contract under "Contract.SubmitContractQuitInfo". The
 * constructor stores id, date, address, mobile and images. getParams sends these with user id,
 * token and a constant source field, and logs a copy of them with the token removed. The base
 * class handles the response.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 提交合同离职信息
 */
public class ProtocolContractSubmitContractQuitInfo extends ProtocolBase {
    private String mId;
    private String mQuitAddress;
    private String mQuitMobile;
    private String mQuitNameImages;
    /**
     * Holds the date argument and is sent under the key "date".
     */
    private String mData;

    public ProtocolContractSubmitContractQuitInfo(Context context, String id, String date, String quitAddress, String quitMobile, String quitNameImages, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        this.mId = id;
        this.mData = date;
        this.mQuitAddress = quitAddress;
        this.mQuitMobile = quitMobile;
        this.mQuitNameImages = quitNameImages;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        // Only the id is optional; the date, address, mobile and image fields are always sent,
        // even when null.
        if (!TextUtils.isEmpty(mId)) {
            params.put("id", mId);
        }
        params.put("date", mData);
        params.put("quit_address", mQuitAddress);
        params.put("quit_mobile", mQuitMobile);
        params.put("quit_name_images", mQuitNameImages);
        // Always the constant "2", whatever the caller passes.
        params.put("source","2");
        // 日志中不输出登录凭证
        HttpParams logParams = new HttpParams();
        // Copies all entries and drops "token", so each call of getParams logs the parameters
        // without the credential.
        logParams.put(params);
        logParams.remove("token");
        LogUtil.error("ChoosePlatformActivity", "++++++httpParams++++++:" + logParams.toString());
        return params;
    }

    @Override
    protected String getProtocolMethod() {
        return "Contract.SubmitContractQuitInfo";
    }
}
