/*
 * Fetches data for a school home screen: the course list, the user's collected courses, a platform
 * parameter list, banner ads and today's questions. Each method builds an HttpParams set, adds the
 * token and user id when the view reports user info, and logs the parameters through paramsForLog
 * so the token stays out of the log. It then posts to the courses or wd endpoint and unwraps the
 * CustomApiResult envelope through CallBackProxy. Callbacks check isViewAttached before touching
 * the view, send info to a success method when the code is 0, and otherwise send a message to the
 * matching failure method.
 */
package com.talvivan.www.subjects.presenter.school;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolParametersData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.school.ISchoolHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Presenter bound to an ISchoolHomeView; every request reports back only through that view's
 * callback methods, so the view's interface decides how each result is shown.
 */
public class SchoolHomePresenter extends ABasePresenter<ISchoolHomeView> {
    /**
     * 获取首页列表信息
     */
    public void getHomeData(String page) {
        // The view is read before any attachment check, so this must only be called while the view
        // is attached.
        HttpParams params = new HttpParams();
        // Token and user id go in only when the view has user info, so an anonymous user still
        // gets a list, just without the per-user fields.
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        // Paging is the caller's page plus a fixed limit; getHomeData("3") sends page=3, limit=10,
        // the view's type and service Home.GetCoursesList.
        params.put("page", page);
        params.put("limit", "10");
        params.put("type", getmMvpView().gettype());
        // The server selects the operation from this service value, since every course request
        // here posts to the same path.
        params.put("service", "Home.GetCoursesList");
        LogUtil.error("获取经验课首页列表", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/courses/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetSchoolHomeData>, GetSchoolHomeData>(
                        new SimpleCallBack<GetSchoolHomeData>() {
                            // Failure from the transport or from the proxy's envelope check
                            // arrives here instead of in onSuccess.
                            @Override
                            public void onError(ApiException e) {
                                // The response can arrive after the screen is gone, so the view is
                                // used only while still attached.
                                if (isViewAttached()) {
                                    LogUtil.error("获取经验课首页列表", "e==" + e.getMessage());
                                    // A domain-resolution failure is turned into a user-facing
                                    // prompt to check the network; any other message is shown as
                                    // it arrives.
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else {
                                        getmMvpView().onRequestFailure(e.getMessage());
                                    }

                                }
                            }

                            // Receives the unwrapped GetSchoolHomeData, whose own code field is
                            // checked again below.
                            @Override
                            public void onSuccess(GetSchoolHomeData result) {
                                if (isViewAttached()) {
                                    // A null body is treated as a generic request error rather
                                    // than passed on.
                                    if (result != null) {
                                        LogUtil.error("获取经验课首页列表", "result==" + new Gson().toJson(result));
                                        // Code 0 means success; any other code sends the server's
                                        // msg to the failure callback.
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
                        }) {

                });
    }

    /**
     * Same parameter rules and callbacks as getHomeData, but lists the user's collected courses
     * and sends no type.
     */
    public void getHomeCollectData(String page) {
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("limit", "10");
        params.put("page", page);
        params.put("service", "Home.GetMyCollectCoursesList");
        LogUtil.error("获取经验课首页列表收藏", "json===" + paramsForLog(params));
        // Cache-and-remote mode keyed by the parameter string; because the token and user id are
        // in that string, different users and pages get separate cache entries.
        EasyHttp.post("/api/Public/courses/")
                .params(params)
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey(params.toString())
                .execute(new CallBackProxy<CustomApiResult<GetSchoolHomeData>, GetSchoolHomeData>(
                        new SimpleCallBack<GetSchoolHomeData>() {
                            // Errors follow the same mapping as the course list, including the
                            // network prompt.
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    LogUtil.error("获取经验课首页列表收藏", "e==" + e.getMessage());
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else {
                                        getmMvpView().onRequestFailure(e.getMessage());
                                    }

                                }
                            }

                            @Override
                            public void onSuccess(GetSchoolHomeData result) {
                                // Results are reported through the same onRequestSuccess and
                                // onRequestFailure methods as getHomeData, so the view cannot tell
                                // which of the two lists answered.
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取经验课首页列表收藏", "resule==" + new Gson().toJson(result));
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
                        }) {

                });
    }

    /**
     * Loads the platform parameter list with no user fields; this request sets no cache mode.
     */
    public void getZXPlatfrom() {
        HttpParams params = new HttpParams();
        // Logs the still-empty params; the service value is added to the request builder below,
        // not to this HttpParams.
        LogUtil.error("获取平台列表", "json===" + params.toString());
        // The service is set directly on the builder, then the empty params are merged in, so the
        // request carries only service=Home.GetParametersList.
        EasyHttp.post("/api/Public/courses/")
                .params("service", "Home.GetParametersList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetSchoolParametersData>, GetSchoolParametersData>(
                        new ProgressDialogCallBack<GetSchoolParametersData>(mBackCancelProgressDialog) {
                            // Failures go to GetFailurePlatForm rather than onRequestFailure.
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    // The parent callback's error handling runs first, before the
                                    // view is told about the failure.
                                    super.onError(e);
                                    LogUtil.error("获取平台列表", "e==" + e.getMessage());
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().GetFailurePlatForm("请检查网络!");
                                    } else {
                                        getmMvpView().GetFailurePlatForm(e.getMessage());
                                    }
                                }
                            }

                            // On success only the course-type part of the info reaches the view.
                            @Override
                            public void onSuccess(GetSchoolParametersData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        // Logs through the result's toString rather than Gson,
                                        // unlike the other methods.
                                        LogUtil.error("获取平台列表", "resule==" + result.toString());
                                        if (result.getCode() == 0) {
                                            // Only the coursestype list from the info is handed to
                                            // GetSuccessPlatForm.
                                            getmMvpView().GetSuccessPlatForm(result.getInfo().getCoursestype());
                                        } else {
                                            getmMvpView().GetFailurePlatForm(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().GetFailurePlatForm("请求出错了~");
                                    }
                                }
                            }
                        }) {

                });

    }

    /**
     * Banner request; the attachment check wraps the whole method, so nothing is sent while the
     * view is detached.
     */
    public void onGetBannerInfo() {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            // No user fields or cache mode; the body is just service=Home.GetAd.
            EasyHttp.post("/api/Public/courses/")
                    .params("service", "Home.GetAd")
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<HomeGetAdData>, HomeGetAdData>(
                            new SimpleCallBack<HomeGetAdData>() {
                                // The error is logged even when the view has detached, before the
                                // attachment check.
                                @Override
                                public void onError(ApiException e) {
                                    LogUtil.error("获取首页轮播图", "e==" + e.getMessage());
                                    if (isViewAttached()) {
                                        // The network prompt replaces a domain-resolution failure;
                                        // the login-expired and not-logged-in messages are
                                        // forwarded unchanged, the same as any other message.
                                        if (e.getMessage().equals("无法解析该域名")) {
                                            getmMvpView().onSendFailureBanner("请检查网络!");
                                        } else if (e.getMessage().equals("非法请求：登录信息过期") ||
                                                e.getMessage().equals("非法请求：未登录")) {
                                            getmMvpView().onSendFailureBanner(e.getMessage());
                                        } else {
                                            getmMvpView().onSendFailureBanner(e.getMessage());
                                        }
                                    }
                                }

                                // Success and failure go to the banner-specific view methods.
                                @Override
                                public void onSuccess(HomeGetAdData result) {
                                    if (isViewAttached()) {
                                        if (result != null) {
                                            LogUtil.error("获取首页轮播图", new Gson().toJson(result));
                                            // Code 0 hands the ad info to onSendSuccessBanner;
                                            // otherwise the server msg goes to
                                            // onSendFailureBanner.
                                            if (result.getCode() == 0) {
                                                getmMvpView().onSendSuccessBanner(result.getInfo());
                                            } else {
                                                getmMvpView().onSendFailureBanner(result.getMsg());
                                            }

                                        } else {
                                            getmMvpView().onSendFailureBanner("请求出错了~");
                                        }
                                    }
                                }
                            }) {

                    });
        }
    }

    /**
     * Today's questions always ask for the first page of 10, posted to the wd endpoint but parsed
     * into the same GetSchoolHomeData type as the course lists.
     */
    public void getQAHomeTodayInfo() {
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("limit", "10");
        // The page is fixed at "1", so callers cannot page through today's questions.
        params.put("page", "1");
        params.put("service", "Home.GetTodayQuestionList");
        LogUtil.error("获取经验课首页列表今日问答", "json===" + paramsForLog(params));
        // Cached like the collect list, keyed by the full parameter string including the token.
        EasyHttp.post("/api/Public/wd/")
                .params(params)
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey(params.toString())
                .execute(new CallBackProxy<CustomApiResult<GetSchoolHomeData>, GetSchoolHomeData>(
                        new SimpleCallBack<GetSchoolHomeData>() {
                            // Errors are reported through onGetFailureTodayInfo with the same
                            // network-prompt mapping.
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    LogUtil.error("获取经验课首页列表今日问答", "e==" + e.getMessage());
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onGetFailureTodayInfo("请检查网络!");
                                    } else {
                                        getmMvpView().onGetFailureTodayInfo(e.getMessage());
                                    }

                                }
                            }

                            // Success with code 0 sends the info to onGetSuccessTodayInfo.
                            @Override
                            public void onSuccess(GetSchoolHomeData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取经验课首页列表今日问答", "resule==" + new Gson().toJson(result));
                                        if (result.getCode() == 0) {
                                            getmMvpView().onGetSuccessTodayInfo(result.getInfo());
                                        } else {
                                            getmMvpView().onGetFailureTodayInfo(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onGetFailureTodayInfo("请求出错了~");
                                    }
                                }
                            }
                        }) {

                });
    }

    /**
     * 日志用的参数字符串，不含token
     */
    private static String paramsForLog(HttpParams params) {
        // A separate HttpParams receives every entry so that removing the token affects only the
        // logged text and not the request being sent.
        HttpParams copy = new HttpParams();
        copy.put(params);
        // Only token is stripped; user_id, page and service stay visible in the log.
        copy.remove("token");
        return copy.toString();
    }

}
