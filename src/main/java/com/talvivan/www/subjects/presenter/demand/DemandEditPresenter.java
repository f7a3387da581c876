/*
 * Submits a demand edit that the caller has built as a complete HttpParams, posting it as the
 * EditMyRequire service. On success the raw response text is handed to the view without parsing.
 * Failures are sorted by message text into network, login or generic failure callbacks, and no
 * callback reaches a detached view.
 */
package com.talvivan.www.subjects.presenter.demand;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.demand.IDemandEditView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class DemandEditPresenter extends ABasePresenter<IDemandEditView> {
    public void editDemand(HttpParams httpParams) {
        // A null argument makes the call a silent no-op, so the view gets neither a success nor a
        // failure callback.
        if (httpParams == null)
            return;

        // keep the session token out of the log
        HttpParams logParams = new HttpParams();
        // Copying first keeps the token in the outgoing request while hiding it from the log line.
        logParams.put(httpParams);
        logParams.remove("token");
        LogUtil.error("", "==publicHttpRequest==编辑需求=Params==" + new Gson().toJson(logParams));
        EasyHttp.post("/api/Public/api/")
                .params("service", "MyRequire.EditMyRequire")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("", "==publicHttpRequest==编辑需求=onError==" + JsonUtil.decodeUnicode(e.toString()));
                        if (!isViewAttached())
                            return;

                        // This is the same exact-text mapping as in the detail and list
                        // presenters, so a change to the server's wording must be made in all of
                        // them.
                        if (e.getMessage().equals("无法解析该域名"))
                            getmMvpView().onRequestFailure("请检查网络!");
                        else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                            getmMvpView().onLoginFailure(e.getMessage());
                        else
                            getmMvpView().onRequestFailure(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        LogUtil.error("", "==publicHttpRequest==编辑需求=onSuccess==" + JsonUtil.decodeUnicode(t));
                        if (!isViewAttached())
                            return;

                        // Unlike the detail and list calls, no ret or code check is made here, so
                        // judging the server's verdict inside the string is left to
                        // editDemandSuccess.
                        getmMvpView().editDemandSuccess(t);
                    }
                }) {
                });
    }
}
