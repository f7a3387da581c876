/*
 * Sends two form POSTs to the shared /api/Public/api/ endpoint, each choosing its backend
 * operation through a service parameter, and reports the outcome to the attached ICaseSearchView.
 * One request pages through case search results for the keyword the view supplies; the other
 * fetches search recommendations of a given type using the user id and token taken from the view.
 * Both wrap a ProgressDialogCallBack in a CallBackProxy and turn the host-resolution error text
 * into a prompt to check the network.
 */
package com.talvivan.www.subjects.presenter.main;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllCaseList;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.main.ICaseSearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 案例搜索
 */
public class CaseSearchPresenter extends ABasePresenter<ICaseSearchView> {

    /**
     * 获取全部案例列表
     *
     * @param page
     */
    public void onGetAllusionWork(String page) {
        // A fresh parameter set is built per call; the page comes from the caller, the keyword is
        // read from the view at build time, and limit fixes the page size at 10.
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);// 页
        httpParams.put("keyword", getmMvpView().getKeyStrStr());
        httpParams.put("limit", "10");// 一页的数量

        LogUtil.error("获取搜索案例列表", "json===" + httpParams.toString());
        // The proxy is typed to read a CustomApiResult and hand the inner GetAllCaseList to
        // onSuccess; the trailing {} makes an anonymous subclass so those generic arguments stay
        // visible to runtime reflection.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Resume.GetAllResumeWorksList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>(new ProgressDialogCallBack<GetAllCaseList>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The view check comes after super.onError, so the base callback still
                        // runs when the screen is gone and only the view is left untouched.
                        if (!isViewAttached()) return;
                        LogUtil.error("获取搜索案例列表", "e==" + e.getMessage());
                        // Only this exact message becomes a network prompt; any other message is
                        // shown as is.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetAllCaseList getAllCaseListData) {
                        if (!isViewAttached()) return;
                        if (getAllCaseListData != null) {
                            LogUtil.error("获取搜索案例列表", "resule==" + new Gson().toJson(getAllCaseListData));
                            // Code 0 hands the info list to the view, any other code forwards the
                            // server msg, and a null payload gets a generic error text.
                            if (getAllCaseListData.getCode() == 0) {
                                getmMvpView().onRequestSuccess(getAllCaseListData.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(getAllCaseListData.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }){});
    }
    /**
     * 获取搜索推荐
     * user_id       用户uid
     * token	   	token
     * type   	  搜索类型
     *
     */
    public void getSearchRecommend(final String type) {
        LogUtil.error(MyApplication.TAG, "=SearchPresenter==搜索推荐==============>");
        // Returns before building parameters because the user id and token are read from the view.
        if (!isViewAttached()) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("type", type);
        LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + type + "===Param==>" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.GetSearchRecommendList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        super.onError(e);
                        LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + type + "===e==>" + JsonUtil.decodeUnicode(e.getMessage()));
                        // Errors take three routes: the host-resolution text becomes a network
                        // prompt, the two login-state messages go to onLoginFailure, and
                        // everything else is a plain failure.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!isViewAttached()) return;
                        LogUtil.error(MyApplication.TAG, "==HomeHotSearchPresenter=获取搜索推荐===" + type + "==result==>" + JsonUtil.decodeUnicode(result));
                        // The payload arrives as a raw String; the fastjson TypeReference subclass
                        // carries ReqResult<SearchHotInfo> so the nested info is built as
                        // SearchHotInfo, which the cast below relies on.
                        ReqResult reqResult = JSONObject.parseObject(
                                result, new TypeReference<ReqResult<SearchHotInfo>>() {
                                }
                        );  //共有字段
                        if (reqResult == null) {
                            return;
                        }
                        // Two levels are checked: ret 200 on the outer envelope, then code 0
                        // inside data; a null parse result or any other ret ends with no view
                        // callback at all.
                        if (reqResult.getRet() == 200) {
                            ReqData data = reqResult.getData();
                            if (data.getCode() == 0) {
                                getmMvpView().setSearchHot((SearchHotInfo) data.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(data.getMsg());
                            }
                        }
                    }
                })
                {});
    }
}
