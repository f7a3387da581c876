/*
 * Runs the search screen's remote queries and passes their results to the attached ISearchView.
 * Three keyword searches, for companies, positions and cases, read the keyword from the view, take
 * the page number from the caller and ask for 10 rows each. A fourth request fetches search
 * recommendations for a given type using the user's id and token. Every callback checks
 * isViewAttached before touching the view, so a reply that arrives after the screen detaches never
 * reaches it. The recommendation reply is taken as a raw string and parsed here with fastjson,
 * while the other replies are parsed into typed results by EasyHttp.
 */
package com.talvivan.www.subjects.presenter.main;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllCaseList;
import com.talvivan.www.subjects.apiresult.main.GetCompanyData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.main.ISearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class SearchPresenter extends ABasePresenter<ISearchView> {
    /**
     * 获取搜索招聘公司列表
     */
    public void onGetRecruitWork(String page) {

        // The page value is sent as given, and pageSize is fixed at 10 rows.
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("keyword", getmMvpView().getKeyStrStr());
        params.put("pageSize", "10");

        LogUtil.error("获取搜索招聘公司列表", "json===" + params.toString());
        // Company and position searches use the /courtiers/Public/api/ path, while case and
        // recommendation requests use /api/Public/api/.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Demand.GetCompanyList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetCompanyData>, GetCompanyData>(new ProgressDialogCallBack<GetCompanyData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // super runs ProgressDialogCallBack's own error handling for the dialog
                        // before anything else.
                        super.onError(e);
                        LogUtil.error("获取搜索招聘公司列表", "e==" + e.getMessage());
                        // The attach check comes after logging, so the error is still recorded
                        // when the view is gone.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Unlike getSearchRecommend, the searches do not split out login messages:
                        // every text other than the network one goes to onRequestFailure as it is.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }

                    }

                    @Override
                    public void onSuccess(GetCompanyData result) {
                        if (result != null) {
                            // Gson serialises the whole result so the log shows every field of the
                            // reply.
                            LogUtil.error("获取搜索招聘公司列表", "resule==" + new Gson().toJson(result));
                            if (!isViewAttached()) {
                                return;
                            }
                            // Code 0 sends the info list to onRequestSuccess, and any other code
                            // shows the server's msg.
                            if (result.getCode() == 0) {
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else if (isViewAttached()) {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 获取搜索职位列表
     */
    public void onGetPosition(String page) {

        // Position search uses the same parameters as the company search and is parsed as
        // GetCompanyData, but it reports through the position callbacks.
        HttpParams params = new HttpParams();
        params.put("keyword", getmMvpView().getKeyStrStr());
        params.put("page", page);
        params.put("pageSize", "10");

        LogUtil.error("获取搜索职位列表", "json===" + params.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Demand.GetDemandList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetCompanyData>, GetCompanyData>(new ProgressDialogCallBack<GetCompanyData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("获取搜索职位列表", "e==" + e.getMessage());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }

                    }

                    @Override
                    public void onSuccess(GetCompanyData result) {
                        if (result != null) {
                            LogUtil.error("获取搜索职位列表", "resule==" + new Gson().toJson(result));
                            if (!isViewAttached()) {
                                return;
                            }
                            if (result.getCode() == 0) {
                                // Success and a non-zero code go to the position callbacks, but
                                // network and other transport errors still go to onRequestFailure.
                                getmMvpView().GetSuccessPosition(result.getInfo());
                            } else {
                                getmMvpView().GetFailurePostition(result.getMsg());
                            }
                        } else if (isViewAttached()) {
                            // A null body is reported through GetFailurePostition, not through the
                            // general failure callback.
                            getmMvpView().GetFailurePostition("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 获取搜索案例列表
     */
    public void onGetAllusionWork(String page) {

        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("keyword", getmMvpView().getKeyStrStr());
        // This endpoint takes its page size under the key limit rather than pageSize.
        params.put("limit", "10");

        LogUtil.error("获取搜索案例列表", "json===" + params.toString());
        // Case search uses SimpleCallBack, so no progress dialog is shown while it runs.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Resume.GetAllResumeWorksList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>(new SimpleCallBack<GetAllCaseList>() {
                    @Override
                    public void onError(ApiException e) {

                        LogUtil.error("获取搜索案例列表", "e==" + e.getMessage());
                        if (!isViewAttached()) {
                            return;
                        }
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }

                    }

                    @Override
                    public void onSuccess(GetAllCaseList result) {
                        if (result != null) {
                            LogUtil.error("获取搜索案例列表", "resule==" + new Gson().toJson(result));
                            if (!isViewAttached()) {
                                return;
                            }
                            if (result.getCode() == 0) {
                                // Cases have their own success and failure callbacks, separate
                                // from the company and position ones.
                                getmMvpView().onGetSuccessCase(result.getInfo());
                            } else {
                                getmMvpView().onGetFailureCase(result.getMsg());
                            }
                        } else if (isViewAttached()) {
                            getmMvpView().onGetFailureCase("请求出错了~");
                        }
                    }
                }) {
                });
    }


    /**
     * Fetches search recommendations for the given type, and that same type is sent as a parameter
     * and shown in every log line.
     */
    public void getSearchRecommend(String type) {
        LogUtil.error(MyApplication.TAG, "=SearchPresenter==搜索推荐==============>");
        // The attach check comes before the parameters are built, because the user id and token
        // are read from the view.
        if (!isViewAttached()) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("type", type);
        LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + type + "===Param==>" + params.toString());
        // The reply type is String, so EasyHttp hands over text that is parsed by hand in
        // onSuccess.
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.GetSearchRecommendList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // decodeUnicode turns escaped characters in the message into readable
                            // text for the log only; the raw message is still used for the
                            // comparisons.
                            LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + type + "===e==>" + JsonUtil.decodeUnicode(e.getMessage()));
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                // This request, unlike the keyword searches, sends the two login
                                // texts to onLoginFailure.
                                if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (isViewAttached()) {
                            LogUtil.error(MyApplication.TAG, "==HomeHotSearchPresenter=获取搜索推荐===" + type + "==result==>" + JsonUtil.decodeUnicode(response));

                            // The anonymous TypeReference subclass keeps SearchHotInfo as the
                            // generic argument, so fastjson builds info as that type, which makes
                            // the cast below valid.
                            ReqResult reqResult = JSONObject.parseObject(response, new TypeReference<ReqResult<SearchHotInfo>>() {
                            });
                            // The view is updated only when ret is 200 and the inner code is 0; a
                            // null parse result or any other ret ends with no view callback at
                            // all.
                            if (null != reqResult && reqResult.getRet() == 200) {
                                ReqData reqData = reqResult.getData();
                                if (reqData.getCode() == 0) {
                                    getmMvpView().setSearchHot((SearchHotInfo) reqData.getInfo());
                                } else {
                                    // An inner code other than 0 shows the inner msg through
                                    // onRequestFailure.
                                    getmMvpView().onRequestFailure(reqData.getMsg());
                                }
                            }
                        }
                    }
                }) {
                });
    }

}
