/*
 * Sends one presenter's company-screen requests and hands each outcome to the attached view:
 * company details, the company's demand list, an interview application and a follow action. Every
 * public method takes the same path. It checks that the view is attached, builds HttpParams with
 * the user's id and token when the view reports user info, and logs those parameters without the
 * token. It then POSTs through EasyHttp and unwraps the CustomApiResult envelope with
 * CallBackProxy. Callbacks share the view and mProgressDialog held by ABasePresenter, and they
 * re-check attachment because they run after the request returns.
 */
package com.talvivan.www.subjects.presenter.main;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetCompanyDemandData;
import com.talvivan.www.subjects.apiresult.main.GetHireCompanyData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.ICompanyInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * The view is reached only through getmMvpView() after isViewAttached() returns true. Results and
 * errors reach it as view callbacks rather than as return values.
 */
public class CompanyInfoPresenter extends ABasePresenter<ICompanyInfoView> {
    /**
     * 获取职位详情
     * <p>
     * service： Demand.GetCompanyInfo
     */
    public void onGetPosition(String uid) {
        // With no attached view the method returns without building or sending anything, so the
        // view gets no callback at all.
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            // Credentials are optional: when getUserInfo() is null the request goes out without
            // user_id and token.
            if (getmMvpView().getUserInfo() != null) {
                params.put("user_id", getmMvpView().getUserId_2());
                params.put("token", getmMvpView().getUserToken());
            }
            params.put("uid", uid);
            // Unlike the other three methods, service is placed inside params here, so it appears
            // both in the logged string and in the cache key built from params.toString().
            params.put("service", "Demand.GetCompanyInfo");
            // The string passes through paramsForLog, so the token is kept out of this log line.
            LogUtil.error("获取职位详情", "json===" + paramsForLog(params));
            // The cache key is the full parameter string, token included. Two calls with the same
            // uid by the same logged-in user share one cache entry, while a different user or
            // token gives a separate entry.
            EasyHttp.post("/courtiers/Public/api/")
                    .params(params)
                    .cacheMode(CacheMode.CACHEANDREMOTE)
                    .cacheKey(params.toString())
                    .execute(new CallBackProxy<CustomApiResult<GetHireCompanyData>, GetHireCompanyData>(
                            new ProgressDialogCallBack<GetHireCompanyData>(mProgressDialog) {
                                @Override
                                public void onError(ApiException e) {
                                    // The base ProgressDialogCallBack handling runs first, before
                                    // any view check, so it happens even when the view has
                                    // detached.
                                    super.onError(e);
                                    Log.e("获取职位详情", "e==" + e.getMessage());
                                    if (isViewAttached()) {
                                        if (isViewAttached()) {
                                            // Errors are routed by exact message text. The
                                            // host-resolution message becomes a generic network
                                            // prompt, and the two login-state messages go to
                                            // onLoginFailure with their original text. Every other
                                            // message is shown unchanged through onRequestFailure.
                                            if (e.getMessage().equals("无法解析该域名")) {
                                                getmMvpView().onRequestFailure("请检查网络!");
                                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                                getmMvpView().onLoginFailure(e.getMessage());
                                            } else {
                                                getmMvpView().onRequestFailure(e.getMessage());
                                            }
                                        }
                                    }

                                }

                                @Override
                                public void onSuccess(GetHireCompanyData result) {
                                    // The whole response is logged as JSON before attachment is
                                    // checked, so it is logged even when nobody will receive it.
                                    LogUtil.error("获取职位详情", new Gson().toJson(result));
                                    if (isViewAttached())
                                    {
                                        if (isViewAttached()) {
                                            // Only code 0 delivers getInfo() to onRequestSuccess.
                                            // A nonzero code sends the server's msg to
                                            // onRequestFailure, and a null result sends the fixed
                                            // fallback text instead.
                                            if (result != null) {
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
                                }
                            }
                    ) {
                    });
        }
    }

    /**
     * 获取招聘职位
     * <p>
     * service： Demand.GetCompanyDemandList
     */
    public void onGetCompanyDemand(String uid) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            if (getmMvpView().getUserInfo() != null) {
                params.put("user_id", getmMvpView().getUserId_2());
                params.put("token", getmMvpView().getUserToken());
            }
            params.put("uid", uid);
            // Only page 1 with limit 100 is requested, and no code here asks for later pages, so
            // the view gets whatever the server returns for that single page.
            params.put("page", "1");
            params.put("limit", "100");
            LogUtil.error("获取职位", "json===" + paramsForLog(params));
            // No cacheMode is set here, so this request does not use the CACHEANDREMOTE mode
            // chosen in onGetPosition.
            EasyHttp.post("/courtiers/Public/api/")
                    .params("service", "Demand.GetCompanyDemandList")
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<GetCompanyDemandData>, GetCompanyDemandData>(
                            new ProgressDialogCallBack<GetCompanyDemandData>(mProgressDialog) {
                                @Override
                                public void onError(ApiException e) {
                                    super.onError(e);
                                    Log.e("获取职位", "e==" + e.getMessage());
                                    if (isViewAttached()) {
                                        // Transport errors for the list go to onRequestFailure or
                                        // onLoginFailure, not to getCompanyDemandFailure, so the
                                        // view has two failure paths for this one request.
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
                                public void onSuccess(GetCompanyDemandData result) {
                                    LogUtil.error("获取职位", new Gson().toJson(result));
                                    if (isViewAttached()) {
                                        // Server-side failures use getCompanyDemandFailure: a
                                        // nonzero code passes the server's msg, and a null result
                                        // passes the fallback text.
                                        if (result != null) {
                                            if (result.getCode() == 0) {
                                                getmMvpView().getCompanyDemandSuccess(result.getInfo());
                                            } else {
                                                getmMvpView().getCompanyDemandFailure(result.getMsg());
                                            }
                                        } else {
                                            getmMvpView().getCompanyDemandFailure("请求出错了~");
                                        }

                                    }
                                }
                            }
                    ) {
                    });
        }
    }


    /**
     * 申请职位
     * 1、service： Interview.AddInterview
     * 2、user_id： 当前用户id
     * 3、token： token
     * 4、uid
     * 5、did
     */
    public void onGetInterview(String uid, String did) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            if (getmMvpView().getUserInfo() != null) {
                params.put("user_id", getmMvpView().getUserId_2());
                params.put("token", getmMvpView().getUserToken());
            }
            params.put("uid", uid);
            // uid and did are sent as given, with no local validation.
            params.put("did", did);
            LogUtil.error("获取申请职位", "json===" + paramsForLog(params));
            EasyHttp.post("/courtiers/Public/api/")
                    .params("service", "Interview.AddInterview")
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                            new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                                @Override
                                public void onError(ApiException e) {
                                    super.onError(e);
                                    Log.e("获取申请职位", "e==" + e.getMessage());
                                    if (isViewAttached()) {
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
                                public void onSuccess(CommonSimpleData result) {
                                    LogUtil.error("获取申请职位", new Gson().toJson(result));
                                    if (isViewAttached()) {
                                        // Every outcome goes through getInterviewResult. Code 0
                                        // yields true with the server's msg, and any other code
                                        // yields false with the server's msg. For example, a
                                        // response with code 1 and msg "x" reports (false, "x"),
                                        // and a null result reports false with the fallback text.
                                        if (result != null) {
                                            if (result.getCode() == 0) {
                                                getmMvpView().getInterviewResult(true, result.getMsg());
                                            } else {
                                                getmMvpView().getInterviewResult(false,result.getMsg());
                                            }
                                        } else {
                                            getmMvpView().getInterviewResult(false, "请求出错了~");
                                        }

                                    }
                                }
                            }
                    ) {
                    });
        }
    }


    /**
     * Sends followUserId as gz_user_id to service Center.ConfirmCancelFans under /api/Public/api/,
     * a different path from the /courtiers/Public/api/ used by the other three methods. The
     * outcome reaches the view through getFollowResult as a success flag plus a message. It
     * follows the same code-0, nonzero and null rules as onGetInterview, and the same error
     * routing.
     */
    public void onGetFollow(String followUserId) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            if (getmMvpView().getUserInfo() != null) {
                params.put("user_id", getmMvpView().getUserId_2());
                params.put("token", getmMvpView().getUserToken());
            }
            params.put("gz_user_id", followUserId);
            LogUtil.error("粉丝关注", "json===" + paramsForLog(params));
            // With a different base path, a change to the shared /courtiers/Public/api/ endpoint
            // does not affect this request, and the reverse holds too.
            EasyHttp.post("/api/Public/api/")
                    .params("service", "Center.ConfirmCancelFans")
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                            new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                                @Override
                                public void onError(ApiException e) {
                                    super.onError(e);
                                    Log.e("粉丝关注", "e==" + e.getMessage());
                                    // The view is checked again here because the request may
                                    // finish after the view has detached; without the check
                                    // getmMvpView() would be used with no attached view.
                                    if (isViewAttached()) {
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
                                public void onSuccess(CommonSimpleData result) {
                                    LogUtil.error("粉丝关注", new Gson().toJson(result));
                                    if (isViewAttached()) {
                                        if (result != null) {
                                            if (result.getCode() == 0) {
                                                getmMvpView().getFollowResult(true,result.getMsg());
                                            } else {
                                                getmMvpView().getFollowResult(false,result.getMsg());
                                            }
                                        } else {
                                            getmMvpView().getFollowResult(false,"请求出错了~");
                                        }

                                    }
                                }
                            }
                    ) {
                    });
        }
    }

    /**
     * Request parameters for logging, without the session token.
     */
    private static String paramsForLog(HttpParams params) {
        // Builds a second HttpParams, fills it from the request parameters and removes token from
        // that second object before turning it into a string. Logged lines therefore carry
        // user_id, uid and the other fields but not token.
        HttpParams copy = new HttpParams();
        copy.put(params);
        copy.remove("token");
        return copy.toString();
    }
}
