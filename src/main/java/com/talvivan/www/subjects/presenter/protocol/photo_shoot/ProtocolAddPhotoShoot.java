/*
 * Builds the request that submits a photo entry for the current user. The constructor copies every
 * form value into fields, getParams turns them into named string parameters alongside the
 * inherited mUserId and mToken, and the fixed class path plus a caller-chosen method name complete
 * the call. The method name is not fixed here, so setProtocolMethod must run before the request is
 * sent. Shipping contact fields reach the parameters only when the send flag equals 1.
 */
package com.talvivan.www.subjects.presenter.protocol.photo_shoot;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolAddPhotoShoot extends ProtocolBase {
    /**
     * Null until setProtocolMethod is called, and getProtocolMethod returns it unchanged.
     */
    private String mMethod;
    private String mIntegralDetail;
    private String mExchangeType;
    private String mTitle;
    private String mContent;
    /**
     * Integer flag; only the value 1 adds the four shipping fields in getParams, and any other
     * value such as 0 or 2 leaves them out.
     */
    private int mIsSend;
    private String mMobile;
    private String mNickName;
    private String mAddress;
    private String mDetailedAddress;
    private String mImgs;
    private String mCode;

    public ProtocolAddPhotoShoot(Context context, String title, String integralDetail, String exchangeType, String content, int isSend, String mobile, String nickName, String address, String detailedAddress, String imgs, String code, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        mTitle = title;
        mIntegralDetail = integralDetail;
        mExchangeType = exchangeType;
        mContent = content;
        mIsSend = isSend;
        mMobile = mobile;
        mNickName = nickName;
        mAddress = address;
        mDetailedAddress = detailedAddress;
        mImgs = imgs;
        mCode = code;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        params.put("title", mTitle);
        params.put("desc", mContent);
        params.put("integral_detail", mIntegralDetail);
        params.put("exchange_type", mExchangeType);
        // Converted to text by concatenation, so 1 becomes "1" and 0 becomes "0".
        params.put("is_send", mIsSend + "");
        // Shipping details are only sent when delivery is requested
        if (mIsSend == 1) {
            params.put("mobile", mMobile);
            params.put("nick_name", mNickName);
            params.put("address", mAddress);
            params.put("detailed_address", mDetailedAddress);
        }
        params.put("imgs", mImgs);
        params.put("code", mCode);
        return params;
    }

    public void setProtocolMethod(String method) {
        mMethod = method;
    }

    @Override
    protected String getProtocolMethod() {
        return mMethod;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }
}
