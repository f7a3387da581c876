/*
 * Loads the wallet recharge options and places payment orders for the payment view. getPayInfo
 * posts to the wallet recharge service and reports its result through the onPayList callbacks. pay
 * posts an order with id, pno and pay method, and chooses its callback by the method: "alipay"
 * gets the Alipay callback and any other value gets the WeChat one. All three requests use
 * mBackCancelProgressDialog and route errors the same way. The two payment callbacks replace
 * generic server errors with a fixed order-failed text. On success, the Alipay callback always
 * toasts the server message and passes the info with a true flag only for code 0. The WeChat
 * callback passes the info for code 0 and toasts the message otherwise.
 */
package com.talvivan.www.subjects.presenter.traffic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.PayList;
import com.talvivan.www.subjects.model.traffic.PayOrder;
import com.talvivan.www.subjects.ui.view.traffic.IPayOrderInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class PayOrderInfoPresenter extends ABasePresenter<IPayOrderInfoView> {
    /**
     * 获取充值列表
     */
    public void getPayInfo(){
        // Unlike the callbacks, this method reads the user id and token from the view without
        // checking first that a view is attached.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        LogUtil.error("获取充值列表", "json===" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.WalletRecharge")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<PayList>, PayList>(new ProgressDialogCallBack<PayList>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The base onError runs before the attachment check, so the
                        // progress-dialog callback still gets the error when the view is gone.
                        super.onError(e);
                        LogUtil.error("获取充值列表", "e==" + e.getMessage());
                        if(!isViewAttached())return;
                        // The resolver failure message becomes a network prompt. The two login
                        // messages go to onLoginFailure, and anything else is shown as-is through
                        // onPayListFailure.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onPayListFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onPayListFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(PayList result) {
                        if(!isViewAttached())return;
                        if (result != null) {
                            LogUtil.error("获取充值列表", "result==" + new Gson().toJson(result));
                            // Code 0 sends the recharge info to the view. Any other code sends the
                            // server message, and a null body sends a fixed error text.
                            if (result.getCode() == 0) {
                                getmMvpView().onPayListSuccessResult(result.getInfo());
                            } else {
                                getmMvpView().onPayListFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onPayListFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 支付
     * @param id
     * @param pno
     * @param payMethod
     */
    public void pay(String id,String pno,String payMethod) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        httpParams.put("pno", pno);
        httpParams.put("pay_method", payMethod);
        // The proxy is raw-typed so that either payment callback can be stored in the same
        // variable.
        CallBackProxy callBackProxy = null;
        // TextUtils.equals accepts null, so a null payMethod does not throw and goes to the WeChat
        // callback.
        if (TextUtils.equals("alipay", payMethod)) {
            callBackProxy = aliPayCallback();
        } else {
            callBackProxy = wechatPayCallback();
        }
        // Orders are posted to a different path and service from the recharge list request.
        EasyHttp.post("/open/Public/")
                .params("service", "Taoke.payTaoke")
                .params(httpParams)
                .execute(callBackProxy);
    }

    /**
     * aliPay callback
     */
    CallBackProxy aliPayCallback(){
        // Builds the callback used when pay is called with "alipay". Its body type is
        // PayOrder.AliPayOrderResp.
        return new CallBackProxy<CustomApiResult<PayOrder.AliPayOrderResp>, PayOrder.AliPayOrderResp>(new ProgressDialogCallBack<PayOrder.AliPayOrderResp>(mBackCancelProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if(!isViewAttached())return;
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                    // Errors other than network and login show a fixed order-failed text, not the
                    // server message.
                    getmMvpView().onRequestFailure("下单失败");
                }
            }

            @Override
            public void onSuccess(PayOrder.AliPayOrderResp result) {
                if(!isViewAttached())return;
                if (result != null) {
                    // The server message is toasted for every non-null result, including a
                    // successful one.
                    getmMvpView().toast(result.getMsg());
                    // A nonzero code gets only the toast above, with no result callback.
                    if (result.getCode() == 0){
                        getmMvpView().onAlipayResult(true,result.getInfo());
                    }
                } else {
                    getmMvpView().toast("下单失败");
                }
            }
        }) {
        };
    }

    /**
     * wechat callback
     */
    CallBackProxy wechatPayCallback(){
        // Builds the callback used for any pay method other than "alipay". Its body type is
        // PayOrder.PayOrderResp.
        return new CallBackProxy<CustomApiResult<PayOrder.PayOrderResp>, PayOrder.PayOrderResp>(new ProgressDialogCallBack<PayOrder.PayOrderResp>(mBackCancelProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // As in the Alipay callback, the base onError runs before the attachment check.
                super.onError(e);
                if(!isViewAttached())return;
                if (e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                    getmMvpView().onLoginFailure(e.getMessage());
                } else {
                    getmMvpView().onRequestFailure("下单失败");
                }
            }

            @Override
            public void onSuccess(PayOrder.PayOrderResp result) {
                if(!isViewAttached())return;
                if (result != null) {
                    // A non-zero code toasts the server message, as the Alipay callback does.
                    if (result.getCode() == 0){
                        // Only code 0 passes the order info on for the WeChat payment step.
                        getmMvpView().onWechatSuccessResult(result.getInfo());
                    } else {
                        getmMvpView().toast(result.getMsg());
                    }
                } else {
                    // A null body shows the same order-failed toast as the Alipay callback.
                    getmMvpView().toast("下单失败");
                }
            }
        }) {
        };
    }

}
