/*
 * Loads two lists for the group picker from the chat host in ApiURL.GLOBAL_NO_CHAT: the users who
 * can be added, and the current members of a group. Each call first checks that the view is
 * attached, sends the login key and shows the progress dialog. It takes the reply body as a raw
 * string and parses it itself, with fastjson for the user list and GsonUtil for the members. A
 * parsed reply whose data code is 0 goes to searchResult or groupMember; other codes go to
 * onRequestFailure. Transport errors pass through onFailure, which separates network and login
 * errors from the rest.
 */
package com.talvivan.www.subjects.presenter.new_chat;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.ui.view.new_chat.ICreateGroupView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

/**
 * 创建群聊 / 添加、删除群成员: the users that may be picked (the user's chat contacts, searched by
 * name, for the group getRoomId or a new one) and the members of a group.
 */
public class CreateGroupChatPresenter extends ABasePresenter<ICreateGroupView> {

    /**
     * 搜索可选的用户
     * @param keyword 搜索的关键字（空：全部）
     * @param key     登录密钥
     */
    public void searchList(String keyword, String key) {
        // Returns before building the request, because the room ID is read from the view.
        if (!isViewAttached()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // With no room ID yet, room "0" is sent, so the search is not tied to an existing group.
        httpParams.put("room_id", getmMvpView().getRoomId() == null ? "0" : getmMvpView().getRoomId());
        httpParams.put("keyword", keyword);
        httpParams.put("key", key);
        // Only the keyword is logged; the key is not.
        LogUtil.error("搜索用户", "keyword===" + keyword);
        // The proxy delivers the reply as a plain string, so the nested result types are parsed
        // below by this code rather than by the proxy.
        EasyHttp.post(ApiURL.GLOBAL_NO_CHAT + "jcl/GroupChat/getInviteUser")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The error reaches the base callback and the view only while the view is
                        // attached.
                        if (isViewAttached()) {
                            super.onError(e);
                            onFailure(e);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        // An empty body is dropped without any callback to the view.
                        if (!isViewAttached() || TextUtils.isEmpty(result)) {
                            return;
                        }
                        // The anonymous TypeReference keeps the nested
                        // ReqResult<List<GetChatInfoData>> type available to fastjson.
                        ReqResult<List<GetChatInfoData>> reqResult = JSONObject.parseObject(result, new TypeReference<ReqResult<List<GetChatInfoData>>>() {
                        });
                        if (reqResult != null && reqResult.getData() != null && reqResult.getData().getCode() == 0) {
                            getmMvpView().searchResult(reqResult.getData().getInfo());
                        } else {
                            // A missing ReqResult or a missing data part gives an empty message;
                            // otherwise the backend's message is passed on.
                            getmMvpView().onRequestFailure(reqResult == null || reqResult.getData() == null ? "" : reqResult.getData().getMsg());
                        }
                    }
                }) {
                });
    }

    /**
     * 获取群成员
     * @param room_id 房间ID
     * @param key     登录密钥
     */
    public void onGetGroupMembers(String room_id, String key) {
        if (!isViewAttached()) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("room_id", room_id);
        httpParams.put("key", key);
        EasyHttp.post(ApiURL.GLOBAL_NO_CHAT + "jcl/Groupchat/getGroupMember")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            onFailure(e);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (!isViewAttached() || TextUtils.isEmpty(result)) {
                            return;
                        }
                        // The reply is parsed into GroupMembersData, whose whole data part goes to
                        // the view, not just its info.
                        GroupMembersData data = GsonUtil.jsonToBean(result, GroupMembersData.class);
                        if (data != null && data.getData() != null && data.getData().getCode() == 0) {
                            getmMvpView().groupMember(data.getData());
                        } else {
                            getmMvpView().onRequestFailure(data == null || data.getData() == null ? "" : data.getData().getMsg());
                        }
                    }
                }) {
                });
    }

    /**
     * Maps transport errors to view callbacks by exact message. An unresolvable host becomes a
     * network prompt. The two not-logged-in messages (expired login and no login) go to
     * onLoginFailure, and all other messages go to onRequestFailure unchanged.
     */
    private void onFailure(ApiException e) {
        if (e.getMessage().equals("无法解析该域名")) {
            getmMvpView().onRequestFailure("请检查网络!");
        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
            getmMvpView().onLoginFailure(e.getMessage());
        } else {
            getmMvpView().onRequestFailure(e.getMessage());
        }
    }
}
