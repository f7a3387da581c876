/*
 * Builds the request for submitting a new video shoot order. The constructor stores the title,
 * description, points detail, exchange type, shipping choice, delivery details, image list and
 * code. getParams later copies these into an HttpParams together with the inherited user_id and
 * token. getProtocolClass and getProtocolMethod supply the fixed path and method name that the
 * base class works with.
 */
package com.talvivan.www.subjects.presenter.protocol.free_shoot;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

public class ProtocolVideoShootAddVideoShoot extends ProtocolBase {

    private String mMethod;
    private String mTitle;
    private String mIntegralDetail;
    private String mExchangeType;
    private String mContent;

    /**
     * Shipping flag. Only the value 1 makes getParams add the four delivery fields, and any other
     * value leaves them out.
     */
    private int mIsSend;
    private String mMobile;
    private String mNickName;
    private String mAddress;
    private String mDetailedAddress;

    private String mImgs;
    private String mCode;

    public ProtocolVideoShootAddVideoShoot(Context context, String title, String integralDetail, String exchangeType, String content,
                                           int isSend, String mobile, String nickName, String address, String detailedAddress,
                                           String imgs, String code, ProtocolAppBase.IProtocolListener listener) {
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
        // The content argument is sent under the key desc, not content.
        params.put("desc", mContent);
        params.put("integral_detail", mIntegralDetail);
        params.put("exchange_type", mExchangeType);

        // The int flag is sent as its decimal text, so 1 becomes "1" and 0 becomes "0".
        params.put("is_send", mIsSend+"");
        // Delivery details are only sent when shipping is requested
        if (mIsSend == 1) {
            params.put("mobile", mMobile);
            params.put("nick_name", mNickName);
            params.put("address", mAddress);
            params.put("detailed_address", mDetailedAddress);
        }

        // The images go out as one string exactly as the caller built it, and this class never
        // splits or changes it.
        params.put("imgs", mImgs);
        params.put("code", mCode);
        return params;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "VideoShoot.AddVideoShoot";
    }
}
