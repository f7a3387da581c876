/*
 * Phone and password strings come from the view; the Wx and QQ callbacks match ILoginView but are
 * declared again, because this interface extends IView directly rather than ILoginView.
 */
package com.talvivan.www.subjects.ui.view.login;

import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * 手机登录界面需要实现的接口
 */
public interface IPhoneLoginView extends IView<RegisterInfoData> {
    String getPhoneStr();

    String getPwdStr();

    void onWxLoginSuccessResult(RegisterInfoData registerInfoData);

    void onWxLoginFailureResult(String msg);

    void onQQLoginSuccessResult(RegisterInfoData registerInfoData);

    void onQQLoginFailureResult(String msg);

}
