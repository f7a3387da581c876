/*
 * Screen contract for changing the phone number; phone() and code() supply inputs without a get
 * prefix.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom.security;

import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <修改手机号的接口>
 */
public interface IChangePhoneView extends IView<String> {

    String phone();

    String code();

    void onSendCodeResult(boolean success, String message);
}
