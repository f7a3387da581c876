/*
 * Loads and clears the invitation message list for the user identified by key, and reports to an
 * attached IChatInvitationView. getInvitatiList and moreInvitatiList send the same GET with key
 * and page, and both deliver through setChatInvitationData. The first shows
 * mBackCancelProgressDialog and the second shows no dialog. clearInvitatiMsg sends a GET that
 * clears the messages and passes the server's code to clearMsg. Every callback parses the raw body
 * with fastjson into ReqResult and ReqData, and sorts errors by exact message text into a network
 * prompt, onLoginFailure or onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.new_chat;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.new_chat.ChatInvitationData;
import com.talvivan.www.subjects.ui.view.new_chat.IChatInvitationView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ChatInvitationPresenter extends ABasePresenter<IChatInvitationView> {
    /**
     * Requests one page while the back-cancellable dialog is shown. The page number is sent as a
     * decimal string, so page 2 becomes "2".
     */
    public void getInvitatiList(String key, int page) {
        if (!isViewAttached()) return;
        HttpParams map = new HttpParams();
        map.put("key", key);
        map.put("page", page + "");
        LogUtil.error("=邀请消息列表==", "=邀请消息列表json===" + map.toString());
        CallBackProxy<CustomApiResult<String>, String> proxy = new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mBackCancelProgressDialog) {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) return;
                super.onError(e);
                LogUtil.error("=邀请消息列表==", "=邀请消息列表==e==" + e.getMessage());
                // Closes the shared dialog explicitly. The null check covers a presenter whose
                // dialog field was never set.
                if (mBackCancelProgressDialog != null) {
                    mBackCancelProgressDialog.getDialog().dismiss();
                }

                // Only the exact domain-resolution text and the two login texts get special
                // handling. Every other message is passed on unchanged.
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期") ||
                    e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                   getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) return;
                // The dialog is closed before parsing, so it goes away even when parsing fails.
                if (mBackCancelProgressDialog != null) {
                    mBackCancelProgressDialog.getDialog().dismiss();
                }

                // Only a null body counts as a failure here. An empty string goes on to the
                // parser, and a parse error or a null data object is caught and only printed.
                if (result != null) {
                    LogUtil.error("=邀请消息列表==", "===result==" + result);
                    ReqResult<ChatInvitationData> reqResult = null;
                    try {
                        reqResult = JSONObject.parseObject(result, new TypeReference<ReqResult<ChatInvitationData>>() {
                        });
                        ReqData<ChatInvitationData> reqData = reqResult.getData();
                        // A non-zero code or a null info object is dropped without telling the
                        // view.
                        if (reqData.getCode() == 0) {
                            ChatInvitationData chatInvitationData = reqData.getInfo();
                            if (chatInvitationData != null) {
                                getmMvpView().setChatInvitationData(chatInvitationData);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }
        }) {};
        // Sent as GET, so key and page travel as query parameters.
        EasyHttp.get(ApiURL.GLOBAL_NO_CHAT + "/jcl/GroupchatInviteMessage/mesList")
                .params(map)
                .execute(proxy);
    }

    /**
     * Uses the same request, parsing and error routing as getInvitatiList, but with a
     * SimpleCallBack, so no dialog is shown or dismissed. Its results arrive through the same
     * setChatInvitationData, so telling a first page from a later one is left to the view.
     */
    public void moreInvitatiList(String key, int page) {
        if (!isViewAttached()) return;
        HttpParams map = new HttpParams();
        map.put("key", key);
        map.put("page", page + "");
        LogUtil.error("=邀请消息列表==", "=邀请消息列表json===" + map.toString());
        CallBackProxy<CustomApiResult<String>, String> proxy = new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) return;
                LogUtil.error("=邀请消息列表==", "=邀请消息列表==e==" + e.getMessage());
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期") ||
                    e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                   getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) return;

                if (result != null) {
                    LogUtil.error("=邀请消息列表==", "===result==" + result);
                    ReqResult<ChatInvitationData> reqResult = null;
                    try {
                        reqResult = JSONObject.parseObject(result, new TypeReference<ReqResult<ChatInvitationData>>() {
                        });
                        ReqData<ChatInvitationData> reqData = reqResult.getData();
                        // The rule is the same as in getInvitatiList: only code 0 with non-null
                        // info reaches the view.
                        if (reqData.getCode() == 0) {
                            ChatInvitationData chatInvitationData = reqData.getInfo();
                            if (chatInvitationData != null) {
                                getmMvpView().setChatInvitationData(chatInvitationData);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // The view hears of a null body, but a parse failure is only printed, as in
                    // the method above.
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }
        }) {};
        EasyHttp.get(ApiURL.GLOBAL_NO_CHAT + "/jcl/GroupchatInviteMessage/mesList")
                .params(map)
                .execute(proxy);
    }

    /**
     * Unlike the two list methods, it does not check isViewAttached before sending, so the request
     * goes out even when no view is attached. The callbacks still check before they touch the
     * view.
     */
    public void clearInvitatiMsg(String key) {
        HttpParams map = new HttpParams();
        map.put("key", key);
        LogUtil.error("=清空邀请消息==", "=清空邀请消息json===" + map.toString());
        CallBackProxy<CustomApiResult<String>, String> proxy = new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mBackCancelProgressDialog) {
            @Override
            public void onError(ApiException e) {
                if (!isViewAttached()) return;
                super.onError(e);
                LogUtil.error("=清空邀请消息==", "=清空邀请消息==e==" + e.getMessage());
                // The shared dialog is dismissed after the superclass handling, on both the error
                // path and the success path.
                if (mBackCancelProgressDialog != null) {
                    mBackCancelProgressDialog.getDialog().dismiss();
                }

                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期") ||
                    e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                   getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) return;
                if (mBackCancelProgressDialog != null) {
                    mBackCancelProgressDialog.getDialog().dismiss();
                }

                if (result != null) {
                    LogUtil.error("=清空邀请消息==", "===result==" + result);
                    ReqResult reqResult = null;
                    // fastjson parses into a raw ReqResult, because only the code is read and the
                    // info payload is ignored.
                    try {
                        reqResult = JSONObject.parseObject(result, new TypeReference<ReqResult>() {
                        });
                        ReqData reqData = reqResult.getData();
                        // The server's code goes to clearMsg whatever its value, so the view
                        // judges success. A missing data object throws inside the try and is only
                        // printed.
                        getmMvpView().clearMsg(reqData.getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A null body is reported with a generic message, the same way the list
                    // methods report it.
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }
        }) {};
        // Sent as GET, with key as the only query parameter.
        EasyHttp.get(ApiURL.GLOBAL_NO_CHAT + "/jcl/Groupchatinvitemessage/clearMessage")
                .params(map)
                .execute(proxy);
    }


}
