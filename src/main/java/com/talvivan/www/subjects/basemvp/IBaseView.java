package com.talvivan.www.subjects.basemvp;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;

/**
 * The part every MVP view shares: who is logged in, and what to do when the server says the login
 * is gone.
 */
public interface IBaseView {

    /**
     * The logged-in account, or null for a guest.
     */
    AccountInfoData getUserInfo();

    /**
     * The logged-in user's id, "" for a guest.
     */
    default String getUserId_2() {
        AccountInfoData info = getUserInfo();
        return info == null || info.getUser_id() == null ? "" : info.getUser_id();
    }

    /**
     * The logged-in user's token, "" for a guest.
     */
    default String getUserToken() {
        AccountInfoData info = getUserInfo();
        return info == null || info.getToken() == null ? "" : info.getToken();
    }

    /**
     * The server refused the request because the login expired or is missing.
     */
    void onLoginFailure(String msg);
}
