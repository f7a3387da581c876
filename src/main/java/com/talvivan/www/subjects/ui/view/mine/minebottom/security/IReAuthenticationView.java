/*
 * Screen contract for re-authentication: the main result is GetAuthentInfoData, four getters
 * supply picture strings, and one flag-plus-message call reports the outcome.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom.security;

import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAuthentInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <重新认证的界面接口>
 */
public interface IReAuthenticationView extends IView<GetAuthentInfoData> {

    String getpositivepic();

    String getbackpic();

    String getholdpic();

    String getbusinesspic();

    void onAuthenticationResult(boolean success,String message);
}
