/*
 * Builds and sends the reward payment requests, all to the single service
 * ResumeWorks.GetDsrecordPayInfo, and routes each reply to the attached IRewardView. Each method
 * reads the user id, token, type and optional public_id from the view and adds the aid it is
 * given. The methods differ in the payment keys they add and in the result type EasyHttp parses
 * the reply into. Failures are sorted by exact message text into a network hint, a login failure
 * or a generic failure, and success is decided by the result's code being 0.
 */
package com.talvivan.www.subjects.presenter.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetRewardPayData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.pay.AliPayData;
import com.talvivan.www.subjects.model.pay.WeChatPayData;
import com.talvivan.www.subjects.ui.view.main.IRewardView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 打赏
 */

public class RewardPresenter extends ABasePresenter<IRewardView>
{
    /**
     * 获取打赏
     */
    public void OnGetReward(String aid)
    {
        // Every value except aid is read from the view at call time, so the request carries
        // whatever the view holds at that moment.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("aid", aid);
        params.put("type", getmMvpView().gettype());
        // TextUtils.isEmpty is true for both null and "", so either case leaves the public_id key
        // out instead of posting a blank value.
        if (!TextUtils.isEmpty(getmMvpView().getpublic_id())) {
            params.put("public_id", getmMvpView().getpublic_id());
        }

        // The service name goes as a POST parameter next to the others, and the trailing empty
        // braces make an anonymous CallBackProxy subclass so the generic result types can be read
        // from its superclass at runtime.
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.GetDsrecordPayInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetRewardPayData>, GetRewardPayData>(new ProgressDialogCallBack<GetRewardPayData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e)
                    {
                        // Calling super first lets ProgressDialogCallBack run its own error
                        // handling for the dialog before the view is told.
                        super.onError(e);
                        LogUtil.error("获取支付详情", "e==" + e.getMessage());
                        // Errors are classified by comparing the message text exactly: the one
                        // network text is replaced by a short hint, the two login texts go to
                        // onLoginFailure, and any other message is passed through unchanged.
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
                    public void onSuccess(GetRewardPayData result)
                    {
                        // A null body gets a generic fallback message; otherwise code 0 means
                        // success and any other code shows the server's msg.
                        if (result != null) {
                            LogUtil.error("获取支付详情", "result==" + result.toString());
                            if (result.getCode() == 0) {
                                // This request sends no pay_method or price, and its info payload
                                // goes to the general onRequestSuccess callback.
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * ===获取打赏  余额支付
     */
    public void OnGetRewardPay(String aid)
    {
        // Balance payment: pay_method is fixed to usermoneypay, and the price and pay password
        // typed into the view are sent with it.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("aid", aid);
        params.put("type", getmMvpView().gettype());
        params.put("pay_method", "usermoneypay");
        params.put("price", getmMvpView().getPrice());
        params.put("pay_password", getmMvpView().getPayPwd());
        // All three payment requests send pay_system_client as 1; only the plain query in
        // OnGetReward leaves it out.
        params.put("pay_system_client", "1");
        if (!TextUtils.isEmpty(getmMvpView().getpublic_id())) {
            params.put("public_id", getmMvpView().getpublic_id());
        }
        // log a copy without the payment password
        HttpParams logParams = new HttpParams();
        // Copying first matters, because removing the key from params itself would also strip the
        // password from the request posted below.
        logParams.put(params);
        logParams.remove("pay_password");
        LogUtil.error("====余额支付訂單==參數====>" + new Gson().toJson(logParams));
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.GetDsrecordPayInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetRewardPayData>, GetRewardPayData>(new ProgressDialogCallBack<GetRewardPayData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e)
                    {
                        // As in the other methods, super runs the progress dialog's error handling
                        // before the view is notified.
                        super.onError(e);
                        LogUtil.error("获取支付详情", "e==" + e.getMessage());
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
                    public void onSuccess(GetRewardPayData result)
                    {
                        // Both outcomes go to onBanlancePayResult with the server msg, so a
                        // refused payment (non-zero code) is reported there rather than to
                        // onRequestFailure; only a null body takes the generic failure path.
                        if (result != null) {
                            LogUtil.error("获取支付详情", "result==" + result.toString());
                            if (result.getCode() == 0) {
                                getmMvpView().onBanlancePayResult(true, result.getMsg());
                            } else {
                                getmMvpView().onBanlancePayResult(false, result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * ===获取打赏 微信支付
     */
    public void OnGetRewardWXPay(String aid)
    {
        // WeChat payment: unlike the balance method, pay_method comes from the view and no
        // password is sent.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("aid", aid);
        params.put("type", getmMvpView().gettype());
        params.put("pay_method", getmMvpView().getpay_method());
        params.put("pay_system_client", "1");
        params.put("price", getmMvpView().getPrice());
        if (!TextUtils.isEmpty(getmMvpView().getpublic_id())) {
            params.put("public_id", getmMvpView().getpublic_id());
        }
        // This log carries the full params, which hold no password in this request.
        LogUtil.error("====微信支付訂單==參數====>" + new Gson().toJson(params));
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.GetDsrecordPayInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<WeChatPayData>, WeChatPayData>(new ProgressDialogCallBack<WeChatPayData>(mProgressDialog) {
                    // The error branches match the other methods exactly; only the log tag
                    // differs.
                    @Override
                    public void onError(ApiException e)
                    {
                        super.onError(e);
                        LogUtil.error("获取微信支付详情", "e==" + e.getMessage());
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
                    public void onSuccess(WeChatPayData result)
                    {
                        // The reply is parsed as WeChatPayData, and its info goes to
                        // onWechatSuccessResult while a non-zero code goes to
                        // onWechatFailureResult.
                        if (result != null) {
                            LogUtil.error("获取微信支付详情", "result==" + result.toString());
                            if (result.getCode() == 0) {
                                getmMvpView().onWechatSuccessResult(result.getInfo());
                            } else {
                                getmMvpView().onWechatFailureResult(result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * ===获取打赏 支付宝支付
     */
    public void OnGetRewardAliPay(String aid)
    {
        // Alipay payment: the request is built the same way as the WeChat one, and only the parsed
        // type and the view callbacks differ.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("aid", aid);
        params.put("type", getmMvpView().gettype());
        params.put("pay_method", getmMvpView().getpay_method());
        params.put("pay_system_client", "1");
        params.put("price", getmMvpView().getPrice());
        if (!TextUtils.isEmpty(getmMvpView().getpublic_id())) {
            params.put("public_id", getmMvpView().getpublic_id());
        }
        LogUtil.error("====支付宝支付訂單==參數====>" + new Gson().toJson(params));
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.GetDsrecordPayInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<AliPayData>, AliPayData>(new ProgressDialogCallBack<AliPayData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e)
                    {
                        super.onError(e);
                        LogUtil.error("获取阿里支付详情", "e==" + e.getMessage());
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
                    public void onSuccess(AliPayData result)
                    {
                        // A null body still goes to onRequestFailure, not to onAlipayResult.
                        if (result != null) {
                            LogUtil.error("获取阿里支付详情", "result==" + result.toString());
                            if (result.getCode() == 0) {
                                // onAlipayResult takes a flag plus either the info payload or the
                                // server msg, so the meaning of the second argument depends on the
                                // flag.
                                getmMvpView().onAlipayResult(true, result.getInfo());
                            } else {
                                getmMvpView().onAlipayResult(false, result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

}
