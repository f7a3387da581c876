/*
 * Signs in with an SMS code in two calls: onGetCode asks the backend to send a code to the view's
 * phone number, then onLogin sends that phone and the code the user typed. Both read their inputs
 * from the attached IShortMessageView, show the progress dialog and ignore replies once the view
 * has detached. onGetCode reports every outcome through onSendCodeResult, with a success flag and
 * a message. onLogin uses onRequestSuccess with the ReqData info, or onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.login;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.ui.view.login.IShortMessageView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 短信验证码登录: an unknown phone gets a new account, which is the registration.
 */
public class ShortMessagePresenter extends ABasePresenter<IShortMessageView> {

    // 获取验证码
    public void onGetCode() {
        // Runs before onLogin; the code sent by the backend is what getCodeStr returns later, once
        // the user has typed it.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", ApiURL.PARAMS_SENCODE)
                .params("phone", getmMvpView().getPhoneStr())
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    // The reply is a CommonSimpleData carrying only a code and a message; no
                    // payload reaches the view.
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("获取验证码", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            // Errors report false with the message, and the unresolvable-host
                            // message is replaced by a network prompt.
                            getmMvpView().onSendCodeResult(false, e.getMessage().equals("无法解析该域名") ? "请检查网络!" : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null && result.getCode() == 0) {
                            // Success carries a fixed confirmation text rather than the backend's
                            // message.
                            getmMvpView().onSendCodeResult(true, "验证码获取成功！");
                        } else {
                            getmMvpView().onSendCodeResult(false, result != null ? result.getMsg() : "请求出错了~");
                        }
                    }
                }) {
                });
    }

    // 验证码登录
    public void onLogin() {
        // The phone number is read again here, so if the user edited it after requesting a code,
        // the edited number is sent.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", ApiURL.PARAMS_PHONECODE_LOGIN)
                .params("phone", getmMvpView().getPhoneStr())
                .params("code", getmMvpView().getCodeStr())
                .execute(new CallBackProxy<CustomApiResult<ReqData<RegisterInfoData>>, ReqData<RegisterInfoData>>(new ProgressDialogCallBack<ReqData<RegisterInfoData>>(mProgressDialog) {
                    // The reply has the same ReqData<RegisterInfoData> shape as the password
                    // login, so both flows hand the same info type to the view.
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("验证码登录", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            getmMvpView().onRequestFailure(e.getMessage().equals("无法解析该域名") ? "请检查网络!" : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ReqData<RegisterInfoData> result) {
                        LogUtil.error("验证码登录", new Gson().toJson(result));
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null && result.getCode() == 0) {
                            getmMvpView().onRequestSuccess(result.getInfo());
                        } else {
                            // A null reply falls back to a generic error text.
                            getmMvpView().onRequestFailure(result != null ? result.getMsg() : "请求出错了~");
                        }
                    }
                }) {
                });
    }
}
