/*
 * Fetches system notification messages for one message type and time window, and reports the
 * outcome to an ISystemMessageView. onGetSystemMessages reads the user id, token and time bounds
 * from the attached view and posts them with the service name Center.MessageNotic. CallBackProxy
 * unwraps a CustomApiResult into GetSystemMessageData before the ProgressDialogCallBack, built on
 * the base presenter's shared mProgressDialog, receives it. Each outcome ends in one view
 * callback, and only while the view is still attached.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetSystemMessageData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.ISystemMessageView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class SystemMessagesPresenter extends ABasePresenter<ISystemMessageView> {

    /**
     * mtype is sent unchanged as the type parameter; when no view is attached the request is
     * skipped entirely and the view gets no callback.
     */
    public void onGetSystemMessages(String mtype) {
        if (isViewAttached()) {
            HttpParams params = new HttpParams();
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
            params.put("type", mtype);
            params.put("start_time", getmMvpView().getstart_time());
            params.put("end_time", getmMvpView().getend_time());
            LogUtil.error("获取系统消息", "json===" + params.toString());
            EasyHttp.post("/courtiers/Public/api/")
                    .params("service", "Center.MessageNotic")
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<GetSystemMessageData>, GetSystemMessageData>(new ProgressDialogCallBack<GetSystemMessageData>(mProgressDialog) {
                        @Override
                        public void onError(ApiException e) {
                            // super.onError runs before the attachment check, so
                            // ProgressDialogCallBack does its own error handling for the dialog
                            // even if the view has already detached.
                            super.onError(e);
                            if (isViewAttached()) {
                                LogUtil.error("获取系统消息", "e==" + e.getMessage());
                                // A domain-resolution failure becomes a prompt to check the
                                // network; every other message, the two login-state messages
                                // included, goes to onRequestFailure exactly as received.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onSuccess(GetSystemMessageData result) {
                            if (isViewAttached()) {
                                if (result != null) {
                                    LogUtil.error("获取系统消息", "resule==" + new Gson().toJson(result));
                                    // Code 0 means success and only the info payload reaches the
                                    // view; any other code forwards the server's msg, and a null
                                    // result gets a generic error text instead.
                                    if (result.getCode() == 0) {
                                        getmMvpView().onRequestSuccess(result.getInfo());
                                    } else {
                                        getmMvpView().onRequestFailure(result.getMsg());
                                    }
                                } else {
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }
                    }) {});
        }
    }
}
