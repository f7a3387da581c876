/*
 * Builds the first-step request for registering a store on someone's behalf,
 * RegisterStore.GetRegisterStoreFirstStep under /api/Public/api/. The constructor copies nine
 * strings into fields, and getParams sends each one under its own key with the inherited user id
 * and token. The matching step-two request is ProtocolRegisterStoreGetRegisterStoreSecondStep in
 * this package.
 */
package com.talvivan.www.subjects.presenter.protocol.daizhuce;

import android.content.Context;

import com.talvivan.www.subjects.http.network.ProtocolBase;
import com.zhouyou.http.model.HttpParams;

import org.base.app.network.ProtocolAppBase;

/**
 * 代注册店铺: 代注册店铺第一步
 */
public class ProtocolRegisterStoreGetRegisterStoreFirstStep extends ProtocolBase{

    private String mPlatformId;
    private String mLinkName;
    private String mLinkPhone;
    private String mName;
    private String mPhone;
    private String mIdCardFrontPic;
    private String mIdCardBackPic;
    private String mBusinessPic;
    /**
     * Filled from the payNumber argument and sent as money.
     */
    private String mMoney;

    /**
     * Most parameters share the field names, so each assignment below needs this. to reach the
     * field rather than the parameter. payNumber is the only one named differently.
     */
    public ProtocolRegisterStoreGetRegisterStoreFirstStep(Context context, String mPlatformId, String mLinkName, String mLinkPhone,
                                                          String mName, String mPhone, String mIdCardFrontPic, String mIdCardBackPic,
                                                          String mBusinessPic, String payNumber, ProtocolAppBase.IProtocolListener listener) {
        super(context, listener);
        this.mPlatformId = mPlatformId;
        this.mLinkName = mLinkName;
        this.mLinkPhone = mLinkPhone;
        this.mName = mName;
        this.mPhone = mPhone;
        this.mIdCardFrontPic = mIdCardFrontPic;
        this.mIdCardBackPic = mIdCardBackPic;
        this.mBusinessPic = mBusinessPic;
        this.mMoney = payNumber;
    }

    @Override
    protected String getProtocolClass() {
        return "/api/Public/api/";
    }

    @Override
    protected String getProtocolMethod() {
        return "RegisterStore.GetRegisterStoreFirstStep";
    }

    @Override
    protected HttpParams getParams() {
        HttpParams params = new HttpParams();
        params.put("user_id", mUserId);
        params.put("token", mToken);
        params.put("platform_id", mPlatformId);
        params.put("link_name", mLinkName);
        params.put("link_phone", mLinkPhone);
        params.put("name", mName);
        params.put("phone", mPhone);
        // The three picture values are sent as the strings given; the caller decides whether they
        // hold paths, URLs or uploaded ids.
        params.put("id_card_front_pic", mIdCardFrontPic);
        params.put("id_card_back_pic", mIdCardBackPic);
        params.put("business_pic", mBusinessPic);
        params.put("money", mMoney);
        return params;
    }
}
