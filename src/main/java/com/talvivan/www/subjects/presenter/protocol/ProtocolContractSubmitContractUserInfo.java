/*
 * Builds the request that submits contract user information. The constructors copy identity,
 * address, contact, period and contract fields into instance state. getParams turns that state,
 * plus the inherited user id and token, into HttpParams. getProtocolMethod supplies the method
 * name, which setMethod can replace if called before the name is read. The id and the two ID-card
 * dates are sent only when non-empty, while every other field is put as stored, and checkResults
 * intercepts one exact reply message before the base class sees it.
 */
package com.talvivan.www.subjects.presenter.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 *     desc   : 合同提交用户信息
 */

public class ProtocolContractSubmitContractUserInfo extends ProtocolBase {

    private String mId;
    private String mName;
    private String mNumber;
    private String mIdcardStartTime;
    private String mIdcardEndTime;
    private String mFrontImageUrl;
    private String mBackImageUrl;
    private String mAddress;
    private String mNowAddress;
    private String mMobile;
    private String mStartTime;
    private String mEndTime;
    private String mContractData;
    private String mNameImages;

    private String mMethod = null;

    /**
     * Full form, which also takes the ID-card validity start and end dates.
     */
    public ProtocolContractSubmitContractUserInfo(Context context, String id, String name, String number, String idcardStartTime, String idcardEndTime, String frontImageUrl, String backImageUrl, String address, String nowAddress, String mobile, String startTime, String endTime, String contractData, String nameImages, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        mId = id;
        mName = name;
        mNumber = number;
        mIdcardStartTime = idcardStartTime;
        mIdcardEndTime = idcardEndTime;
        mFrontImageUrl = frontImageUrl;
        mBackImageUrl = backImageUrl;
        mAddress = address;
        mNowAddress = nowAddress;
        mMobile = mobile;
        mStartTime = startTime;
        mEndTime = endTime;
        mContractData = contractData;
        mNameImages = nameImages;
    }

    /**
     * Short form without ID-card dates; those two fields stay null, so getParams leaves
     * idcard_start_time and idcard_end_time out of the request entirely.
     */
    public ProtocolContractSubmitContractUserInfo(Context context, String id, String name, String number, String frontImageUrl, String backImageUrl, String address, String nowAddress, String mobile, String startTime, String endTime, String contractData, String nameImages, ProtocolAppBase.IProtocolListener protocolListener) {
        super(context, protocolListener);
        mId = id;
        mName = name;
        mNumber = number;
        mFrontImageUrl = frontImageUrl;
        mBackImageUrl = backImageUrl;
        mAddress = address;
        mNowAddress = nowAddress;
        mMobile = mobile;
        mStartTime = startTime;
        mEndTime = endTime;
        mContractData = contractData;
        mNameImages = nameImages;
    }

    @Override
    protected HttpParams getParams() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", mUserId);
        httpParams.put("token", mToken);
        // TextUtils.isEmpty treats null and "" alike, so a null or empty id from either
        // constructor produces no id key at all.
        if (!TextUtils.isEmpty(mId)) {
            httpParams.put("id", mId);
        }
        httpParams.put("name", mName);
        httpParams.put("number", mNumber);
        // The ID-card dates follow the same rule: set by the full constructor, skipped when empty
        // or when the short constructor left them null.
        if (!TextUtils.isEmpty(mIdcardStartTime)) {
            httpParams.put("idcard_start_time", mIdcardStartTime);
        }
        if (!TextUtils.isEmpty(mIdcardEndTime)) {
            httpParams.put("idcard_end_time", mIdcardEndTime);
        }
        httpParams.put("frontImageUrl", mFrontImageUrl);
        httpParams.put("backImageUrl", mBackImageUrl);
        httpParams.put("address", mAddress);
        httpParams.put("now_address", mNowAddress);
        httpParams.put("mobile", mMobile);
        httpParams.put("start_time", mStartTime);
        httpParams.put("end_time", mEndTime);
        httpParams.put("contract_data", mContractData);
        httpParams.put("name_images", mNameImages);
        // source is the constant 2 in every request, whatever the constructor received.
        httpParams.put("source", "2");

        return httpParams;
    }

    @Override
    protected String checkResults(int code, String results) {
        // Only an exact match on this message returns null here instead of going through
        // super.checkResults; any other text, including this message with extra characters, is
        // delegated.
        if (results.equals("提交入驻协议失败")) {
            return null;
        }
        return super.checkResults(code, results);
    }

    /**
     * Only affects requests whose method name is read after this call; passing null or empty
     * restores the default name.
     */
    public void setMethod(String method) {
        mMethod = method;
    }

    @Override
    protected String getProtocolMethod() {
        // Both null and "" fall back to Contract.SubmitContractUserInfo.
        if (!TextUtils.isEmpty(mMethod))
            return mMethod;
        return "Contract.SubmitContractUserInfo";
    }
}
