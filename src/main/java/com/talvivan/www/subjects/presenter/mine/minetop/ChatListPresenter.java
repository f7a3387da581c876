/*
 * Serves the chat list screen with two separate POST requests: one reads the unread system notice
 * count, the other reads the chat list. Both take the user id and token from the attached
 * IChatListView and use plain SimpleCallBack callbacks, so no progress dialog is shown. Every
 * callback checks isViewAttached before touching the view, because replies may arrive after the
 * screen has gone. The count is delivered through getChatListNum and the list through
 * onRequestSuccess. Failures use the shared split between onRequestFailure and onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.mine.minetop;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetMessageNoticCountData;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.chat.IChatListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ChatListPresenter extends ABasePresenter<IChatListView> {

    /**
     * Returns without sending anything when no view is attached or the view has no user info. In
     * that case neither a request nor any callback happens.
     */
    public void GetMessageNoticCount(){
        if (!isViewAttached()) {
            return;
        }
        HttpParams params = new HttpParams();
        // This check comes after the attachment test because reading the user info needs
        // getmMvpView().
        if (getmMvpView().getUserInfo()==null){
            return;
        }
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        LogUtil.error("获取系统未读消息", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")//
                .params("service", "Center.MessageNoticCount")//
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMessageNoticCountData>, GetMessageNoticCountData>(new SimpleCallBack<GetMessageNoticCountData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Logged through android.util.Log, and before the attachment check, so
                        // errors are recorded even when they are then dropped.
                        Log.e("获取系统未读消息", "e==" + e.getMessage());
                        if (!isViewAttached()) {
                            return;
                        }
                        // Matches on exact message text: a domain lookup failure becomes a network
                        // prompt, the expired-login and not-logged-in messages go to
                        // onLoginFailure, and the rest are shown as they came.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetMessageNoticCountData data) {
                        Log.e("获取系统未读消息", new Gson().toJson(data));
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data != null) {
                            // A zero code passes the info payload to getChatListNum; a nonzero
                            // code or a null body goes to onRequestFailure instead.
                            if (data.getCode() == 0) {
                                getmMvpView().getChatListNum(data.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(data.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }){});
    }

    /**
     * Reads the id and token from getmMvpView() at once, with no attachment or user-info check
     * first, so it expects an attached view when called.
     */
    public void GetChatListInfo(){
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());

        LogUtil.error("获取我的聊天列表", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")//
                .params("service", "Chat.ChatList1")//
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetChatListData>, GetChatListData>(new SimpleCallBack<GetChatListData>() {

                    @Override
                    public void onError(ApiException e) {
                        // Here the attachment check comes before logging, so errors that arrive
                        // after the view detaches are not logged.
                        if (!isViewAttached()) {
                            return;
                        }
                        LogUtil.error("获取我的聊天列表", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetChatListData data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (data != null) {
                            LogUtil.error("获取我的聊天列表", "result==" + new Gson().toJson(data));
                            // Code 0 delivers the list payload; code 1 and any other nonzero code
                            // both become onRequestFailure with the server's message.
                            if (data.getCode() == 0) {
                                getmMvpView().onRequestSuccess(data.getInfo());
                            } else if (data.getCode() == 1) {
                                getmMvpView().onRequestFailure(data.getMsg());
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
}
