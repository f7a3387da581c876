/*
 * Base class for API protocols that snapshots the logged-in user's id and token when constructed.
 * It handles 401 errors by logging out and offering a re-login dialog. Confirming opens
 * LoginActivity for a result, while cancelling notifies LoginObserver.
 */
package com.talvivan.www.subjects.http.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.ui.activity.login.LoginActivity;
import com.talvivan.www.subjects.utils.LoginUtil;

import org.base.app.network.ProtocolAppBase;
import org.base.app.observer.LoginObserver;

public abstract class ProtocolBase extends ProtocolAppBase {
	protected String mUserId;
	protected String mToken;
	protected AccountInfoData mUserInfo;

	/**
	 * User data is captured once here, so a login or logout after construction is not seen. Both
	 * strings are "" when no user is stored.
	 */
	public ProtocolBase (Context context, IProtocolListener listener) {
		super(context, listener);
		mUserInfo = LoginUtil.getinit().getUserInfo();
		mUserId = mUserInfo == null ? "" : mUserInfo.getUser_id();
		mToken = mUserInfo != null ? mUserInfo.getToken() : "";
	}

	@Override
	protected String getProtocolClass () {
		return "/courtiers/Public/api/";
	}

	@Override
	protected boolean parseSuccessData (String result) {
		// Any non-empty result counts as success.
		return !TextUtils.isEmpty(result);
	}

	@Override
	protected void error (int ret, String msg) {
		// For 401, the return value of onLoginFailure decides whether the base error handling also
		// runs. The overloads shown always return true, so it does unless a subclass overrides
		// them.
		if (ret == 401) {
			if (mUserInfo != null) {
				LoginUtil.getinit().logout();
			}
			if (onLoginFailure(ret, msg)) {
				super.error(ret, msg);
			}
			return;
		}
		super.error(ret, msg);
	}

	/**
	 * With isAgain false, only the logout happens and no dialog is shown.
	 */
	protected boolean onLoginFailure(int ret, String msg, boolean isAgain) {
		if (mUserInfo != null) {
			LoginUtil.getinit().logout();
		}
		if (isAgain) {
			LoginUtil.getinit().showAgainLogin(mContext,
					new View.OnClickListener() {
						@Override
						public void onClick (View v) {
							onConfirmLogin();
						}
					},
					new View.OnClickListener() {
						@Override
						public void onClick (View v) {
							onCancelLogin();
						}
					});
		}
		 return true;
	}

	protected boolean onLoginFailure(int ret, String msg) {
		return onLoginFailure(ret, msg, true);
	}

	/**
	 * mContext must be an Activity for this cast. The result comes back to that Activity's
	 * onActivityResult with request code 401.
	 */
	protected void onConfirmLogin() {
		Intent intent = new Intent(mContext, LoginActivity.class);
		intent.putExtra("isOk", true);
		((Activity) mContext).startActivityForResult(intent, 401);
	}

	protected void onCancelLogin() {
		LoginObserver.getInstance().onCancelLogin();
	}

}
