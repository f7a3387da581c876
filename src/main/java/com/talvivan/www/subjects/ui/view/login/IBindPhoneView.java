/*
 * A phone binding contract typed to RegisterInfoData; the view supplies phone and code text and
 * learns the code-sending outcome as a boolean plus a message.
 */
package com.talvivan.www.subjects.ui.view.login;

import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.ui.view.IView;

public interface IBindPhoneView extends IView<RegisterInfoData> {

    String getPhoneStr();

    String getCodeStr();

    void onSendCodeResult(boolean result, String msg);
}
