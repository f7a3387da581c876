/*
 * Fetches two paged silver histories for the screen behind ISilverRecordView: onGetInfo posts
 * service Silver.VouchersLogsList and onGetChangeInfo posts Silver.ExchangeLogsList, both to the
 * same API path. Each method reads the user id, token, type, time filter and dates from the view
 * at call time. It builds a 20-row page request, logs a copy without the token, and sends it
 * through EasyHttp with a progress-dialog callback. Code 0 replies hand getInfo() to the view,
 * while other outcomes go to a failure callback, except the two login messages, which go to
 * onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetRecordData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetUsageRecordData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.ISilverRecordView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 银两记录
 */

public class SilverRecordPresenter extends ABasePresenter<ISilverRecordView> {

    /**
     * 银两历史记录
     */
    public void onGetInfo(String page){
        // Parameters are read from the view when the request is built, so a later filter change on
        // screen only takes effect with a new call.
        HttpParams httpParams = new HttpParams();

        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("type",getmMvpView().gettype());
        httpParams.put("time_type",getmMvpView().gettimetype());
        // time_type "0" sends only start_time, and any other value, null included, also sends
        // end_time. Example: time_type "1" with both dates set sends start_time and end_time.
        if (TextUtils.equals("0",getmMvpView().gettimetype())){
            httpParams.put("start_time",getmMvpView().getstarttime());
        }else {
            httpParams.put("start_time",getmMvpView().getstarttime());
            httpParams.put("end_time",getmMvpView().getendtime());
        }
        // page is passed through unchanged and limit is fixed at 20, so the caller must advance
        // page to reach rows beyond the first 20.
        httpParams.put("page",page);
        httpParams.put("limit","20");
        // 日志中不输出token
        HttpParams logParams = new HttpParams();
        // Only the copy loses the token, so httpParams still carries it for the request.
        logParams.put(httpParams);
        logParams.remove("token");
        LogUtil.error("获取银两历史记录列表","json==="+logParams.toString());

        // The reply is parsed as CustomApiResult<GetRecordData>, and the proxy hands on the
        // GetRecordData. The trailing {} makes an anonymous subclass so these type arguments stay
        // readable by reflection.
        CallBackProxy<CustomApiResult<GetRecordData>, GetRecordData> callBackProxy = new CallBackProxy<CustomApiResult<GetRecordData>, GetRecordData>(new ProgressDialogCallBack<GetRecordData>(mProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    LogUtil.error("获取银两历史记录列表","e=="+e.getMessage());
                    // Errors are sorted by exact message text: the domain-resolution message
                    // becomes a network hint, the two login messages go to onLoginFailure, and
                    // anything else is shown as received. Nothing reaches a detached view.
                    if (e.getMessage().equals("无法解析该域名")){
                        getmMvpView().onRequestFailure("请检查网络!");
                    }else if (e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
                        getmMvpView().onLoginFailure(e.getMessage());
                    }else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetRecordData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取银两历史记录列表","result=="+new Gson().toJson(result));
                        // Code 0 is the only success, and any other code shows the server's msg.
                        if (result.getCode() == 0) {
                            getmMvpView().onRequestSuccess(result.getInfo());
                        }else {
                            getmMvpView().onRequestFailure(result.getMsg());
                        }
                    }else {
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }
        }) {};

        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Silver.VouchersLogsList")
                .params(httpParams)
                .execute(callBackProxy);
    }

    /**
     * 兑换历史记录
     */
    public void onGetChangeInfo(String page){
        HttpParams httpParams = new HttpParams();

        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        // Exchange records use a type one higher than the view's, so view type "0" is sent as "1".
        // gettype() must parse as an int, or Integer.valueOf throws NumberFormatException before
        // any request is sent.
        httpParams.put("type",(Integer.valueOf(getmMvpView().gettype())+1)+"");
        httpParams.put("time_type",getmMvpView().gettimetype());
        if (TextUtils.equals("0",getmMvpView().gettimetype())){
            httpParams.put("start_time",getmMvpView().getstarttime());
        }else {
            httpParams.put("start_time",getmMvpView().getstarttime());
            httpParams.put("end_time",getmMvpView().getendtime());
        }
        httpParams.put("page",page);
        httpParams.put("limit","20");
        // 日志中不输出token
        HttpParams logParams = new HttpParams();
        logParams.put(httpParams);
        logParams.remove("token");
        LogUtil.error("获取兑换历史记录列表","json==="+logParams.toString());

        CallBackProxy<CustomApiResult<GetUsageRecordData>, GetUsageRecordData> callBackProxy = new CallBackProxy<CustomApiResult<GetUsageRecordData>, GetUsageRecordData>(new ProgressDialogCallBack<GetUsageRecordData>(mProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    LogUtil.error("获取兑换历史记录列表","e=="+e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")){
                        // This method reports failures through getChangeRecordFailure, kept apart
                        // from the voucher-list callbacks, but login errors still share
                        // onLoginFailure.
                        getmMvpView().getChangeRecordFailure("请检查网络!");
                    }else if (e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
                        getmMvpView().onLoginFailure(e.getMessage());
                    }else {
                        getmMvpView().getChangeRecordFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetUsageRecordData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取兑换历史记录列表","result=="+new Gson().toJson(result));
                        if (result.getCode() == 0) {
                            getmMvpView().getChangeRecordSuccess(result.getInfo());
                        }else {
                            getmMvpView().getChangeRecordFailure(result.getMsg());
                        }
                    }else {
                        getmMvpView().getChangeRecordFailure("请求出错了~");
                    }
                }
            }
        }) {};

        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Silver.ExchangeLogsList")
                .params(httpParams)
                .execute(callBackProxy);
    }

}
