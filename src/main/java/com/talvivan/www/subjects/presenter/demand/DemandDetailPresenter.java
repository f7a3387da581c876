/*
 * Fetches one demand record by id for a detail screen. The view supplies the user id and token,
 * and the request is posted to the shared endpoint as the GetMyRequireInfo service through
 * EasyHttp. The reply string is parsed with fastjson into a ReqResult wrapping a single
 * MydemandList. The record reaches the view only when ret is 200 and code is 0; other outcomes
 * with a non-empty message become failure or login-failure callbacks, and nothing reaches a view
 * that has already detached.
 */
package com.talvivan.www.subjects.presenter.demand;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.demand.MydemandList;
import com.talvivan.www.subjects.ui.view.demand.IDemandDetailView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class DemandDetailPresenter extends ABasePresenter<IDemandDetailView> {
    public void getDemandDetail(String demandId) {
        HttpParams httpParams = new HttpParams();
        // getmMvpView() is read here with no attached check, so this method must only be called
        // while a view is attached.
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", demandId);

        // keep the session token out of the log
        HttpParams logParams = new HttpParams();
        // The copy is made before the removal so that only the log loses the token; removing it
        // from httpParams would send the request without credentials.
        logParams.put(httpParams);
        logParams.remove("token");
        LogUtil.error("", "==publicHttpRequest==需求详情=Params==" + new Gson().toJson(logParams));
        // The service name goes as an ordinary form parameter next to the user fields, and that
        // parameter is what selects the operation at this endpoint.
        EasyHttp.post("/api/Public/api/")
                .params("service", "MyRequire.GetMyRequireInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("", "==publicHttpRequest==需求详情=onError==" + JsonUtil.decodeUnicode(e.toString()));
                        // The callback can arrive after the screen is gone, so this check guards
                        // every view call below; the log line above still runs either way.
                        if (!isViewAttached())
                            return;

                        // Messages are matched by exact text: the domain-resolution message
                        // becomes a generic network prompt, the two login-state messages go to
                        // onLoginFailure, and any other message is shown as it is.
                        if (e.getMessage().equals("无法解析该域名"))
                            getmMvpView().onRequestFailure("请检查网络!");
                        else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                            getmMvpView().onLoginFailure(e.getMessage());
                        else
                            getmMvpView().onRequestFailure(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        LogUtil.error("", "==publicHttpRequest==需求详情=onSuccess==" + JsonUtil.decodeUnicode(t));
                        if (!isViewAttached())
                            return;

                        ReqResult<MydemandList> reqResult = JSONObject.parseObject(t, new TypeReference<ReqResult<MydemandList>>() {
                        });
                        // There are two status levels: ret is the envelope status and code is the
                        // business result. For example, ret 200 with code 1 and msg "x" shows "x",
                        // while the same reply with an empty msg calls nothing on the view.
                        if (reqResult.getRet() == 200) {
                            ReqData<MydemandList> data = reqResult.getData();
                            if (data.getCode() == 0) {
                                getmMvpView().getDemandDetail(data.getInfo());
                            } else {
                                if (!TextUtils.isEmpty(data.getMsg()))
                                    getmMvpView().onRequestFailure(data.getMsg());
                            }
                        } else {
                            if (!TextUtils.isEmpty(reqResult.getMsg()))
                                getmMvpView().onRequestFailure(reqResult.getMsg());
                        }
                    }
                }) {
                });
    }
}
