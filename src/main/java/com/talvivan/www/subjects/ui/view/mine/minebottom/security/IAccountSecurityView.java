/*
 * Screen contract for account security: the main result is MineUserInfoData, with callbacks for
 * the Weixin and QQ results, unauthentication and two authentication lookups.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom.security;

import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAuthenticaInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <账号安全接口>
 */
public interface IAccountSecurityView extends IView<MineUserInfoData> {
    void getWeixinResult(boolean success, String message);

    void getQQResult(boolean success, String message);

    void onUnAuthent(boolean success, String message);

    void getauthenticaFailure(String message);

    /**
     * Both the getauthentica and getauthenticaed pairs deliver the same GetAuthenticaInfoData
     * type.
     */
    void getauthenticaSuccess(GetAuthenticaInfoData authenticaInfoData);

    void getauthenticaedFailure(String message);

    void getauthenticaedSuccess(GetAuthenticaInfoData authenticaInfoData);
}
