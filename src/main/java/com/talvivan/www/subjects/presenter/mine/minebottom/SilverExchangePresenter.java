/*
 * Drives the silver exchange screen through four independent POSTs to the same API path. Each
 * request picks its server action with the service parameter and reads the user id and token from
 * the attached ISilverExchangeView at call time. onGetInfo loads the exchange list, and
 * onGetMoneyStatus fetches a GetSilverBindStatusData for one item. onGetChange and
 * onGetChangeMoney perform two kinds of exchange and both report through the single
 * onGetChangeResult(boolean, String). The presenter keeps no state between requests, so
 * onGetMoneyStatus echoes its id back to the view with the result.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetSilverBindStatusData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetExchangeListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.ISilverExchangeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class SilverExchangePresenter extends ABasePresenter<ISilverExchangeView> {
    /**
     * Loads the exchange list; this call needs only the credentials and no item id.
     */
    public void onGetInfo() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        LogUtil.error("获取银两兑换列表", "json===user_id=" + getmMvpView().getUserId_2());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Silver.SilverExchangeList")
                .params(httpParams).execute(new CallBackProxy<CustomApiResult<GetExchangeListData>, GetExchangeListData>(new ProgressDialogCallBack<GetExchangeListData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // Here the error log sits inside the attachment check, so a failure that arrives
                // after the view is gone is not logged at all.
                if (isViewAttached()) {
                    LogUtil.error("获取银两兑换列表", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetExchangeListData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取银两兑换列表", "result==" + new Gson().toJson(result));
                        // Code 0 delivers the list payload through getInfo(); any other code shows
                        // the server msg.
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
        }) {
        });
    }

    /**
     * 银两兑换
     */
    public void onGetChange(String id) {
        // The chosen item id is forwarded exactly as given, with no check in the presenter.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("获取银两兑换结果", "json===user_id=" + getmMvpView().getUserId_2() + ", id=" + id);
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Silver.ExchangeVouchers")
                .params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    LogUtil.error("获取银两兑换结果", "e==" + e.getMessage());
                    // All three branches report false through onGetChangeResult. The login
                    // messages are not sent to onLoginFailure here, so the view sees them only as
                    // failure text. Only the domain message is replaced by the network hint.
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onGetChangeResult(false, "请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onGetChangeResult(false, e.getMessage());
                    } else {
                        getmMvpView().onGetChangeResult(false, e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取银两兑换结果", "result==" + new Gson().toJson(result));
                        // Worked case: code 0 with msg M calls onGetChangeResult(true, M), and
                        // code 1 with msg M calls onGetChangeResult(false, M). A null result calls
                        // it with false and the fallback text, so the flag alone separates success
                        // from failure.
                        if (result.getCode() == 0) {
                            getmMvpView().onGetChangeResult(true, result.getMsg());
                        } else {
                            getmMvpView().onGetChangeResult(false, result.getMsg());
                        }
                    } else {
                        getmMvpView().onGetChangeResult(false, "请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    /**
     * 兑换现金劵
     */
    public void onGetChangeMoney(String id) {
        // This method has the same shape as onGetChange but posts to Silver.ExchangeMoneyVouchers.
        // Its result goes through the same onGetChangeResult, so the callback alone cannot tell
        // the view which of the two exchanges produced it.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("获取银两兑换现金卷结果", "json===user_id=" + getmMvpView().getUserId_2() + ", id=" + id);
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Silver.ExchangeMoneyVouchers")
                .params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    LogUtil.error("获取银两兑换现金卷结果", "e==" + e.getMessage());
                    // As in onGetChange, the login messages are reported here as plain failures
                    // rather than through onLoginFailure.
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onGetChangeResult(false, "请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onGetChangeResult(false, e.getMessage());
                    } else {
                        getmMvpView().onGetChangeResult(false, e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取银两兑换现金卷结果", "result==" + new Gson().toJson(result));
                        if (result.getCode() == 0) {
                            getmMvpView().onGetChangeResult(true, result.getMsg());
                        } else {
                            getmMvpView().onGetChangeResult(false, result.getMsg());
                        }
                    } else {
                        getmMvpView().onGetChangeResult(false, "请求出错了~");
                    }
                }
            }
        }) {
        });
    }


    /**
     * Queries Silver.ExchangeMoneyVouchersTransit for the given id and reports through the
     * bind-status callbacks, not through onGetChangeResult.
     */
    public void onGetMoneyStatus(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("获取账号是否绑定微信", "json===user_id=" + getmMvpView().getUserId_2() + ", id=" + id);
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Silver.ExchangeMoneyVouchersTransit")
                .params(httpParams).execute(new CallBackProxy<CustomApiResult<GetSilverBindStatusData>, GetSilverBindStatusData>(new ProgressDialogCallBack<GetSilverBindStatusData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (isViewAttached()) {
                    LogUtil.error("获取账号是否绑定微信", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        // Network and other errors go to onGetBindStatusFalure, but the two login
                        // messages switch to onLoginFailure, unlike the two exchange calls.
                        getmMvpView().onGetBindStatusFalure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().onGetBindStatusFalure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetSilverBindStatusData result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取账号是否绑定微信", "result==" + new Gson().toJson(result));
                        if (result.getCode() == 0) {
                            // The id captured from the method argument is passed back with the
                            // info because nothing is stored between requests. For example, a
                            // successful onGetMoneyStatus("7") calls onGetBindStatusSuccess(info,
                            // "7").
                            getmMvpView().onGetBindStatusSuccess(result.getInfo(), id);
                        } else {
                            getmMvpView().onGetBindStatusFalure(result.getMsg());
                        }
                    } else {
                        // A null result is reported as a status failure with the fixed fallback
                        // text.
                        getmMvpView().onGetBindStatusFalure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }

}
