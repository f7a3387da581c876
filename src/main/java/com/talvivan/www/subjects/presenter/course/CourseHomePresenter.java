/*
 * Loads data for the course home screen: a paged folder list for a department, a paged list of
 * today's files, a parameter description and banner ads. Each method builds HttpParams from the
 * attached view and posts to one endpoint with a service name. The asynchronous result goes to
 * view callbacks only while the view is attached. These requests use SimpleCallBack and no
 * progress dialog. The folder list and the banner share onRequestFailure, while today's list and
 * the parameters each have their own success and failure callbacks.
 */
package com.talvivan.www.subjects.presenter.course;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.course.GetCourseHomeData;
import com.talvivan.www.subjects.apiresult.course.GetCourseParameterData;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.course.ICourseHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class CourseHomePresenter extends ABasePresenter<ICourseHomeView> {

    //获取信息列表
    public void onGetCourseHome(String page) {
        // Fetches one page of ten entries from the department's folder list. User id and token are
        // included only when the view has user info, so a logged-out user still gets the list.
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            //如果是登陆状态
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
        }
        params.put("page", page);
        params.put("dept_id", getmMvpView().getdept_id());
        params.put("limit", "10");
        LogUtil.error("获取必修课首页列表数据", "json===" + paramsForLog(params));
        // The empty anonymous subclass at the end keeps CallBackProxy's type arguments readable at
        // runtime; they declare the response as CustomApiResult wrapping GetCourseHomeData.
        EasyHttp.post("/api/Public/bxk/")
                .params("service", "Home.GetFolderList")
                .params(params).execute(new CallBackProxy<CustomApiResult<GetCourseHomeData>, GetCourseHomeData>(new SimpleCallBack<GetCourseHomeData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    LogUtil.error("获取首页列表信息","e==" + e.getMessage());
                    // A domain-resolution failure is shown as a check-network prompt; every other
                    // message passes through unchanged.
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetCourseHomeData data) {
                if (isViewAttached()) {
                    if (data != null) {
                        LogUtil.error("获取首页列表信息","resule==" + new Gson().toJson(data));
                        // Code 0 means business success, and info goes to onRequestSuccess; any
                        // other code shows the server msg as a failure.
                        if (data.getCode() == 0) {
                            //业务逻辑成功了，去处理数据
                            getmMvpView().onRequestSuccess(data.getInfo());
                        } else {
                            //业务逻辑失败了
                            getmMvpView().onRequestFailure(data.getMsg());
                        }
                    } else {
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }


    //获取必修课今日首页列表
    public void onGetTodayCourseHome(String page) {
        // Uses the same paging and optional credentials as onGetCourseHome but sends no dept_id.
        // It has its own view callbacks, so a failure here never reaches onRequestFailure.
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            //如果是登陆状态
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
        }
        params.put("page", page);
        params.put("limit", "10");
        LogUtil.error("获取必修课今日首页列表数据", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/bxk/")
                .params("service", "Home.GetTodayFileList")
                .params(params).execute(new CallBackProxy<CustomApiResult<GetCourseHomeData>, GetCourseHomeData>(new SimpleCallBack<GetCourseHomeData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    LogUtil.error("获取必修课今日首页列表数据", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().getTodayCourseFailure("请检查网络!");
                    } else {
                        getmMvpView().getTodayCourseFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetCourseHomeData data) {
                if (isViewAttached()) {
                    if (data != null) {
                        LogUtil.error("获取必修课今日首页列表数据", "resule==" + new Gson().toJson(data));
                        // Success delivers info to getTodayCourseSuccess; a nonzero code and a
                        // null body both go to getTodayCourseFailure.
                        if (data.getCode() == 0) {
                            //业务逻辑成功了，去处理数据
                            getmMvpView().getTodayCourseSuccess(data.getInfo());
                        } else {
                            //业务逻辑失败了
                            getmMvpView().getTodayCourseFailure(data.getMsg());
                        }
                    } else {
                        getmMvpView().getTodayCourseFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    //获取参数
    public void onGetParameter() {
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            //如果是登陆状态
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
        }
        // Here the service name goes into the same map as the credentials, so it also shows up in
        // the logged parameters.
        params.put("service", "Home.GetParametersList");
        LogUtil.error("获取必修课参数", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/bxk/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetCourseParameterData>, GetCourseParameterData>(new SimpleCallBack<GetCourseParameterData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    LogUtil.error("获取必修课参数", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().getParametersFailure("请检查网络!");
                    } else {
                        getmMvpView().getParametersFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetCourseParameterData data) {
                if (isViewAttached()) {
                    if (data != null) {
                        LogUtil.error("获取必修课参数", "resule==" + new Gson().toJson(data));
                        // Only getDecp of info is handed to the view, not the whole info object.
                        if (data.getCode() == 0) {
                            //业务逻辑成功了，去处理数据
                            getmMvpView().getParametersSuccess(data.getInfo().getDecp());
                        } else {
                            //业务逻辑失败了
                            getmMvpView().getParametersFailure(data.getMsg());
                        }
                    } else {
                        getmMvpView().getParametersFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }


    //获取必修课轮播图
    public void onGetHomeAD() {
        // Attachment is checked before the request is built as well as in the callbacks, so
        // nothing is sent when no view is attached. Only the service name is posted, with no
        // credentials or paging.
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            LogUtil.error("获取必修课(轮播图)", "json===" + params.toString());
            EasyHttp.post("/api/Public/bxk/")
                    .params("service", "Home.GetAd")
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<HomeGetAdData>, HomeGetAdData>(new SimpleCallBack<HomeGetAdData>() {
                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        // Every error path here ends in onRequestFailure, the same callback the
                        // folder list uses, so the view cannot tell from the callback which
                        // request failed.
                        Log.e("获取必修课(轮播图)","e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onRequestFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onSuccess(HomeGetAdData data) {
                    if (isViewAttached()) {
                        if (data != null) {
                            LogUtil.error("获取必修课(轮播图)",new Gson().toJson(data));
                            // Code 0 sends info to onSendSuccessBanner; other codes and a null
                            // body reuse onRequestFailure.
                            if (data.getCode() == 0) {
                                //业务逻辑成功了，去处理数据
                                getmMvpView().onSendSuccessBanner(data.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(data.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }
            }) {
            });
        }
    }

    //日志用的参数副本，不含token
    private static String paramsForLog(HttpParams params) {
        // Works like the helper in the comment presenter: a copy without the token is turned into
        // a string, and the outgoing params are left unchanged.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        return logParams.toString();
    }

}
