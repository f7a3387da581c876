/*
 * Presenter for the "more group members" screen that sends three POST requests to the group-chat
 * backend: load a room's member list, search members by keyword, and change the group picture.
 * Each method first checks that a view is attached, then puts the room id and login key (plus any
 * extra field) into HttpParams and posts to ApiURL.GLOBAL_NO_CHAT plus an endpoint path. The
 * callback is a ProgressDialogCallBack on mProgressDialog, wrapped in a CallBackProxy. Errors are
 * mapped the same way in all three methods: the domain-resolution text becomes a network prompt,
 * the two login texts go to onLoginFailure, and anything else is passed on unchanged. On success,
 * each method parses the String body into its own model and forwards the result to a view method
 * of its own.
 */
package com.talvivan.www.subjects.presenter.new_chat;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.new_chat.GetChatInfoData;
import com.talvivan.www.subjects.model.new_chat.GroupMembersData;
import com.talvivan.www.subjects.ui.view.new_chat.IMoreGroupMemberView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.GsonUtil;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.ToastUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看更多群成员
 */
public class MoreGroupMemberPresenter extends ABasePresenter<IMoreGroupMemberView> {

    /**
     * 获取群成员
     * @param room_id       房间ID
     * @param key           登录密钥
     */
    public void onGetGroupMembers(String room_id,String key){
        // If no view is attached, nothing is sent and nothing is reported.
        if (isViewAttached()){
            HttpParams httpParams = new HttpParams();
            httpParams.put("room_id",room_id);
            httpParams.put("key",key);
            LogUtil.error("获取群成员","room_id==="+room_id);
            PostRequest request = EasyHttp.post(ApiURL.GLOBAL_NO_CHAT+ "jcl/Groupchat/getGroupMember");
            request.params(httpParams);
            // CallBackProxy unwraps the CustomApiResult envelope and hands the inner String to the
            // ProgressDialogCallBack, which shows and hides mProgressDialog. The trailing {} makes
            // an anonymous subclass, so the generic arguments stay readable at runtime.
            request.execute(new CallBackProxy<CustomApiResult<String>,String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                @Override
                public void onError(ApiException e) {
                    // The view may have been detached while the request was in flight. If it has,
                    // the whole error path is skipped, including super.onError.
                    if (isViewAttached()){
                        super.onError(e);
                        LogUtil.error("获取群成员","e=="+e.getMessage());
                        // Routing relies on exact string equality with the server or library
                        // message. Any other wording, including a slightly different login
                        // message, ends up in the generic onRequestFailure branch.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else if (e.getMessage().equals("非法请求：登录信息过期")|| e.getMessage().equals("非法请求：未登录")){
                            getmMvpView().onLoginFailure(e.getMessage());
                        }else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }
                @Override
                public void onSuccess(String result) {
                    if (!isViewAttached()){
                        return;
                    }
                    // A null or empty body is only logged, and the view gets no callback.
                    if (!TextUtils.isEmpty(result)){
                        LogUtil.error("获取群成员",result);
                        try {
                            // This response is parsed with GsonUtil into GroupMembersData. The
                            // other two methods use fastjson with a ReqResult wrapper.
                            GroupMembersData data =  GsonUtil.jsonToBean(result, GroupMembersData.class);
                            if (data == null){
                                LogUtil.error("获取群成员","===data===>null");
                                return;
                            }
                            GroupMembersData.DataBean membersData = data.getData();
                            // Code 0 in the inner data block marks success. Any other code shows a
                            // toast and does not notify the view.
                            if (membersData != null && membersData.getCode() == 0){
                                if (membersData != null){
                                    getmMvpView().onRequestSuccess(membersData);
                                }
                            }else {
                                ToastUtil.myToast("获取群成员失败");
                            }
                        }catch (Exception e){
                            LogUtil.error("群成员","=onGetClienthistory===try=e=>"+e.getMessage());
                            e.printStackTrace();
                        }
                    }else {
                        LogUtil.error("群成员","==群成员==>无数据");
                    }
                }
            }){});
       }
    }

    /**
     * 搜索群成员
     * @param room_id       房间ID
     * @param key           登录密钥
     * @param keyword       搜索的关键字
     */
    public void searchGroupMembers(String room_id,String key,String keyword){
        // Same attachment guard as the member-list request.
        if (isViewAttached()){
            HttpParams httpParams = new HttpParams();
            httpParams.put("room_id",room_id);
            // keyword is sent as given, and an empty keyword is not filtered out here.
            httpParams.put("keyword",keyword);
            httpParams.put("key",key);
            LogUtil.error("搜索群成员","room_id==="+room_id+" keyword==="+keyword);
            PostRequest request = EasyHttp.post(ApiURL.GLOBAL_NO_CHAT+ "jcl/GroupChat/getInviteUser");
            request.params(httpParams);
            request.execute(new CallBackProxy<CustomApiResult<String>,String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                @Override
                public void onError(ApiException e) {
                    if (isViewAttached()){
                        super.onError(e);
                        LogUtil.error("搜索群成员","e=="+e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else if (e.getMessage().equals("非法请求：登录信息过期")|| e.getMessage().equals("非法请求：未登录")){
                            getmMvpView().onLoginFailure(e.getMessage());
                        }else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }
                }
                @Override
                public void onSuccess(String result) {
                    if (!isViewAttached()){
                        return;
                    }
                    if (!TextUtils.isEmpty(result)){
                        LogUtil.error("搜索群成员",result);
                        try {
                            // The anonymous TypeReference keeps the nested generic type, so
                            // fastjson can build the List of GetChatInfoData rather than raw maps.
                            ReqResult<List<GetChatInfoData>> dataReqResult = JSONObject.parseObject(result, new TypeReference<ReqResult<List<GetChatInfoData>>>() {});
                            if (dataReqResult == null){
                                LogUtil.error("搜索群成员","===data===>null");
                                return;
                            }
                            // A non-zero code ends the callback silently, so searchMemberResult is
                            // not called.
                            if (dataReqResult.getData().getCode() == 0){
                                List<GetChatInfoData> dataBeans = dataReqResult.getData().getInfo();
                                // Matches are copied into the same ListBean type the member list
                                // uses, so the view can render search hits like ordinary members.
                                // Only the picture, prefix, group flag, sex, authentication flag
                                // and uid are carried over.
                                List<GroupMembersData.DataBean.InfoBean.ListBean> beans = new ArrayList<>();
                                //只保留在群内的用户
                                if (dataBeans != null && dataBeans.size() > 0){
                                    // Example: 3 results where 2 have is_group true give a list of
                                    // 2. Null or empty info skips the loop.
                                    for (GetChatInfoData bean : dataBeans) {
                                        if (bean.isIs_group()){
                                            GroupMembersData.DataBean.InfoBean.ListBean listBean = new GroupMembersData.DataBean.InfoBean.ListBean();
                                            listBean.setHead_pic(bean.getHead_pic());
                                            listBean.setPrefixes(bean.getPrefixes());
                                            listBean.setIs_group(bean.isIs_group());
                                            listBean.setSex(bean.getSex());
                                            listBean.setIs_authent(bean.isIs_authent());
                                            listBean.setUid(bean.getUid());
                                            beans.add(listBean);
                                        }
                                    }
                                }
                                // This runs even when beans is empty, so the view always receives
                                // a list, possibly of size 0, whenever the code is 0.
                                getmMvpView().searchMemberResult(beans);
                            }
                        }catch (Exception e){
                            LogUtil.error("搜索群成员","=onGetClienthistory===try=e=>"+e.getMessage());
                            e.printStackTrace();
                        }
                    }else {
                        LogUtil.error("搜索群成员","==搜索群成员==>无数据");
                    }
                }
            }){});
        }
    }

    /**
     * 更换群头像
     * @param file_name 群头像图片
     * @param key       登录密钥
     * @param room_id   房间ID
     */
    public void upLoadImg(String file_name, String key, String room_id){
        // Returns early instead of wrapping the body. The effect is the same as the guards in the
        // two methods above.
        if (!isViewAttached()){
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("room_id",room_id);
        httpParams.put("key",key);
        // file_name is sent as a plain form field named head_pic, not as a multipart file part.
        httpParams.put("head_pic",file_name);
        LogUtil.error("上传图片","room_id==="+room_id);
        PostRequest request = EasyHttp.post(ApiURL.GLOBAL_NO_CHAT+ "jcl/Groupchat/chWechatGroupPicture");
        request.params(httpParams);
        request.execute(new CallBackProxy<CustomApiResult<String>,String>(new ProgressDialogCallBack<String>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()){
                    super.onError(e);
                    LogUtil.error("上传图片","e=="+e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    }else if (e.getMessage().equals("非法请求：登录信息过期")|| e.getMessage().equals("非法请求：未登录")){
                        getmMvpView().onLoginFailure(e.getMessage());
                    }else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }
            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()){
                    return;
                }
                if (!TextUtils.isEmpty(result)){
                    LogUtil.error("上传图片",result);
                    try {
                        // The raw ReqResult type is used because only the code and msg of the data
                        // block are read.
                        ReqResult dataReqResult = JSONObject.parseObject(result, new TypeReference<ReqResult>(){});
                        ReqData data = dataReqResult.getData();
                        // Both code and msg are forwarded whatever the code is, so upImgSuccess
                        // itself must distinguish success from failure. A missing data block
                        // throws and is caught below.
                        getmMvpView().upImgSuccess(data.getCode(),data.getMsg());
                    }catch (Exception e){
                        LogUtil.error("上传图片","=upLoadImg===try=e=>"+e.getMessage());
                        e.printStackTrace();
                    }
                }else {
                    LogUtil.error("上传图片","==上传图片==>无数据");
                }
            }
        }){});
    }
}
