/*
 * Screen contract for changing a password: it supplies pwd, en_pwd, code and phone strings and
 * reports code sending through one flag-plus-message callback.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom.security;

import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <修改密码的界面接口>
 */
public interface IChangePWDView extends IView<String> {

    String getpwd();

    String geten_pwd();

    String getcode();

    String getphone();

    void onSendCodeResult(boolean success, String message);
}
