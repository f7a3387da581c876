package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetMessageNoticCountData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Fetches the unread system message count for the user whose id and token the view supplies.
 */
public class MainPresenter extends ABasePresenter<IView> {

    /**
     * 获取 系统未读消息
     */
    public void GetMessageNoticCount() {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            // Without user info the request is never sent, and the view gets no callback at all.
            if ( getmMvpView().getUserInfo()!=null) {
                params.put("user_id", getmMvpView().getUserId_2());
                params.put("token", getmMvpView().getUserToken());
                LogUtil.error("获取系统未读消息", "user_id===" + getmMvpView().getUserId_2());
                EasyHttp.post("/api/Public/api/")
                        .params(
                                "service",
                                "Center.MessageNoticCount"
                        )
                        .params(params)
                        .execute(new CallBackProxy<CustomApiResult<GetMessageNoticCountData>, GetMessageNoticCountData>(new SimpleCallBack<GetMessageNoticCountData>() {

                            @Override
                            public void onError(ApiException e) {
                                // Rechecked because the view may detach before the response
                                // arrives.
                                if (isViewAttached()) {
                                    LogUtil.error("获取系统未读消息", "e==" + e.getMessage());
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else if (e.getMessage().equals("非法请求：登录信息过期")
                                            || e.getMessage().equals("非法请求：未登录")) {
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    } else {
                                        getmMvpView().onRequestFailure(e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(GetMessageNoticCountData data) {
                                if (isViewAttached()) {
                                    // Gson logs a null body as "null", so logging ahead of the
                                    // null check does not throw.
                                    LogUtil.error("获取系统未读消息", new Gson().toJson(data));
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
                            }
                        }) {
                        });
            }
        }
    }
}
