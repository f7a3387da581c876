/*
 * Requests paged search results and search recommendations from the server through EasyHttp and
 * passes the outcome to the attached IRealstuffSearchView. Each request reads its inputs (user id,
 * token, keyword) from the view at call time, posts a service name with parameters, and reports
 * back through the view's success, failure or login-failure callbacks. The callbacks run later, so
 * each one checks isViewAttached before touching the view, and the result is dropped if the view
 * has gone.
 */
package com.talvivan.www.subjects.presenter.realstuff;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.realstuff.RealstuffListResp;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.search.SearchHotInfo;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffSearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class RealstuffSearchPresenter extends ABasePresenter<IRealstuffSearchView> {

    public void getHomeData(String page) {
        HttpParams httpParams = new SafeHttpParams();
        // Token and user id are sent only when the view has user info, so a search also works
        // without a login; page and keyword are sent either way.
        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("user_id", getmMvpView().getUserId_2());
        }
        httpParams.put("page", page);
        // Page size is fixed at ten and the caller picks only the page number, passed as a string;
        // for example, "2" asks for the second block of ten.
        httpParams.put("limit", "10");
        httpParams.put("keyword", getmMvpView().getkeyword());
        LogUtil.error("获取搜索资讯列表", "json===" + httpParams.toString());
        // CallBackProxy unwraps CustomApiResult to its RealstuffListResp payload, and the trailing
        // empty braces make it an anonymous subclass so its type arguments can be read from the
        // superclass signature at runtime.
        EasyHttp.post("/api/Public/gh/")
                .params("service", "Home.GetSearchGhList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<RealstuffListResp>, RealstuffListResp>(new ProgressDialogCallBack<RealstuffListResp>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The parent handler runs before the attachment check, so its own error
                        // handling happens even when the view is gone.
                        super.onError(e);
                        LogUtil.error("获取搜索资讯列表", "e==" + e.getMessage());
                        if (!isViewAttached()) {
                            return;
                        }
                        // The domain-resolution failure text is matched exactly and replaced with
                        // a prompt to check the network; any other message is shown as it is.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(RealstuffListResp result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null) {
                            LogUtil.error("获取搜索资讯列表", "result==" + new Gson().toJson(result));
                            // Only code 0 hands the info to the view; any other code shows the
                            // server message, and a null result shows a generic error.
                            if (result.getCode() == 0) {
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 获取搜索推荐信息
     */
    public void getSearchRecommend(final String type) {
        LogUtil.error(MyApplication.TAG, "=SearchPresenter==搜索推荐==============>");
        // Returns early because user id and token are read from the view just below.
        if (!isViewAttached()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("type", type);
        LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + type + "===Param==>" + httpParams.toString());
        // Unlike the list request, the payload arrives as a raw String and is parsed by hand in
        // onSuccess.
        EasyHttp.post("/api/Public/api/").params("service", "OperUtil.GetSearchRecommendList").params(httpParams).execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    super.onError(e);
                    LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + type + "===e==>" + JsonUtil.decodeUnicode(e.getMessage()));
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期")
                            || e.getMessage().equals("非法请求：未登录")) {
                        // The expired-login and not-logged-in messages go to onLoginFailure
                        // instead of the general failure path.
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(String result) {
                if (isViewAttached()) {
                    LogUtil.error(MyApplication.TAG, "==HomeHotSearchPresenter=获取搜索推荐===" + type + "==result==>" + JsonUtil.decodeUnicode(result));
                    // The anonymous TypeReference subclass gives fastjson the full generic type
                    // ReqResult<SearchHotInfo>.
                    ReqResult<SearchHotInfo> moogoResult = JSONObject.parseObject(result, new TypeReference<ReqResult<SearchHotInfo>>() {
                    });
                    // The hot list reaches the view only when the outer ret is 200 and the inner
                    // code is 0; a null parse or any other ret reports nothing to the view.
                    if (moogoResult != null && moogoResult.getRet() == 200) {
                        ReqData<SearchHotInfo> data = moogoResult.getData();
                        if (data.getCode() == 0) {
                            getmMvpView().setSearchHot(data.getInfo());
                        } else {
                            getmMvpView().onRequestFailure(data.getMsg());
                        }
                    }
                }
            }
        }) {
        });
    }
}
