/*
 * Loads pages of the items the user has liked, filtered by a type chosen by the caller and by the
 * modetype held in this presenter. Each call takes a number from requestCount. Before touching the
 * view, both callbacks check that number and whether the view is still attached, so only the
 * newest reply is delivered. Replies go to onRequestSuccess with the info payload, or on errors to
 * onRequestFailure or onLoginFailure; no progress dialog is shown.
 */
package com.talvivan.www.subjects.presenter.mine.minecentral;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minecentral.GetMyThumbUpData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MyThumbUpPresenter extends ABasePresenter<IView> {

    /**
     * Sent as the modetype parameter on every request, starting at "1". It is read when the
     * parameters are built, so setModetype affects the next call, not one already in flight.
     */
    String modetype = "1";

    /**
     * Counts the requests sent, so that a reply to a request that a later one replaced (a refresh
     * or tab change while a page is still loading) is dropped.
     */
    int requestCount = 0;

    public String getModetype() {
        return modetype;
    }

    public void setModetype(String modetype) {
        this.modetype = modetype;
    }

    public void onGetMyThumbUp(String page, String type) {
        // The pre-increment gives this call its own number before anything is sent. With two quick
        // calls, the first captures 1 and the second 2; when the first reply arrives, 1 != 2, so
        // it is dropped.
        final int request = ++requestCount;
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        params.put("page", page);
        params.put("type", type);
        params.put("modetype", modetype);
        params.put("limit", "10");

        LogUtil.error("获取我的点赞列表", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")//
                .params("service", "Center.GetMyLikedList")//
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMyThumbUpData>, GetMyThumbUpData>(new SimpleCallBack<GetMyThumbUpData>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("获取我的点赞列表", "e==" + e.getMessage());
                        // The error is logged before this check, so stale errors and errors after
                        // detaching still appear in the log but never reach the view.
                        if (!isViewAttached() || request != requestCount) {
                            return;
                        }
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetMyThumbUpData data) {
                        // Drops the response once the view has detached, so no callback reaches a
                        // screen that is no longer shown, and once a later request has replaced it.
                        if (!isViewAttached() || request != requestCount) {
                            return;
                        }
                        if (data != null) {
                            LogUtil.error("获取我的点赞列表", "result==" + new Gson().toJson(data));
                            // Code 0 hands data.getInfo() to the view; code 1 and every other code
                            // report the server's message as a failure.
                            if (data.getCode() == 0) {
                                getmMvpView().onRequestSuccess(data.getInfo());
                            } else if (data.getCode() == 1) {
                                getmMvpView().onRequestFailure(data.getMsg());
                            } else {
                                getmMvpView().onRequestFailure(data.getMsg());
                            }
                        } else {
                            // A null body gets a generic error text.
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }
}
