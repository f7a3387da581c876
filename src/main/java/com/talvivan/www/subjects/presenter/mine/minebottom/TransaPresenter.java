/*
 * Loads one page of trading records, filtered by a caller-supplied type, from service
 * TradingRecord.TransactionRecord and reports them through the IView callbacks. It sends the user
 * id, token, page, type and a fixed limit of 10, logs a token-free copy, and posts through
 * EasyHttp with a progress-dialog callback.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetTradingRecordData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 交易记录
 */
public class TransaPresenter extends ABasePresenter<IView> {

    /**
     * 交易记录
     */
    public void onGetTransationRecord(String page,String type){
        // type is sent exactly as given alongside page, with no default filled in here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("page",page);
        httpParams.put("type",type);
        // Limit is 10 here rather than the 20 of the silver history presenters, so each page step
        // covers 10 rows.
        httpParams.put("limit","10");
        // 日志中不输出token
        HttpParams logParams = new HttpParams();
        logParams.put(httpParams);
        // Only the copy loses the token, so httpParams still carries it for the request.
        logParams.remove("token");
        LogUtil.error("获取交易记录","json==="+logParams.toString());

        CallBackProxy<CustomApiResult<GetTradingRecordData>, GetTradingRecordData> callBackProxy = new CallBackProxy<CustomApiResult<GetTradingRecordData>, GetTradingRecordData>(new ProgressDialogCallBack<GetTradingRecordData>(mProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtil.error("获取交易记录","e=="+e.getMessage());
                // Messages are matched exactly: the domain-resolution failure becomes a network
                // hint, the two login messages go to onLoginFailure, and any other message is
                // shown as received.
                if (e.getMessage().equals("无法解析该域名")){
                    getmMvpView().onRequestFailure("请检查网络!");
                }else if (e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
                    getmMvpView().onLoginFailure(e.getMessage());
                }else {
                    getmMvpView().onRequestFailure(e.getMessage());
                }
            }

            @Override
            public void onSuccess(GetTradingRecordData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取交易记录","result=="+new Gson().toJson(result));
                        // Code 0 hands getInfo() to onRequestSuccess, while other codes and a null
                        // body go to onRequestFailure, and only while the view is attached.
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
                .params("service","TradingRecord.TransactionRecord")
                .params(httpParams)
                .execute(callBackProxy);

    }
}
