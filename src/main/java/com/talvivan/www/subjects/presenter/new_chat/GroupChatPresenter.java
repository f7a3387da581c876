/*
 * Sends the chat screen's network requests through EasyHttp and passes each outcome back to the
 * attached IGroupChatView or onto the EventBus. Every public method checks isViewAttached before
 * building HttpParams, and checks it again inside each callback, so a view that detaches while a
 * request is in flight receives nothing. Errors from every request go through the same message
 * mapping to onRequestFailure or onLoginFailure. Member lists and search results leave as raw JSON
 * events, while chat history is parsed here and delivered to the view as a DataBean.
 */
package com.talvivan.www.subjects.presenter.new_chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.mine.minetop.GetChatUserInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.new_chat.NewChatHistoryData;
import com.talvivan.www.subjects.ui.view.new_chat.IGroupChatView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends ABasePresenter, which supplies isViewAttached, getmMvpView and the mProgressDialog
 * shared by the requests that show a progress dialog.
 */
public class GroupChatPresenter extends ABasePresenter<IGroupChatView> {


    /**
     * 获取聊天基本信息
     *
     * @param user_id
     */
    public void onGetCenterInfo(String user_id) {
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            // The request's own user_id and token are read from the view, while the method's
            // user_id argument names the other party and is sent as to_user_id.
            httpParams.put("user_id", getmMvpView().getUserId_2());
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("to_user_id", user_id);
            LogUtil.error("获取聊天基本信息", "json===" + httpParams.toString());
            // Unlike the other requests here, this one posts to a relative path resolved against
            // EasyHttp's base URL and picks the server action through the service parameter. The
            // proxy unwraps the CustomApiResult envelope and hands its payload to the inner
            // callback. The trailing {} creates an anonymous subclass so the proxy's generic types
            // survive erasure and can be read at run time.
            EasyHttp.post("/courtiers/Public/api/")
                    .params("service", "Chat.GetChatUserInfo")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<GetChatUserInfoData>, GetChatUserInfoData>(new ProgressDialogCallBack<GetChatUserInfoData>(mProgressDialog) {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                // super.onError lets the progress-dialog callback run its own
                                // error handling before the view is told, and it runs only while
                                // the view is attached.
                                super.onError(e);
                                LogUtil.error("获取聊天基本信息", "e==" + e.getMessage());
                                // Messages are compared as exact strings. The DNS failure text
                                // becomes a prompt to check the network, the two session messages
                                // go to onLoginFailure, and any other message goes to
                                // onRequestFailure unchanged.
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
                        public void onSuccess(GetChatUserInfoData customApiResult) {
                            if (isViewAttached()) {
                                LogUtil.error("获取聊天基本信息", new Gson().toJson(customApiResult));
                                if (customApiResult != null) {
                                    // A payload with code 0 is passed whole to the view. Any other
                                    // code sends the server's msg to onRequestFailure, and a null
                                    // payload gets a fixed generic message instead.
                                    if (customApiResult.getCode() == 0) {
                                        getmMvpView().onRequestSuccess(customApiResult);
                                    } else {
                                        getmMvpView().onRequestFailure(customApiResult.getMsg());
                                    }

                                } else {
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }
                    }) {});
        }
    }

