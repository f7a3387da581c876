/*
 * Drives a phone-binding screen: onGetCode asks the server to send an SMS code to the phone the
 * view reports, and onBindWeixin or onBindQQ packs the account's identifiers and profile into
 * parameters that onBind completes with the phone and entered code and posts. Replies go back to
 * the view: onSendCodeResult for the code step, and onRequestSuccess with the RegisterInfoData or
 * onRequestFailure for the binding. Both requests show mProgressDialog, and each callback checks
 * isViewAttached, since the screen may be gone when the reply arrives.
 */
package com.talvivan.www.subjects.presenter.login;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.login.QQInfoData;
import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.apiresult.login.WxInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.ui.view.login.IBindPhoneView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 绑定手机号: a new WeChat or QQ account gets a phone, checked by SMS code, and is logged in.
 */
public class BindPhonePresenter extends ABasePresenter<IBindPhoneView> {

    // 获取验证码
    public void onGetCode() {
        // Reads the phone from the view when called, so the view must be attached; no format check
        // is made here.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", ApiURL.PARAMS_SENCODE)
                .params("phone", getmMvpView().getPhoneStr())
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // super.onError lets ProgressDialogCallBack close the dialog before the
                        // view is told.
                        super.onError(e);
                        LogUtil.error("获取验证码", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            // A DNS failure message is swapped for a network hint; any other
                            // message is shown as is.
                            getmMvpView().onSendCodeResult(false, e.getMessage().equals("无法解析该域名") ? "请检查网络!" : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only code 0 counts as sent; a null result falls back to a generic
                        // message.
                        if (result != null && result.getCode() == 0) {
                            getmMvpView().onSendCodeResult(true, "验证码获取成功！");
                        } else {
                            getmMvpView().onSendCodeResult(false, result != null ? result.getMsg() : "请求出错了~");
                        }
                    }
                }) {
                });
    }

    // 微信绑定手机号
    public void onBindWeixin(WxInfoData wxInfo) {
        HttpParams httpParams = new HttpParams();
        // The account's uid goes as wx_openid alongside the unionid, access token, name and
        // avatar; wx_expires_in is always the fixed text "5".
        httpParams.put("wx_openid", wxInfo.getUid());
        httpParams.put("wx_unionid", wxInfo.getUnionid());
        httpParams.put("wx_token", wxInfo.getAccess_token());
        httpParams.put("name", wxInfo.getName());
        httpParams.put("head_pic", wxInfo.getIconurl());
        httpParams.put("wx_expires_in", "5");
        onBind(ApiURL.PARAMS_LOGIN_WXBINDPHONE, httpParams);
    }

    // QQ绑定手机号
    public void onBindQQ(QQInfoData qqInfo) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("qq_openid", qqInfo.getUid());
        // Same shape as the WeChat call with qq_ keys; the unionid comes from getUniondid.
        httpParams.put("qq_unionid", qqInfo.getUniondid());
        httpParams.put("qq_token", qqInfo.getAccess_token());
        httpParams.put("name", qqInfo.getName());
        httpParams.put("head_pic", qqInfo.getIconurl());
        httpParams.put("qq_expires_in", "5");
        onBind(ApiURL.PARAMS_LOGIN_QQBINDPHONE, httpParams);
    }

    /**
     * Shared by both bindings: the phone and code are read from the view here, so both must be
     * entered before binding.
     */
    private void onBind(String service, HttpParams httpParams) {
        httpParams.put("phone", getmMvpView().getPhoneStr());
        httpParams.put("code", getmMvpView().getCodeStr());
        // Logs only the parameter names, not their values.
        LogUtil.error("绑定手机号", "json===" + httpParams.urlParamsMap.keySet());

        EasyHttp.post("/courtiers/Public/api/")
                .params("service", service)
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<ReqData<RegisterInfoData>>, ReqData<RegisterInfoData>>(new ProgressDialogCallBack<ReqData<RegisterInfoData>>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("绑定手机号", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            getmMvpView().onRequestFailure(e.getMessage().equals("无法解析该域名") ? "请检查网络!" : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ReqData<RegisterInfoData> result) {
                        // The whole reply is logged before the attach check, so it is logged even
                        // after the screen is gone.
                        LogUtil.error("绑定手机号", new Gson().toJson(result));
                        if (!isViewAttached()) {
                            return;
                        }
                        // On code 0 the view receives the RegisterInfoData inside the reply, which
                        // may itself be null.
                        if (result != null && result.getCode() == 0) {
                            getmMvpView().onRequestSuccess(result.getInfo());
                        } else {
                            getmMvpView().onRequestFailure(result != null ? result.getMsg() : "请求出错了~");
                        }
                    }
                }) {
                });
    }
}
