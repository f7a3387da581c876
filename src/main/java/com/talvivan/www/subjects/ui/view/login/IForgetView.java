/*
 * A contract typed to String in which the view supplies phone, password and code strings and gets
 * the code-sending outcome.
 */
package com.talvivan.www.subjects.ui.view.login;

import com.talvivan.www.subjects.ui.view.IView;

public interface IForgetView extends IView<String> {

    String getPhoneStr();

    String getPwdStr();

    String getCodeStr();

    void onSendCodeResult(boolean result, String msg);
}