    /**
     * 获取群成员
     *
     * @param room_id
     * @param key
     */
    public void onGetGroupMembers(String room_id, String key) {
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("room_id", room_id);
            httpParams.put("key", key);
            LogUtil.error("获取群成员", "json===" + httpParams.toString());
            // Uses SimpleCallBack rather than ProgressDialogCallBack, so no progress dialog
            // appears while members load.
            EasyHttp.post(ApiURL.GLOBAL_NO_CHAT + "jcl/Groupchat/getGroupMember")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                LogUtil.error("获取群成员", "e==" + e.getMessage());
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
                        public void onSuccess(String customApiResult) {
                            if (isViewAttached()) {
                                // A non-empty body is not parsed here but posted as raw JSON under
                                // the event_get_chat_group_member key for subscribers to decode.
                                // An empty body is only logged, and neither the view nor the bus
                                // hears of it.
                                if (!TextUtils.isEmpty(customApiResult)) {
                                    LogUtil.error("获取群成员", customApiResult);
                                    EventBus.getDefault().post(new EventType("event_get_chat_group_member", customApiResult));
                                } else {
                                    LogUtil.error("群成员", "==群成员==>无数据");
                                }
                            }
                        }
                    }) {});
        }
    }


    /**
     * 搜索群成员
     *
     * @param room_id
     * @param key
     * @param keyword
     */
    public void searchGroupMembers(String room_id, String key, String keyword) {
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("room_id", room_id);
            // keyword carries the search text alongside the same room_id and key used for the
            // member list. The request itself goes to the getInviteUser endpoint and shows the
            // progress dialog.
            httpParams.put("keyword", keyword);
            httpParams.put("key", key);
            LogUtil.error("搜索群成员", "json===" + httpParams.toString());
            EasyHttp.post(ApiURL.GLOBAL_NO_CHAT + "jcl/GroupChat/getInviteUser")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                super.onError(e);
                                LogUtil.error("搜索群成员", "e==" + e.getMessage());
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
                        public void onSuccess(String customApiResult) {
                            if (isViewAttached()) {
                                if (!TextUtils.isEmpty(customApiResult)) {
                                    LogUtil.error("搜索群成员", customApiResult);
                                    // Search results use their own event key,
                                    // event_search_member_for_result, so subscribers can tell them
                                    // apart from the full member list, which arrives under a
                                    // different key.
                                    EventBus.getDefault().post(new EventType("event_search_member_for_result", customApiResult));
                                } else {
                                    LogUtil.error("群成员", "==群成员==>无数据");
                                }
                            }
                        }
                    }) {});
        }
    }

    /**
     * 获取聊天记录
     *
     * @param user_id
     */
    public void onGetClienthistory(String user_id, String type, String usid) {
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            // Argument names and wire names differ: user_id is sent as usid, and usid is sent as
            // key, so callers must pass the values in this order.
            httpParams.put("usid", user_id);
            httpParams.put("type", type);
            httpParams.put("key", usid);
            LogUtil.error("获取单聊/群聊天记录", "json===" + httpParams.toString());
            EasyHttp.post(ApiURL.GLOBAL_NO_CHAT + "chat/Chatbse/getlastmeslog")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                super.onError(e);
                                LogUtil.error("获取单聊/群聊天记录", "e==" + e.getMessage());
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
                        public void onSuccess(String customApiResult) {
                            if (isViewAttached()) {
                                if (!TextUtils.isEmpty(customApiResult)) {
                                    LogUtil.error("获取单聊/群聊天记录", customApiResult);
                                    try {
                                        // The raw body is parsed with Gson into
                                        // NewChatHistoryData. The try block also covers the view
                                        // callback, so a parse failure or an exception thrown
                                        // inside onRequestSuccess is only logged and printed.
                                        NewChatHistoryData newChatHistoryData = GsonUtil.jsonToBean(customApiResult, NewChatHistoryData.class);
                                        if (newChatHistoryData == null) {
                                            LogUtil.error("获取单聊/群聊天记录", "===data===>null");
                                            return;
                                        }
                                        NewChatHistoryData.DataBean data = newChatHistoryData.getData();
                                        // Only an inner DataBean with code 0 reaches
                                        // onRequestSuccess. A missing DataBean, or any other code,
                                        // shows a toast instead and leaves the view uncalled.
                                        if (data != null && data.getCode() == 0) {
                                            if (data != null) {
                                                getmMvpView().onRequestSuccess(data);
                                            }
                                        } else {
                                            ToastUtil.myToast("获取历史消息失败");
                                        }
                                    } catch (Exception e) {
                                        LogUtil.error("单聊/群聊天记录", "=onGetClienthistory===try=e=>" + e.getMessage());
                                        e.printStackTrace();
                                    }
                                } else {
                                    // An empty body ends here with only a log line, so the view
                                    // gets neither a success nor a failure callback.
                                    LogUtil.error("单聊/群聊天记录", "==单聊/群聊天记录==>无数据");
                                }
                            }
                        }
                    }) {});
        }
    }


    /**
     * 按消息 id 和页码获取更多聊天记录
     *
     * @param user_id
     */
    public void onDropDownClienthistory(String user_id, String type, String usid, String mess_id, String count) {
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("usid", user_id);
            httpParams.put("type", type);
            httpParams.put("key", usid);
            // mess_id and count are sent as id and page. For example, mess_id 120 with count 2
            // sends id=120 and page=2, while the other three parameters match the ones
            // onGetClienthistory sends.
            httpParams.put("id", mess_id);
            httpParams.put("page", count);
            LogUtil.error("获取单聊/群聊天记录", "json===" + httpParams.toString());
            // Uses the same endpoint as onGetClienthistory, but through SimpleCallBack, so loading
            // more history shows no progress dialog.
            EasyHttp.post(ApiURL.GLOBAL_NO_CHAT + "chat/Chatbse/getlastmeslog")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                LogUtil.error("获取单聊/群聊天记录", "e==" + e.getMessage());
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
                        public void onSuccess(String customApiResult) {
                            if (isViewAttached()) {
                                if (!TextUtils.isEmpty(customApiResult)) {
                                    LogUtil.error("获取单聊/群聊天记录", customApiResult);
                                    try {
                                        NewChatHistoryData newChatHistoryData = GsonUtil.jsonToBean(customApiResult, NewChatHistoryData.class);
                                        if (newChatHistoryData == null) {
                                            LogUtil.error("获取单聊/群聊天记录", "===data===>null");
                                            return;
                                        }
                                        NewChatHistoryData.DataBean data = newChatHistoryData.getData();
                                        if (data != null && data.getCode() == 0) {
                                            if (data != null) {
                                                // Results go to onDropDownSuccess, a separate view
                                                // callback from the onRequestSuccess used on first
                                                // load. The null check, code test and toast behave
                                                // exactly as in onGetClienthistory.
                                                getmMvpView().onDropDownSuccess(data);
                                            }
                                        } else {
                                            ToastUtil.myToast("获取历史消息失败");
                                        }
                                    } catch (Exception e) {
                                        LogUtil.error("单聊/群聊天记录", "=onGetClienthistory===try=e=>" + e.getMessage());
                                        e.printStackTrace();
                                    }
                                } else {
                                    LogUtil.error("单聊/群聊天记录", "==单聊/群聊天记录==>无数据");
                                }
                            }
                        }
                    }) {});
        }
    }

}
