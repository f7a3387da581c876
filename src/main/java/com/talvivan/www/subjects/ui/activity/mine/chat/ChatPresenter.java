/*
 * Asks the server for basic information about a chat partner and reports the result to the
 * attached view. onGetCenterInfo reads user_id and token from the view's current user and posts
 * them with to_user_id under the service Chat.GetChatUserInfo, showing the presenter's progress
 * dialog during the call. The error callback sorts failures into three results: a network-check
 * prompt, a login failure for two session messages, or the raw error text. A response body is
 * passed to onRequestSuccess only when its code is 0.
 */
package com.talvivan.www.subjects.ui.activity.mine.chat;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatUserInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ChatPresenter extends ABasePresenter<IView> {


    public void onGetCenterInfo(String to_user_id) {
        // Nothing is sent while no view is attached, because the user id and token are read from
        // the view.
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            params.put("user_id", getmMvpView().getUserInfo().getUser_id());
            params.put("token", getmMvpView().getUserInfo().getToken());
            params.put("to_user_id", to_user_id);
            LogUtil.error("获取聊天基本信息", "to_user_id===" + to_user_id);
            // CallBackProxy parses the response as a CustomApiResult envelope and hands its
            // GetChatUserInfoData payload to the progress-dialog callback.
            EasyHttp.post("/courtiers/Public/api/")
                    .params("service", "Chat.GetChatUserInfo")
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<GetChatUserInfoData>, GetChatUserInfoData>(new ProgressDialogCallBack<GetChatUserInfoData>(mProgressDialog) {
                        @Override
                        public void onError(ApiException e) {
                            super.onError(e);
                            LogUtil.error("获取聊天基本信息", "e==" + e.getMessage());
                            // Messages are matched by their exact text, so any other wording falls
                            // through to the generic branch and is shown as it is.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                // Only these two session messages go to onLoginFailure; every
                                // other error goes to onRequestFailure.
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(GetChatUserInfoData data) {
                            LogUtil.error("获取聊天基本信息", new Gson().toJson(data));
                            if (data != null) {
                                // A code of 0 means success; for any other code the body's msg is
                                // shown, so a body with code 1 and msg "x" produces
                                // onRequestFailure("x").
                                if (data.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(data);
                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            } else {
                                // A null payload still counts as a failure and gets a fixed
                                // message.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }) {
                    });
        }
    }
}
