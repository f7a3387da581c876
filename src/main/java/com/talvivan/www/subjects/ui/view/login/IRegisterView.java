/*
 * Declares the same phone, password and code getters and the same code-sending callback as
 * IForgetView, but is typed to RegisterInfoData instead of String.
 */
package com.talvivan.www.subjects.ui.view.login;

import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.ui.view.IView;

/**
 * 注册界面需要实现的接口
 */
public interface IRegisterView extends IView<RegisterInfoData> {

    String getPhoneStr();

    String getPwdStr();

    String getCodeStr();

    void onSendCodeResult(boolean result, String msg);
}
