/*
 * Sends two POST requests for a chat group, keyed by room_id and key, and reports the results to
 * the attached IChatGroupSettingView. Each method builds HttpParams and wraps its callback in a
 * CallBackProxy typed on CustomApiResult<String>, so the body reaches onSuccess as a raw String
 * that the method parses itself. Errors are sorted by exact message text: the domain-resolution
 * message becomes a network prompt, the two login messages go to onLoginFailure, and anything else
 * goes to onRequestFailure as is. Every callback checks isViewAttached again, because a response
 * can arrive after the view has detached.
 */
package com.talvivan.www.subjects.presenter.new_chat;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.ui.view.new_chat.IChatGroupSettingView;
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

public class ChatGroupSettingPresenter extends ABasePresenter<IChatGroupSettingView> {

    /**
     * Fetches the member list of room_id while the shared mProgressDialog is driven by
     * ProgressDialogCallBack. It returns at once, with no request sent, when no view is attached.
     */
    public void onGetGroupMembers(String room_id, String key) {
        if (!isViewAttached()) return;
        HttpParams map = new HttpParams();
        map.put("room_id", room_id);
        map.put("key", key);
        LogUtil.error("获取群成员", "json===" + map.toString());
        // The empty braces after the constructor make an anonymous subclass, which keeps the
        // generic arguments in the class signature where reflection can read them.
        CallBackProxy<CustomApiResult<String>, String> proxy = new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // The error goes to the progress-dialog callback first, and only then is it
                    // logged and routed to the view.
                    super.onError(e);
                    LogUtil.error("获取群成员", "e==" + e.getMessage());
                    // Matching uses the exact message text, so any other wording falls through to
                    // the last branch and is shown to the user verbatim.
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") ||
                       e.getMessage().equals("非法请求：未登录")) {
                       getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                       getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) return;
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.error("获取群成员", result);
                    try {
                        // Gson parses the body into GroupMembersData. A null result or any thrown
                        // exception is only logged, so the view gets no callback in those cases.
                        GroupMembersData groupMembersData = GsonUtil.jsonToBean(result, GroupMembersData.class);
                        if (groupMembersData == null) {
                            LogUtil.error("获取群成员", "===data===>null");
                            return;
                        }
                        GroupMembersData.DataBean dataBeanInfo = groupMembersData.getData();
                        // Only code 0 inside the data object counts as success. A missing data
                        // object or any other code shows a toast instead of calling the view.
                        if (dataBeanInfo != null && dataBeanInfo.getCode() == 0) {
                            if (dataBeanInfo == null) {
                                return;
                            }
                            getmMvpView().onRequestSuccess(dataBeanInfo);
                        } else {
                            ToastUtil.myToast("获取群成员失败");
                        }
                    } catch (Exception e) {
                        LogUtil.error("群成员", "=onGetClienthistory===try=e=>" + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // A null or empty body is only logged, and the view gets no callback.
                    LogUtil.error("群成员", "==群成员==>无数据");
                }
            }
        }) {};
        // The endpoint path is appended to the ApiURL.GLOBAL_NO_CHAT base, and map is sent as the
        // POST parameters.
        EasyHttp.post(ApiURL.GLOBAL_NO_CHAT + "jcl/Groupchat/getGroupMember")
                .params(map)
                .execute(proxy);
    }

    /**
     * Sends head_pic as the group picture for room_id. It uses a SimpleCallBack, so no progress
     * dialog is shown for this request.
     */
    public void upLoadImg(String head_pic, String key, String room_id) {
        if (!isViewAttached()) return;
        HttpParams map = new HttpParams();
        map.put("room_id", room_id);
        map.put("key", key);
        map.put("head_pic", head_pic);
        LogUtil.error("上传图片", "json===" + map.toString());
        CallBackProxy<CustomApiResult<String>, String> proxy = new CallBackProxy<CustomApiResult<String>, String>(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    LogUtil.error("上传图片", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") ||
                        e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                       getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) return;
                if (!TextUtils.isEmpty(result)) {
                    LogUtil.error("上传图片", result);
                    try {
                        // fastjson parses the body into a raw ReqResult. The server's code and msg
                        // go to upImgSuccess without being checked, so the view decides what a
                        // non-zero code means. A null data object throws inside the try and is
                        // only logged.
                        ReqResult reqResultInfo = JSONObject.parseObject(result, new TypeReference<ReqResult>() {
                        });
                        ReqData data = reqResultInfo.getData();
                        getmMvpView().upImgSuccess(data.getCode(), data.getMsg());
                    } catch (Exception e) {
                        LogUtil.error("上传图片", "=upLoadImg===try=e=>" + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.error("上传图片", "==上传图片==>无数据");
                }
            }
        }) {};
        EasyHttp.post(ApiURL.GLOBAL_NO_CHAT + "jcl/Groupchat/chWechatGroupPicture")
                .params(map)
                .execute(proxy);
    }
}
