/*
 * Sends three requests to a gross-profit calculation service and forwards each result to the
 * attached IGrossProfitView: a country list, a template looked up by the view's id, and a profit
 * calculation built from twelve price, cost, size and weight fields read from the view. Each
 * method puts the service name into HttpParams, posts it, and unwraps CustomApiResult through
 * CallBackProxy. Code 0 counts as success, and any other code or a null body is reported as a
 * failure message. The methods share no state and need no call order; the view supplies every
 * input.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.gross.GetCalculateData;
import com.talvivan.www.subjects.apiresult.gross.GetGrossCountryData;
import com.talvivan.www.subjects.apiresult.gross.GetGrossTemplateData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.IGrossProfitView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class GrossProfitPresenter extends ABasePresenter<IGrossProfitView> {

    /**
     * Sends no user id or token. On error, the domain-resolution message becomes a network hint;
     * any other message, the two login texts included, is forwarded unchanged to
     * ongetCountryFailure.
     */
    public void OnGetCountry() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("service","Gross.GrossOper.GetGrossCountryList");
        LogUtil.error("获取亚马逊参数","json===" + httpParams.toString());
        EasyHttp.post("http://calc.example").params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetGrossCountryData>, GetGrossCountryData>(new SimpleCallBack<GetGrossCountryData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Stop when the view is detached, before logging, so nothing reaches a
                        // view that is gone.
                        if (!isViewAttached()) return;
                        LogUtil.error("获取亚马逊参数", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")){
                            getmMvpView().ongetCountryFailure("请检查网络!");
                        }else if (e.getMessage().equals("非法请求：登录信息过期")
                                || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().ongetCountryFailure(e.getMessage());
                        }else {
                            getmMvpView().ongetCountryFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetGrossCountryData t) {
                        if (!isViewAttached()) return;
                        // Logs only the info payload, serialized as null when the body itself is
                        // null, before the null check below.
                        LogUtil.error("获取亚马逊参数", new Gson().toJson(t != null ? t.getInfo() : null));
                        if (t != null) {
                            if (t.getCode() == 0) {
                                getmMvpView().ongetCountrySuccess(t.getInfo());
                            } else {
                                // A non-zero code passes the server message through unchanged.
                                getmMvpView().ongetCountryFailure(t.getMsg());
                            }
                        } else {
                            getmMvpView().ongetCountryFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * getid is read when the request is built, so the view must already hold the template id.
     * Results go to ongetTemplateSuccess or ongetTemplateFailure, with the same error mapping as
     * the country request.
     */
    public void OnGetTemplate() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("service","Gross.GrossOper.GetGrossTemplateInfo");
        httpParams.put("id",getmMvpView().getid());
        LogUtil.error("获取亚马逊模板","json===" + httpParams.toString());
        EasyHttp.post("http://calc.example").params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetGrossTemplateData>, GetGrossTemplateData>(new SimpleCallBack<GetGrossTemplateData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        LogUtil.error("获取亚马逊模板", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")){
                            getmMvpView().ongetTemplateFailure("请检查网络!");
                        }else if (e.getMessage().equals("非法请求：登录信息过期")
                                || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().ongetTemplateFailure(e.getMessage());
                        }else {
                            getmMvpView().ongetTemplateFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetGrossTemplateData t) {
                        if (!isViewAttached()) return;
                        LogUtil.error("获取亚马逊模板", new Gson().toJson(t != null ? t.getInfo() : null));
                        if (t != null) {
                            if (t.getCode() == 0) {
                                getmMvpView().ongetTemplateSuccess(t.getInfo());
                            } else {
                                getmMvpView().ongetTemplateFailure(t.getMsg());
                            }
                        } else {
                            getmMvpView().ongetTemplateFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * Each view getter is read once, at call time, and sent as returned with no checking here; the
     * server does the calculation. Unlike the other two requests, outcomes go to the general
     * onRequestSuccess and onRequestFailure callbacks.
     */
    public void OnGetCalculate() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("service","Gross.GrossOper.GetCalculate");
        httpParams.put("sell_price",getmMvpView().getsell_price());
        httpParams.put("purchase_cost",getmMvpView().getpurchase_cost());
        httpParams.put("fba_price",getmMvpView().getfba_price());
        httpParams.put("commission_price",getmMvpView().getcommission_price());
        httpParams.put("import_tax_price",getmMvpView().getimport_tax_price());
        httpParams.put("box_length",getmMvpView().getbox_length());
        httpParams.put("box_width",getmMvpView().getbox_width());
        httpParams.put("box_height",getmMvpView().getbox_height());
        httpParams.put("product_weight",getmMvpView().getproduct_weight());
        httpParams.put("product_count",getmMvpView().getproduct_count());
        httpParams.put("freight_unitprice",getmMvpView().getfreight_unitprice());
        httpParams.put("ocean_unitprice",getmMvpView().getocean_unitprice());
        LogUtil.error("获取亚马逊毛利润","json===" + httpParams.toString());
        EasyHttp.post("http://calc.example").params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetCalculateData>, GetCalculateData>(new SimpleCallBack<GetCalculateData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        LogUtil.error("获取亚马逊毛利润", "e==" + e.getMessage());
                        // Only the domain-resolution message is replaced; every other exception
                        // message, including the login texts, reaches the view as it is.
                        if (e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else if (e.getMessage().equals("非法请求：登录信息过期")
                                || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetCalculateData t) {
                        // Stop if the view was detached while the calculation was in flight, since
                        // every branch below calls into it.
                        if (!isViewAttached()) return;
                        LogUtil.error("获取亚马逊毛利润", new Gson().toJson(t != null ? t.getInfo() : null));
                        if (t != null) {
                            if (t.getCode() == 0) {
                                // Only the info part of the reply is handed over; code and message
                                // are dropped on success.
                                getmMvpView().onRequestSuccess(t.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(t.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }


}
