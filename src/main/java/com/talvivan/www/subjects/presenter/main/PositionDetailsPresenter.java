/*
 * Loads one job posting's details and submits an application for it, each through a POST to the
 * same api path with a service parameter that picks the server action. Both methods run only while
 * a view is attached, copy the user id and token from the view when it reports user info, and send
 * the typed result back to the view. The server's code field decides the outcome: 0 is success,
 * any other code becomes a failure carrying the server's message, and a null result becomes a
 * generic error text.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetDemandData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IPositionDetailsView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

public class PositionDetailsPresenter extends ABasePresenter<IPositionDetailsView> {

    //获取职位详情
    public void onGetPosition(String did) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            // Credentials are added only when the view has user info, so a signed-out user still
            // sends the request, just without user_id and token.
            if (getmMvpView().getUserInfo() != null) {
                params.put("user_id", getmMvpView().getUserId_2());
                params.put("token", getmMvpView().getUserToken());
            }
            params.put("id", did);
            params.put("service", "Demand.GetDemandInfo");
            LogUtil.error("获取职位详情", "id===" + did);

            // CACHEANDREMOTE keeps a cached copy alongside the network call. Keying the cache by
            // the full parameter string gives each id and user combination its own entry.
            PostRequest postRequest = EasyHttp.post("/courtiers/Public/api/")
                    .params(params).cacheMode(CacheMode.CACHEANDREMOTE)
                    .cacheKey(params.toString());
            // CallBackProxy unwraps the server's CustomApiResult envelope into GetDemandData. The
            // empty braces that close the call make an anonymous subclass, so these generic type
            // arguments stay readable at runtime.
            postRequest.execute(new CallBackProxy<CustomApiResult<GetDemandData>, GetDemandData>(new SimpleCallBack<GetDemandData>() {
                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()) {
                        LogUtil.error("获取职位详情", "e==" + e.getMessage());
                        // Error messages are matched by exact text. The domain-resolution failure
                        // is replaced with a check-the-network hint, the two login messages go to
                        // onLoginFailure so the view can handle a lost session, and any other text
                        // is passed on unchanged.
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
                public void onSuccess(GetDemandData result) {
                    if (isViewAttached()) {
                        LogUtil.error("获取职位详情", new Gson().toJson(result));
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
            }) {
            });
        }

    }

    public void onGetInterview(String uid, String did) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            if (getmMvpView().getUserInfo() != null) {
                params.put("user_id", getmMvpView().getUserId_2());
                params.put("token", getmMvpView().getUserToken());
            }
            params.put("uid", uid);
            params.put("did", did);
            LogUtil.error("获取申请职位", "uid===" + uid + ", did===" + did);
            PostRequest postRequest = EasyHttp.post("/courtiers/Public/api/")
                    .params("service", "Interview.AddInterview").params(params);
            // ProgressDialogCallBack ties the shared mProgressDialog to this request, unlike the
            // silent lookup above.
            postRequest.execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>
                    (mProgressDialog) {
                @Override
                public void onError(ApiException e) {
                    // Calling super first lets the progress callback run its own dialog handling
                    // before the view is told.
                    super.onError(e);
                    LogUtil.error("获取申请职位", "e==" + e.getMessage());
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
                    // Logging happens before the attach check, so it runs even when no view is
                    // attached.
                    LogUtil.error("获取申请职位", new Gson().toJson(result));
                    if (isViewAttached()) {
                        if (result != null) {
                            if (result.getCode() == 0) {
                                // Both outcomes go to getInterviewResult with a flag, and the
                                // server's message is passed for success and failure alike. A null
                                // body gives false with a generic error text.
                                getmMvpView().getInterviewResult(true, result.getMsg());
                            } else {
                                getmMvpView().getInterviewResult(false, result.getMsg());
                            }
                        } else {
                            getmMvpView().getInterviewResult(false, "请求出错了~");
                        }
                    }
                }
            }) {
            });

        }
    }


}
