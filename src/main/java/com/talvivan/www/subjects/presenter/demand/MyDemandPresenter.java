/*
 * Loads the current user's demands for a list screen through the GetMyRequireList service. Both
 * overloads take the user id and token from the view, log a copy without the token, and post the
 * request. They parse the reply into a ReqResult holding a List of MydemandList and pass that list
 * to the view's getDemandList when ret is 200 and code is 0. The paged form adds page and a fixed
 * limit of 10, while the other form sends neither field. Error mapping and the attached-view
 * checks are the same in both.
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
import com.talvivan.www.subjects.ui.view.demand.IMyDemandView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class MyDemandPresenter extends ABasePresenter<IMyDemandView> {
    public void getDemandList(int page) {
        HttpParams httpParams = new HttpParams();
        // The view is read without an attached check, so callers must only invoke this while a
        // view is attached.
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("page", String.valueOf(page));
        // The page size is hard-coded at 10 rather than taken from the caller, so every page
        // request asks for ten rows.
        httpParams.put("limit", String.valueOf(10));

        // keep the session token out of the log
        HttpParams logParams = new HttpParams();
        // The token is removed only from the logging copy; httpParams keeps it for the request
        // itself.
        logParams.put(httpParams);
        logParams.remove("token");
        LogUtil.error("", "==publicHttpRequest==需求数据列表=Params==" + new Gson().toJson(logParams));
        EasyHttp.post("/api/Public/api/")
                .params("service", "MyRequire.GetMyRequireList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("", "==publicHttpRequest==需求数据列表=onError==" + JsonUtil.decodeUnicode(e.toString()));
                        // A response that arrives after the view detaches is logged and then
                        // dropped, so no view method runs on a screen that is gone.
                        if (!isViewAttached())
                            return;

                        // Matching is by exact message text: the domain-resolution text becomes a
                        // network prompt, the two login-state texts go to onLoginFailure, and
                        // everything else is shown unchanged.
                        if (e.getMessage().equals("无法解析该域名"))
                            getmMvpView().onRequestFailure("请检查网络!");
                        else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                            getmMvpView().onLoginFailure(e.getMessage());
                        else
                            getmMvpView().onRequestFailure(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        LogUtil.error("", "==publicHttpRequest==需求数据列表=onSuccess==" + JsonUtil.decodeUnicode(t));
                        if (!isViewAttached())
                            return;

                        ReqResult<List<MydemandList>> reqResult = JSONObject.parseObject(t, new TypeReference<ReqResult<List<MydemandList>>>() {
                        });
                        // ret is the envelope status and code the business result. A failure at
                        // either level with an empty msg ends here with no callback; for example,
                        // ret 200, code 2 and msg "" tells the view nothing.
                        if (reqResult.getRet() == 200) {
                            ReqData<List<MydemandList>> data = reqResult.getData();
                            if (data.getCode() == 0) {
                                // The list is handed over as parsed: an empty array arrives as an
                                // empty list, and an absent info field is left null by fastjson,
                                // so the view must accept both.
                                List<MydemandList> demandList = data.getInfo();
                                getmMvpView().getDemandList(demandList);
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

    /**
     * This overload sends the same request without page or limit and delivers through the same
     * view method, so the view cannot tell which overload produced a given list.
     */
    public void getDemandList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());

        // keep the session token out of the log
        HttpParams logParams = new HttpParams();
        logParams.put(httpParams);
        // As in the paged form, the token is stripped only from the copy that is logged.
        logParams.remove("token");
        LogUtil.error("", "==publicHttpRequest==需求数据列表=Params==" + new Gson().toJson(logParams));
        EasyHttp.post("/api/Public/api/")
                .params("service", "MyRequire.GetMyRequireList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("", "==publicHttpRequest==需求数据列表=onError==" + JsonUtil.decodeUnicode(e.toString()));
                        if (!isViewAttached())
                            return;

                        if (e.getMessage().equals("无法解析该域名"))
                            getmMvpView().onRequestFailure("请检查网络!");
                        else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                            getmMvpView().onLoginFailure(e.getMessage());
                        else
                            getmMvpView().onRequestFailure(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String t) {
                        LogUtil.error("", "==publicHttpRequest==需求数据列表=onSuccess==" + JsonUtil.decodeUnicode(t));
                        if (!isViewAttached())
                            return;

                        ReqResult<List<MydemandList>> reqResult = JSONObject.parseObject(t, new TypeReference<ReqResult<List<MydemandList>>>() {
                        });
                        // The same two-level check as in the paged form applies, including the
                        // silent end when msg is empty.
                        if (reqResult.getRet() == 200) {
                            ReqData<List<MydemandList>> data = reqResult.getData();
                            if (data.getCode() == 0) {
                                List<MydemandList> demandList = data.getInfo();
                                // The result goes to the same getDemandList view method as a paged
                                // result.
                                getmMvpView().getDemandList(demandList);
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
