/*
 * Logs the user out on the server for an ISettingView. The user id and token from the view are
 * posted with the logout service name, and the token is left out of the logged copy. The outcome
 * reaches the view through onLogout(success, message), or through onLoginFailure when the server
 * reports the session already gone. Both callbacks check isViewAttached, so a late response after
 * the view detaches only reaches the log.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom.setting;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.setting.ISettingView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class SettingPresenter extends ABasePresenter<ISettingView> {
    /**
     * 退出登录
     */
    public void onLogout() {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // 日志中不输出 token
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        LogUtil.error("获取退出登录的信息", "json===" + logParams.toString());
        // The payload type is String. The proxy unwraps CustomApiResult<String> and hands only
        // that string to onSuccess.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "User_User_Info.Logout")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<String>, String>(new ProgressDialogCallBack<String>(mProgressDialog) {
                             @Override
                             public void onError(ApiException e) {
                                 // super.onError runs before the attachment check, so the dialog
                                 // handling happens even when the view is gone.
                                 super.onError(e);
                                 LogUtil.error("获取退出登录的信息", "e==" + e.getMessage());
                                 if (isViewAttached()) {
                                     if (e.getMessage().equals("无法解析该域名")) {
                                         // A network failure is reported as a failed logout rather
                                         // than through onRequestFailure, so the view keeps one
                                         // callback for both outcomes.
                                         getmMvpView().onLogout(false, "请检查网络!");
                                     } else {
                                         if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                             getmMvpView().onLoginFailure(e.getMessage());
                                         } else {
                                             getmMvpView().onLogout(false, e.getMessage());
                                         }
                                     }
                                 }
                             }
                             @Override
                             public void onSuccess(String str) {
                                 LogUtil.error("获取退出登录的信息", new Gson().toJson(str));
                                 if (isViewAttached()) {
                                     // Any delivered payload counts as success. Its content is
                                     // only logged, and the view gets a fixed message.
                                     getmMvpView().onLogout(true, "已退出登录");
                                 }
                             }
                         }
                ) {
                });
    }
}
