/*
 * Holds the account as a lazily loaded, in-memory copy of a JSON value in the preferences. The
 * first getUserInfo reads and parses the stored value, and later reads return the cached copy.
 * saveUserInfo and logout update memory first and then queue the disk write. Every method that
 * touches the account is synchronized on the single instance, so a load cannot interleave with a
 * save or logout.
 */
package com.talvivan.www.subjects.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.ui.activity.MainActivity;
import com.talvivan.www.subjects.widget.AlertDialog;

/**
 * Keeps the logged-in account (user id and token) in the app's preferences, so that it survives a
 * restart, and logs it out.
 */
public class LoginUtil {

    /**
     * SharedPreferencesUtils uses the same file name, so both classes read and write one
     * preferences file.
     */
    private static final String PREFS_NAME = "jclStaff";
    private static final String KEY_ACCOUNT = "account_info";

    private static LoginUtil instance;

    private AccountInfoData mUserInfo;
    /**
     * Set to true by save and logout too, so after a logout getUserInfo returns null without
     * reading the removed key again.
     */
    private boolean isLoaded = false;

    private LoginUtil() {
    }

    public static synchronized LoginUtil getinit() {
        if (instance == null) {
            instance = new LoginUtil();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The logged-in account, or null for a guest.
     */
    public synchronized AccountInfoData getUserInfo() {
        if (!isLoaded) {
            isLoaded = true;
            String json = getPreferences().getString(KEY_ACCOUNT, null);
            if (!TextUtils.isEmpty(json)) {
                // Stays null when no JSON was stored, which is how a guest is told apart from a
                // logged-in account.
                mUserInfo = new Gson().fromJson(json, AccountInfoData.class);
            }
        }
        return mUserInfo;
    }

    public synchronized void saveUserInfo(AccountInfoData userInfo) {
        mUserInfo = userInfo;
        isLoaded = true;
        // apply() writes in the background, but the in-memory copy set above is what later reads
        // return, so they see the new account at once.
        getPreferences().edit().putString(KEY_ACCOUNT, new Gson().toJson(userInfo)).apply();
    }

    public synchronized void logout() {
        mUserInfo = null;
        isLoaded = true;
        getPreferences().edit().remove(KEY_ACCOUNT).apply();
        // Logging out also clears the chat key held by MainActivity, so no group chat of the old
        // account stays in use.
        MainActivity.Group_chat_key = null;
    }

    /**
     * Tells the user that the login is gone and offers to log in again.
     */
    public void showAgainLogin(Context context, View.OnClickListener confirm, View.OnClickListener cancel) {
        new AlertDialog(context).builder().setGone().setTitle("提示")
                .setMsg("登录信息已失效，请重新登录")
                .setCancelable(false)
                .setNegativeButton("取消", cancel)
                .setPositiveButton("去登录", confirm)
                .show();
    }
}
