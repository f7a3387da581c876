/*
 * Screen contract that supplies four picture values as strings, expects a String result and
 * reports URL load failures.
 */
package com.talvivan.www.subjects.ui.view.mine.minebottom.security;

import com.talvivan.www.subjects.ui.view.IView;

/**
 * @Description TODO <认证页面接口>
 */
public interface IAuthenticationView extends IView<String> {
    String getpositivepic();

    String getbackpic();

    String getholdpic();

    String getbusinesspic();

    void onFailureLoadUrlReseult(String errorMessage);
}
