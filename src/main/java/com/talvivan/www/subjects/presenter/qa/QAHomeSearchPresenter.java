/*
 * Presenter behind a question-and-answer search screen that sends two POST requests through
 * EasyHttp: a paged keyword search over questions, and a list of recommended hot search words for
 * a given type. Each request reads its inputs (keyword, type, user id, token) from the attached
 * IQAHomeSearchView at call time. It then wraps a ProgressDialogCallBack in a CallBackProxy, so
 * the CustomApiResult envelope is unwrapped before onSuccess runs. Results reach the view only
 * while it is still attached: search results through onRequestSuccess, hot words through
 * setSearchHot, and errors through onRequestFailure or, for the two login-error messages,
 * onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.qa;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.qa.IQAHomeSearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * mProgressDialog is not declared here but inherited, and every request passes it to
 * ProgressDialogCallBack; the view type parameter fixes which result callbacks the presenter can
 * call.
 */
public class QAHomeSearchPresenter extends ABasePresenter<IQAHomeSearchView> {

    /**
     * 获取搜索问答列表
     */
    public void getHomeData(String nowpage) {
        HttpParams params = new HttpParams();
        // Token and user_id are added only when the view reports a user, so an anonymous search
        // still runs with just page, limit and keyword.
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        String keyword = getmMvpView().getkeyword();
        params.put("page", nowpage);
        // The page size is fixed at "10" here, so a caller moves through results only by changing
        // nowpage, for example "1" and then "2".
        params.put("limit", "10");
        params.put("keyword", keyword);
        // 日志中不输出 token
        LogUtil.error("获取搜索问答列表", "page===" + nowpage + "===keyword===" + keyword);

        // The trailing empty braces after the CallBackProxy make an anonymous subclass, which
        // keeps the CustomApiResult<GetMQAHomeData> type arguments readable at runtime for parsing
        // the response.
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Home.GetSearchQuestionList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMQAHomeData>, GetMQAHomeData>(new ProgressDialogCallBack<GetMQAHomeData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // The response can arrive after the screen has gone, so both callbacks
                        // check attachment before touching the view; a detached view gets nothing.
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取搜索问答列表", "e==" + e.getMessage());
                            // Only the exact domain-resolution message is swapped for a shorter
                            // "check the network" prompt; every other error text goes to the view
                            // unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetMQAHomeData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                LogUtil.error("获取搜索问答列表", "result==" + new Gson().toJson(data));
                                // Code 0 in the unwrapped payload means success and only its info
                                // part is passed on; any other code sends the server's msg to
                                // onRequestFailure instead.
                                if (data.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(data.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            } else {
                                // A null payload still produces a failure callback, so the view
                                // always hears back while it is attached.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }


                }) {
                });

    }

    /**
     * 获取搜索推荐热词
     */
    public void getSearchRecommend(final String type) {
        // This log line is written before the attachment check, so it appears even when the
        // request is then skipped.
        LogUtil.error(MyApplication.TAG, "=SearchPresenter==搜索推荐==============>");
        // Unlike getHomeData, this method returns early without a view, so no request is sent and
        // no callback follows.
        if (!isViewAttached()) {
            return;
        }
        HttpParams params = new HttpParams();
        // Here user_id and token are sent every time, whether or not a user is logged in.
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("type", type);

        // 日志中不输出 token
        LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + type);

        // The payload type is String, so the proxy hands over raw JSON and onSuccess parses it by
        // hand.
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.GetSearchRecommendList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + type + "===e==>" + JsonUtil.decodeUnicode(e.getMessage()));
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String json) {
                        if (isViewAttached()) {
                            LogUtil.error(MyApplication.TAG, "==HomeHotSearchPresenter=获取搜索推荐===" + type + "==result==>" + JsonUtil.decodeUnicode(json));

                            // The TypeReference subclass keeps the generic
                            // ReqResult<SearchHotInfo> type for fastjson, which then parses the
                            // outer ret, the data wrapper and its info in one pass.
                            ReqResult<SearchHotInfo> result = JSONObject.parseObject(json, new TypeReference<ReqResult<SearchHotInfo>>() {
                            });
                            if (result != null) {
                                // Success needs two checks: ret 200 on the outer result, then code
                                // 0 inside data. If the result is null or ret is anything else,
                                // the view gets no callback at all.
                                if (result.getRet() == 200) {
                                    ReqData<SearchHotInfo> data = result.getData();
                                    if (data.getCode() == 0) {
                                        getmMvpView().setSearchHot(data.getInfo());
                                    } else {
                                        getmMvpView().onRequestFailure(data.getMsg());
                                    }
                                }
                            }

                        }
                    }


                }) {
                });

    }


}
