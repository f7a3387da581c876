/*
 * Presenter that loads a group room's invitation list with one GET request carrying the room id
 * and login key. Progress is shown through mBackCancelProgressDialog, which both callbacks dismiss
 * explicitly. The body is parsed with fastjson into a ReqResult of ChatInvitationData. The view
 * gets onRequestSuccess only when the code is 0 and the info is non-null, and login and network
 * errors are routed like in the other chat presenters.
 */
package com.talvivan.www.subjects.presenter.new_chat;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.apublic.ReqData;
import com.talvivan.www.subjects.model.apublic.ReqResult;
import com.talvivan.www.subjects.model.new_chat.ChatInvitationData;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.ApiURL;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;

/**
 * 查看群邀请成员列表
 */
public class SeeInvitationPresenter extends ABasePresenter<IView> {

    /**
     * 获取邀请列表
     * @param user_key  登录密钥
     * @param room_id   房间ID
     */
    public void getSeeInvitatiList(String user_key, String room_id){
        // The request is sent whether or not a view is attached. Both callbacks check attachment
        // before they touch the view or the dialog.
        HttpParams httpParams = new HttpParams();

        httpParams.put("room_id",room_id);
        httpParams.put("key",user_key);
        LogUtil.error("=群邀请情况列表==","=群邀请情况列表room_id==="+room_id);

        GetRequest request = EasyHttp.get(ApiURL.GLOBAL_NO_CHAT + "/jcl/Groupchatinvite/PeoList");
        request.params(httpParams);

        // GET request, so the params travel in the query string rather than a form body.
        request.execute(new CallBackProxy<CustomApiResult<String>,String>(new ProgressDialogCallBack<String>(mBackCancelProgressDialog){
            @Override
            public void onError(ApiException e) {
                // Returning here also skips super.onError, so the progress callback's own error
                // handling does not run for a detached view.
                if (!isViewAttached()){
                    return;
                }
                LogUtil.error("=群邀请情况列表==","=群邀请情况列表==e=="+e.getMessage());
                super.onError(e);
                // The underlying dialog is dismissed directly, in addition to whatever
                // super.onError does. The null check covers presenters where this dialog was never
                // set.
                if (mBackCancelProgressDialog != null){
                    mBackCancelProgressDialog.getDialog().dismiss();
                }
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                }else if (e.getMessage().equals("非法请求：登录信息过期")|| e.getMessage().equals("非法请求：未登录")){
                    getmMvpView().onLoginFailure(e.getMessage());
                }else {
                    getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()){
                    return;
                }
                if (mBackCancelProgressDialog != null){
                    mBackCancelProgressDialog.getDialog().dismiss();
                }
                // Only a null body counts as missing and produces the generic failure text. An
                // empty string goes on to parsing and fails inside the try.
                if (result != null){
                    LogUtil.error("=群邀请情况列表==","===result=="+result);
                    try{
                        ReqResult<ChatInvitationData> reqResult = JSONObject.parseObject(result, new TypeReference<ReqResult<ChatInvitationData>>() {});
                        ReqData data = reqResult.getData();
                        // Any other code, or a null info, produces no view callback, and parse
                        // exceptions are only printed.
                        if (data.getCode() == 0){
                            ChatInvitationData dataBean = (ChatInvitationData) data.getInfo();
                            if (dataBean != null){
                                getmMvpView().onRequestSuccess(dataBean);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }
        }){});

    }
}
