/*
 * Loads two paged exchange histories for one item, identified by id, and reports them through the
 * generic IView callbacks. onGetInfo and onGetMoneyInfo differ only in service name
 * (Silver.ExchangeVouchersLogsList versus Silver.ExchangeVouchersMoneyLogsList) and log tag. Both
 * therefore share onRequestSuccess and onRequestFailure, and a view showing both lists cannot tell
 * the replies apart by callback. Each sends the user id, token, id, page and a fixed limit of 20,
 * logs a token-free copy, and posts through EasyHttp with a progress-dialog callback.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetUsageRecordData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 银两兑换记录
 */

public class SilverUsageRecordPresenter extends ABasePresenter<IView> {

    /**
     * 银两兑换券历史记录
     */
    public void onGetInfo(String id,String page) {
        // id and page are sent unchanged as strings, and neither is checked here.
        HttpParams httpParams = new HttpParams();

        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("id",id);
        httpParams.put("page",page);
        httpParams.put("limit","20");
        // 日志中不输出token
        HttpParams logParams = new HttpParams();
        // Only the copy loses the token, so httpParams still carries it for the request.
        logParams.put(httpParams);
        logParams.remove("token");
        LogUtil.error("获取银两兑换历史记录列表","json==="+logParams.toString());

        // The reply is parsed as CustomApiResult<GetUsageRecordData>, the same result type that
        // SilverRecordPresenter.onGetChangeInfo uses. The trailing {} keeps the type arguments on
        // an anonymous subclass.
        CallBackProxy<CustomApiResult<GetUsageRecordData>, GetUsageRecordData> callBackProxy = new CallBackProxy<CustomApiResult<GetUsageRecordData>, GetUsageRecordData>(new ProgressDialogCallBack<GetUsageRecordData>(mProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    LogUtil.error("获取银两兑换历史记录列表","e=="+e.getMessage());
                    // Messages are matched exactly: the domain-resolution failure becomes a
                    // network hint, the two login messages trigger onLoginFailure, and others pass
                    // through. Nothing is sent to a detached view.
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
            public void onSuccess(GetUsageRecordData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取银两兑换历史记录列表","result=="+new Gson().toJson(result));
                        // Only code 0 delivers getInfo(). Other codes show msg, and a null body
                        // shows a generic error.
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
                .params("service","Silver.ExchangeVouchersLogsList")
                .params(httpParams)
                .execute(callBackProxy);
    }

    /**
     * 银两兑换现金券历史记录
     */
    public void onGetMoneyInfo(String id,String page) {
        // Builds the same parameters as onGetInfo, and the two methods differ only in service name
        // and log tag.
        HttpParams httpParams = new HttpParams();

        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("id",id);
        httpParams.put("page",page);
        httpParams.put("limit","20");
        // 日志中不输出token
        HttpParams logParams = new HttpParams();
        logParams.put(httpParams);
        logParams.remove("token");
        LogUtil.error("获取银两兑换现金卷历史记录列表","json==="+logParams.toString());

        CallBackProxy<CustomApiResult<GetUsageRecordData>, GetUsageRecordData> callBackProxy = new CallBackProxy<CustomApiResult<GetUsageRecordData>, GetUsageRecordData>(new ProgressDialogCallBack<GetUsageRecordData>(mProgressDialog) {

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    LogUtil.error("获取银两兑换现金卷历史记录列表","e=="+e.getMessage());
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
            public void onSuccess(GetUsageRecordData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取银两兑换现金卷历史记录列表","result=="+new Gson().toJson(result));
                        // Success and failure reach the same view callbacks as onGetInfo, so the
                        // view must know which list it last asked for.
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
                .params("service","Silver.ExchangeVouchersMoneyLogsList")
                .params(httpParams)
                .execute(callBackProxy);
    }
}
