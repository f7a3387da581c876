/*
 * Builds form parameters and posts course search requests through EasyHttp, then turns each reply
 * into calls on the view. getCourseSearchData sends a keyword and a page number to the course
 * search service. On code 0 it hands the decoded info to the view; otherwise it passes on the
 * server's message. getSearchRecommend asks a second service for recommendations of a given type.
 * Both wrap a ProgressDialogCallBack, built on the inherited mProgressDialog, in a CallBackProxy
 * so the reply is parsed as a CustomApiResult envelope first. Both check that the view is still
 * attached before touching it in a callback.
 */
package com.talvivan.www.subjects.presenter.course;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.course.GetCourseHomeData;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.http.JsonUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class CourseSearchPresenter extends ABasePresenter<IView> {

    /*课程搜索列表*/
    public void getCourseSearchData(String searchContent, String page) {
        HttpParams httpParams = new HttpParams();
        /*已登录时附带用户信息*/
        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("user_id", getmMvpView().getUserId_2());
            httpParams.put("token", getmMvpView().getUserToken());
        }
        httpParams.put("keyword", searchContent);
        httpParams.put("page", page);
        // Page size is fixed at 10; the caller chooses only which page is fetched.
        httpParams.put("limit", "10");
        LogUtil.error("获取必修课搜索列表", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/bxk/")
                .params("service", "Home.GetSearchFileList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetCourseHomeData>, GetCourseHomeData>
                        (new ProgressDialogCallBack<GetCourseHomeData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                // The reply arrives asynchronously and the view may have been
                                // detached by then, so neither super.onError nor any view call
                                // runs unless the view is still attached.
                                if (isViewAttached()) {
                                    super.onError(e);
                                    LogUtil.error("获取必修课搜索列表", "e==" + e.getMessage());
                                    // An unresolved host (the "cannot resolve this domain"
                                    // message) is replaced by a "please check the network" text;
                                    // any other error message is shown as it is.
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else {
                                        getmMvpView().onRequestFailure(e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(GetCourseHomeData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取必修课搜索列表", "resule==" + new Gson().toJson(result));
                                        // Code 0 is the only success code; any other code shows
                                        // the server's message, and a null body gets a generic
                                        // "request went wrong" text.
                                        if (result.getCode() == 0) {
                                            getmMvpView().onRequestSuccess(result.getInfo());
                                        } else {
                                            getmMvpView().onRequestFailure(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onRequestFailure("请求出错了~");
                                    }
                                }
                            }
                        }) {});
    }

    /*获取搜索推荐*/
    public void getSearchRecommend(String searchType) {
        LogUtil.error(MyApplication.TAG, "=SearchPresenter==搜索推荐==============>");
        // This method reads the user id and token from the view unconditionally, so it returns
        // early when no view is attached, before any parameters are built.
        if (!isViewAttached()) return;
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("type", searchType);
        LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + searchType + "===Param==>" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.GetSearchRecommendList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>
                        (new ProgressDialogCallBack<String>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    super.onError(e);
                                    LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + searchType + "===e==>" + JsonUtil.decodeUnicode(e.getMessage()));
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
                            public void onSuccess(String result) {
                                if (isViewAttached()) {
                                    LogUtil.error(MyApplication.TAG, "==SearchPresenter=获取搜索推荐===" + searchType + "==result==>" + JsonUtil.decodeUnicode(result));
                                }
                            }
                        }) {});
    }

}
