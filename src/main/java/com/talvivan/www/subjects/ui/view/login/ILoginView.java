/*
 * Adds Wx and QQ login outcomes on top of IView<RegisterInfoData>; a success passes a
 * RegisterInfoData, while a failure passes only a message.
 */
package com.talvivan.www.subjects.ui.view.login;

import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * 登录界面需要实现的接口
 */
public interface ILoginView extends IView<RegisterInfoData> {
    void onWxLoginSuccessResult(RegisterInfoData registerInfoData);

    void onWxLoginFailureResult(String msg);

    void onQQLoginSuccessResult(RegisterInfoData registerInfoData);

    void onQQLoginFailureResult(String msg);
}
