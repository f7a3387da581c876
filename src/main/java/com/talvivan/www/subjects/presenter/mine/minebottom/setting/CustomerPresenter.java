/*
 * Sends two customer-service requests for an ICustomerView. One fetches contact information and
 * the other submits a message together with contact details. Each method reads the user id and
 * token from the view, logs the parameters without the token, and posts them with a service name.
 * A CallBackProxy unwraps CustomApiResult into the payload type. Results return through view
 * callbacks, and session-loss errors go to onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom.setting;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetCustomerServiceData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.setting.ICustomerView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class CustomerPresenter extends ABasePresenter<ICustomerView> {
    /**
     * 获取联系客服信息
     */
    public void onGetCustomerService(){
        // The view from getmMvpView() is used directly, with no attachment check, so it must be
        // present when this runs.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // 日志中不输出 token
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        // The token is removed only from logParams, which feeds the log line alone; params, which
        // the request sends, is not touched by this remove.
        logParams.remove("token");
        LogUtil.error("获取联系客服信息", "json===" + logParams.toString());
        // The service name is sent as its own parameter next to params. The empty braces after the
        // proxy make an anonymous subclass, which keeps its generic arguments in the class
        // signature where reflection can read them.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetCustomerServiceInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetCustomerServiceData>, GetCustomerServiceData>(new ProgressDialogCallBack<GetCustomerServiceData>(mProgressDialog) {
                             @Override
                             public void onError(ApiException e) {
                                 // Calling super first lets ProgressDialogCallBack handle
                                 // mProgressDialog before the view is told.
                                 super.onError(e);
                                 LogUtil.error("获取联系客服信息", "e==" + e.getMessage());
                                 // Messages are matched as exact strings. The domain-resolution
                                 // failure becomes a network prompt, and the two session messages
                                 // go to onLoginFailure. Any other message is shown as it is.
                                 if (e.getMessage().equals("无法解析该域名")) {
                                     getmMvpView().onRequestFailure("请检查网络!");
                                 } else {
                                     if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                         getmMvpView().onLoginFailure(e.getMessage());
                                     } else {
                                         getmMvpView().onRequestFailure(e.getMessage());
                                     }
                                 }
                             }

                             @Override
                             public void onSuccess(GetCustomerServiceData result) {
                                 LogUtil.error("获取联系客服信息", new Gson().toJson(result));
                                 if (result != null) {
                                     // The payload carries its own code. Code 0 passes getInfo()
                                     // to the view, and any other code passes the server's msg as
                                     // a failure.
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

                ) {
                });
    }
    /**
     * 留言
     */
    public void onGetCustomer(){
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        // The message text and phone number are sent as the view returns them; no empty or format
        // check is done here.
        params.put("content", getmMvpView().getmessage());
        params.put("contact", getmMvpView().getphone());
        // 日志中不输出 token
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        LogUtil.error("留言", "json===" + logParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.LeaveWord")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                             @Override
                             public void onError(ApiException e) {
                                 super.onError(e);
                                 LogUtil.error("留言", "e==" + e.getMessage());
                                 // Errors are routed the same way as in the contact-info request;
                                 // only the success side differs.
                                 if (e.getMessage().equals("无法解析该域名")) {
                                     getmMvpView().onRequestFailure("请检查网络!");
                                 } else {
                                     if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                         getmMvpView().onLoginFailure(e.getMessage());
                                     } else {
                                         getmMvpView().onRequestFailure(e.getMessage());
                                     }
                                 }
                             }

                             @Override
                             public void onSuccess(CommonSimpleData result) {
                                 LogUtil.error("留言", new Gson().toJson(result));
                                 if (result != null) {
                                     // Both outcomes go through onCustomerResult, with code 0 as
                                     // true and any other code as false, each with the server's
                                     // msg.
                                     if (result.getCode() == 0) {
                                         getmMvpView().onCustomerResult(true,result.getMsg());
                                     } else {
                                         getmMvpView().onCustomerResult(false,result.getMsg());
                                     }
                                 } else {
                                     // A null payload counts as a failure with a fixed generic
                                     // message.
                                     getmMvpView().onCustomerResult(false,"请求出错了~");
                                 }
                             }
                         }

                ) {
                });
    }
}
