/*
 * Sends a third-party sign-in (WeChat through onGetWeiXinLogin, QQ through onLoginQQ) to the
 * shared API path, using the "service" parameter to choose the backend action and passing the
 * account fields reported by the SDK. Both methods show the presenter's progress dialog while the
 * request runs and report back to the ILoginView only while it is still attached. A reply whose
 * inner code is 0 hands its info to the matching success callback. Any other code, or a null
 * reply, goes to the matching failure callback, and transport errors go to onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.login;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.login.QQInfoData;
import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.apiresult.login.WxInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.ui.view.login.ILoginView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 登录: signs in with the WeChat or QQ account that the sign-in SDK reported.
 */
public class LoginPresenter extends ABasePresenter<ILoginView> {

    // 微信登录
    public void onGetWeiXinLogin(WxInfoData wxInfo) {
        // The parameters are built separately so that their key set can be logged before the
        // request is sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("wx_openid", wxInfo.getUid());
        httpParams.put("wx_unionid", wxInfo.getUnionid());
        httpParams.put("wx_token", wxInfo.getAccess_token());
        httpParams.put("name", wxInfo.getName());
        httpParams.put("head_pic", wxInfo.getIconurl());
        // The expiry goes out as the fixed string "5", not as a value from the SDK.
        httpParams.put("wx_expires_in", "5");
        // Only the parameter names are logged, not their values.
        LogUtil.error("微信登录", "json===" + httpParams.urlParamsMap.keySet());

        // The relative path resolves against the base URL configured in EasyHttp, and "service"
        // picks the WeChat sign-in action. The proxy parses the body as CustomApiResult and passes
        // its ReqData payload to onSuccess. The empty braces closing the call make an anonymous
        // subclass, so these generic types stay available at runtime for parsing.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", ApiURL.PARAMS_LOGIN_WX)
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<ReqData<RegisterInfoData>>, ReqData<RegisterInfoData>>(new ProgressDialogCallBack<ReqData<RegisterInfoData>>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The progress-dialog callback runs its own error handling before the view
                        // is told.
                        super.onError(e);
                        LogUtil.error("微信登录", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            // The message for an unresolvable host becomes a prompt to check the
                            // network; every other message is shown as it is.
                            getmMvpView().onRequestFailure(e.getMessage().equals("无法解析该域名") ? "请检查网络!" : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ReqData<RegisterInfoData> result) {
                        LogUtil.error("微信登录", new Gson().toJson(result));
                        // The view may have detached while the request ran; the reply is then
                        // logged and dropped.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Code 0 inside ReqData is the backend's success, since the outer envelope
                        // has already been unwrapped by the proxy.
                        if (result != null && result.getCode() == 0) {
                            getmMvpView().onWxLoginSuccessResult(result.getInfo());
                        } else {
                            // A null reply has no message of its own, so a generic error text is
                            // used instead.
                            getmMvpView().onWxLoginFailureResult(result != null ? result.getMsg() : "请求出错了~");
                        }
                    }
                }) {
                });
    }

    // QQ登录
    public void onLoginQQ(QQInfoData qqInfo) {
        HttpParams httpParams = new HttpParams();
        // Same flow as the WeChat sign-in, with the qq_ parameter names and the QQ service.
        httpParams.put("qq_openid", qqInfo.getUid());
        httpParams.put("qq_unionid", qqInfo.getUniondid());
        httpParams.put("qq_token", qqInfo.getAccess_token());
        httpParams.put("name", qqInfo.getName());
        httpParams.put("head_pic", qqInfo.getIconurl());
        httpParams.put("qq_expires_in", "5");
        LogUtil.error("QQ登录", "json===" + httpParams.urlParamsMap.keySet());

        EasyHttp.post("/courtiers/Public/api/")
                .params("service", ApiURL.PARAMS_LOGIN_QQ)
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<ReqData<RegisterInfoData>>, ReqData<RegisterInfoData>>(new ProgressDialogCallBack<ReqData<RegisterInfoData>>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("QQ登录", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            getmMvpView().onRequestFailure(e.getMessage().equals("无法解析该域名") ? "请检查网络!" : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ReqData<RegisterInfoData> result) {
                        LogUtil.error("QQ登录", new Gson().toJson(result));
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null && result.getCode() == 0) {
                            // QQ results go to their own success and failure callbacks, not to the
                            // WeChat ones.
                            getmMvpView().onQQLoginSuccessResult(result.getInfo());
                        } else {
                            getmMvpView().onQQLoginFailureResult(result != null ? result.getMsg() : "请求出错了~");
                        }
                    }
                }) {
                });
    }
}
