/*
 * Drives the phone-number change flow through two POSTs to the shared API path. One asks the
 * server to text a verification code to the phone read from the view. The other sends the user id,
 * token, new phone and entered code to change the number. The code request shows a progress dialog
 * and reports a boolean plus message to onSendCodeResult. The change request has no dialog, uses
 * the view's generic success and failure callbacks, and separates login-expiry errors from other
 * failures. Both read their inputs from the view at the moment they are called.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom.security;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.security.IChangePhoneView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ChangePhonePresenter extends ABasePresenter<IChangePhoneView> {

    /**
     * 获取验证码
     */

    public void onGetCode() {
        // Only the phone is sent here, with no user id or token, so this request does not depend
        // on login state.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "SendSMS.SendCodeSMS")
                .params("phone", getmMvpView().phone())
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Calling super first lets ProgressDialogCallBack close the dialog it
                        // opened before the view is told of the failure.
                        super.onError(e);
                        LogUtil.error("获取验证码", "e==" + e.getMessage());
                        // Unlike the change request, a login-expiry message is not treated
                        // specially here; every non-DNS error is shown as a failed send.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onSendCodeResult(false, "请检查网络!");
                        } else
                            getmMvpView().onSendCodeResult(false, e.getMessage());
                    }

                    @Override
                    public void onSuccess(final CommonSimpleData result) {
                        // Results arriving after the view detached are dropped.
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取验证码", "result==" + result.toString());
                                if (result.getCode() == 0) {
                                    // On code 0 the fixed local text is shown and the server's
                                    // message is ignored. Any other code reports false with the
                                    // server's message.
                                    getmMvpView().onSendCodeResult(true, "验证码获取成功！");
                                } else
                                    getmMvpView().onSendCodeResult(false, result.getMsg());
                            } else
                                getmMvpView().onSendCodeResult(false, "请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 更改手机号
     */
    public void onGetChangePhone() {
        // The phone and code are read fresh from the view. If the user edits the phone after
        // requesting a code, the new value is sent with the old code.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("phone", getmMvpView().phone());
        params.put("code", getmMvpView().code());

        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.EditPhone")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("修改手机号", "e==" + e.getMessage());
                        // The same three-way split as the other security requests: a DNS failure
                        // gives a network hint, the two login messages go to onLoginFailure, and
                        // anything else is shown as is.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else
                            getmMvpView().onRequestFailure(e.getMessage());
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("修改手机号", "result==" + new Gson().toJson(result));
                                // Only code 0 is success. Codes 1 and others both show the
                                // server's message as a failure.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                } else
                                    getmMvpView().onRequestFailure(result.getMsg());
                            } else
                                getmMvpView().onRequestFailure("请求出错了~");
                        }

                    }
                }) {
                });
    }
}
