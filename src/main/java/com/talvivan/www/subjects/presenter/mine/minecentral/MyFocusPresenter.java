/*
 * Fetches the signed-in user's list of followed users page by page, and toggles following of one
 * user. Each request is an EasyHttp POST that names a service and carries the user id and token
 * read from the attached view. Both methods wrap a ProgressDialogCallBack built on the shared
 * mProgressDialog inside a CallBackProxy, which unwraps the CustomApiResult envelope into the data
 * object. Replies all pass the same way: a domain-resolution failure becomes a network prompt, the
 * two login errors go to onLoginFailure, and other errors and nonzero codes end as failures.
 */
package com.talvivan.www.subjects.presenter.mine.minecentral;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetMyFansData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minetop.IMyFansView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MyFocusPresenter extends ABasePresenter<IMyFansView> {

    /**
     * Requests one page of the followed list. The page is passed as given and the keyword comes
     * from the view's search text, so one call serves both plain paging and search. Results reach
     * the view only through onRequestSuccess or onRequestFailure.
     */
    public void onGetMyFocus(String page) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        params.put("page",page);
        params.put("keyword",getmMvpView().getSearch());
        params.put("limit","10");

        LogUtil.error("获取关注列表", "json===" + params.toString());
        // The service parameter selects the server handler. The empty braces after the proxy make
        // an anonymous subclass, so its type arguments stay readable at run time for parsing the
        // reply.
        EasyHttp.post("/courtiers/Public/api/")//
                .params("service", "Center.MyFocusList")//
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMyFansData>, GetMyFansData>(new ProgressDialogCallBack<GetMyFansData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // Runs the progress-dialog callback's own error handling before the
                        // message is routed to the view.
                        super.onError(e);
                        LogUtil.error("获取关注列表", "e==" + e.getMessage());
                        // Routing compares the exact message text. A domain lookup failure becomes
                        // a "please check network" prompt, and the expired-login and not-logged-in
                        // messages go to onLoginFailure. Anything else is shown as it came.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetMyFansData data) {
                        LogUtil.error("获取关注列表", new Gson().toJson(data));
                        // A nonzero code and a null body both end in onRequestFailure; the null
                        // case uses a generic "request went wrong" text.
                        if (data != null) {
                            if (data.getCode() == 0) {
                                getmMvpView().onRequestSuccess(data.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(data.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * Sends the follow/cancel request for the user id gzUserId. The outcome reaches the view as a
     * boolean plus a message through getFollowResult. Transport errors still go through
     * onRequestFailure or onLoginFailure instead.
     */
    public void onGetFollow(String gzUserId) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        params.put("gz_user_id",gzUserId);

        LogUtil.error("粉丝关注", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")//
                .params("service", "Center.ConfirmCancelFans")//
                .params(params).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtil.error("粉丝关注", "e==" + e.getMessage());
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                    getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(CommonSimpleData data) {
                LogUtil.error("粉丝关注", new Gson().toJson(data));
                // Code 0 maps to true. Any other code, or a null body, maps to false, keeping the
                // server's message where there is one.
                if (data != null) {
                    if (data.getCode() == 0) {
                        getmMvpView().getFollowResult(true,data.getMsg());
                    } else {
                        getmMvpView().getFollowResult(false,data.getMsg());
                    }
                } else {
                    getmMvpView().getFollowResult(false,"请求出错了~");
                }
            }
        }){});
    }

}
