/*
 * A generic contract that reports the code-sending outcome and lets the caller set the code
 * button's text and whether it is enabled.
 */
package com.talvivan.www.subjects.ui.view.login;

import com.talvivan.www.subjects.ui.view.IView;

public interface ICancellationView<T> extends IView<T> {

    void onSendCodeResult(boolean result, String msg);

    void setBtnCodeText(CharSequence text);

    void setBtnCodeEnable(boolean enable);
}
