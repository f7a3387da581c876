/*
 * Signs in with a phone number and password. onLogin reads both from the attached IPhoneLoginView
 * and sends the password as its MD5 hash. When the reply's code is 0, the ReqData info goes to
 * onRequestSuccess. Non-zero codes, a null reply and transport errors all go to onRequestFailure,
 * and the progress dialog covers the request.
 */
package com.talvivan.www.subjects.presenter.login;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.login.RegisterInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.ui.view.login.IPhoneLoginView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.Md5Util;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 手机号密码登录
 */
public class PhoneLoginPresenter extends ABasePresenter<IPhoneLoginView> {

    /**
     * The view must be attached when this is called, because the phone and password are read from
     * it before any attach check.
     */
    public void onLogin() {
        // Only the MD5 digest of the typed password is sent, never the password as typed.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", ApiURL.PARAMS_LOGIN)
                .params("phone", getmMvpView().getPhoneStr())
                .params("password", Md5Util.md5(getmMvpView().getPwdStr()))
                .execute(new CallBackProxy<CustomApiResult<ReqData<RegisterInfoData>>, ReqData<RegisterInfoData>>(new ProgressDialogCallBack<ReqData<RegisterInfoData>>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("手机号登录", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            // As in the other sign-in flows, an unresolvable host is shown as a
                            // network prompt.
                            getmMvpView().onRequestFailure(e.getMessage().equals("无法解析该域名") ? "请检查网络!" : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(ReqData<RegisterInfoData> result) {
                        LogUtil.error("手机号登录", new Gson().toJson(result));
                        // Replies that arrive after the view has detached are logged and ignored.
                        if (!isViewAttached()) {
                            return;
                        }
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
