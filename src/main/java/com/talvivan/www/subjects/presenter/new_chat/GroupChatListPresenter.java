/*
 * Manages the chat list on the chat host in ApiURL.GLOBAL_CHAT. getChatList loads the list and the
 * unread data. setTop and delete change an entry through the shared post helper, which reloads the
 * list on success. GetMessageNoticCount fetches the system-message count from the main API. These
 * requests run without a progress dialog and identify the user by the view's client key, or by
 * user ID and token for the count. Replies are dropped once the view has detached, and every
 * transport error passes through onFailure.
 */
package com.talvivan.www.subjects.presenter.new_chat;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetMessageNoticCountData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.UnreadInfo;
import com.talvivan.www.subjects.ui.view.new_chat.IChatListView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

/**
 * 会话列表 (单聊和群聊): the user's chats (with the count of unread group invitations), pinning and
 * removing a chat, and the unread system messages.
 */
public class GroupChatListPresenter extends ABasePresenter<IChatListView> {

    /**
     * 获取会话列表
     */
    public void getChatList() {
        // All inputs come from the view, so nothing is sent while it is detached.
        if (!isViewAttached()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("key", getmMvpView().getClientkey());
        // SimpleCallBack shows no progress dialog, so the initial loads and the reloads after a
        // pin or delete run without one.
        EasyHttp.post(ApiURL.GLOBAL_CHAT + "Chatbse/getChatList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            onFailure(e);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!isViewAttached() || TextUtils.isEmpty(result)) {
                            return;
                        }
                        ReqResult<List<GetChatInfoData>> reqResult = JSONObject.parseObject(result, new TypeReference<ReqResult<List<GetChatInfoData>>>() {
                        });
                        // A missing level or a non-zero code ends here with a single failure
                        // callback; neither the list nor the unread info is delivered.
                        if (reqResult == null || reqResult.getData() == null || reqResult.getData().getCode() != 0) {
                            getmMvpView().onRequestFailure(reqResult == null || reqResult.getData() == null ? "" : reqResult.getData().getMsg());
                            return;
                        }
                        // The list is delivered before the unread info, so on each successful load
                        // the view receives both callbacks in that order.
                        getmMvpView().onRequestSuccess(reqResult.getData().getInfo());
                        // The same "data" block is parsed a second time as UnreadInfo, so the
                        // unread fields are read from the block that also carries the code and the
                        // list.
                        UnreadInfo unreadInfo = JSONObject.parseObject(JSONObject.parseObject(result).getString("data"), UnreadInfo.class);
                        getmMvpView().unReadInfo(unreadInfo);
                    }
                }) {
                });
    }

    /**
     * 置顶 / 取消置顶: usid is the other user, or the group, of a chat of type type.
     */
    public void setTop(String usid, String type) {
        // The client key is read before post checks attachment, so the view must be attached when
        // this is called.
        HttpParams httpParams = new HttpParams();
        httpParams.put("key", getmMvpView().getClientkey());
        // The chat's counterpart goes out as "usid" here but as "touid" in delete.
        httpParams.put("usid", usid);
        httpParams.put("type", type);
        // On success the whole list is reloaded rather than the entry being changed locally.
        post("Chatbse/setTop", httpParams);
    }

    /**
     * 删除会话
     */
    public void delete(String usid, String type) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("key", getmMvpView().getClientkey());
        httpParams.put("touid", usid);
        httpParams.put("type", type);
        // Uses the same helper as setTop, so a delete also ends in a full reload.
        post("Chatbse/delusermenu", httpParams);
    }

    /**
     * 获取系统未读消息
     */
    public void GetMessageNoticCount() {
        // Needs both an attached view and a logged-in user; otherwise no request is made.
        if (!isViewAttached() || getmMvpView().getUserInfo() == null) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // This request goes to the main API path with a "service" name, not to the chat host.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.MessageNoticCount")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMessageNoticCountData>, GetMessageNoticCountData>(new SimpleCallBack<GetMessageNoticCountData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            onFailure(e);
                        }
                    }

                    @Override
                    public void onSuccess(GetMessageNoticCountData data) {
                        // A non-zero code or a null reply is ignored without telling the view.
                        if (isViewAttached() && data != null && data.getCode() == 0) {
                            getmMvpView().getChatListNum(data.getInfo());
                        }
                    }
                }) {
                });
    }

    /**
     * A change to the list: on success the list is loaded again.
     */
    private void post(String path, HttpParams httpParams) {
        // The parameters, including the key, are built by the caller; this method only checks
        // attachment, sends them and handles the reply.
        if (!isViewAttached()) {
            return;
        }
        EasyHttp.post(ApiURL.GLOBAL_CHAT + path)
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            onFailure(e);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!isViewAttached() || TextUtils.isEmpty(result)) {
                            return;
                        }
                        // Parsed as a raw ReqResult, because only the code and message are read.
                        ReqResult reqResult = JSONObject.parseObject(result, ReqResult.class);
                        if (reqResult != null && reqResult.getData() != null && reqResult.getData().getCode() == 0) {
                            // The reload through getChatList checks attachment again and, on
                            // success, sends both the list and the unread info to the view.
                            getChatList();
                        } else {
                            getmMvpView().onRequestFailure(reqResult == null || reqResult.getData() == null ? "" : reqResult.getData().getMsg());
                        }
                    }
                }) {
                });
    }

    /**
     * Messages are matched exactly, so one that differs in wording or punctuation falls through to
     * onRequestFailure with its text unchanged.
     */
    private void onFailure(ApiException e) {
        LogUtil.error("会话列表", "e==" + e.getMessage());
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }
}
