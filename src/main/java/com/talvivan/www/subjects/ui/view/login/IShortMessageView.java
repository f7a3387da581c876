/*
 * Phone and code strings come from the view, which learns the code-sending result and the Wx or QQ
 * outcomes; the Wx and QQ callbacks repeat those in ILoginView without extending it.
 */
package com.talvivan.www.subjects.ui.view.login;

import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * 短信登录界面需要实现的接口
 */
public interface IShortMessageView extends IView<RegisterInfoData> {

    String getPhoneStr();

    String getCodeStr();

    void onSendCodeResult(boolean result, String msg);

    void onWxLoginSuccessResult(RegisterInfoData registerInfoData);

    void onWxLoginFailureResult(String msg);

    void onQQLoginSuccessResult(RegisterInfoData registerInfoData);

    void onQQLoginFailureResult(String msg);
}
