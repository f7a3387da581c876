/*
 * The view supplies phone, code and two password strings, and the code-sending result comes back
 * as a boolean plus a message.
 */
package com.talvivan.www.subjects.ui.view.main;

import com.talvivan.www.subjects.ui.view.IView;

public interface IChangePWDView extends IView<String> {

    String getphone();

    String getcode();

    String getpwd();

    String geten_pwd();

    void onSendCodeResult(boolean isSuccess, String msg);
}
