/*
 * Typed to MineUserInfoData; two separate success and failure pairs, named getauthentica and
 * getauthenticaed, both deliver GetAuthenticaInfoData.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.apiresult.main.MineUserInfoData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAuthenticaInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IMineView extends IView<MineUserInfoData> {
    void getauthenticaSuccess(GetAuthenticaInfoData listData);

    void getauthenticaFailure(String msg);

    void getauthenticaedSuccess(GetAuthenticaInfoData listData);

    void getauthenticaedFailure(String msg);
}
