/*
 * Sends two requests to the shared service endpoint on behalf of IQAddQuestionView: one adds a
 * question to the Q&A library from the form fields the view exposes, the other fetches the filter
 * options. Each method builds an HttpParams set whose service entry selects the server action,
 * logs a copy without the sign token, then posts it. CallBackProxy unwraps the server's
 * CustomApiResult, and the result or error is routed back to the view. The class keeps no state of
 * its own, so the two methods are independent.
 */
package com.talvivan.www.subjects.presenter.oa.qalibrary;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.qalibrary.IQAddQuestionView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Presenter for the add-question screen; mProgressDialog is inherited from ABasePresenter and is
 * used only by the add request.
 */
public class QAAddQuestionPresenter extends ABasePresenter<IQAddQuestionView> {

    /**
     * 添加问答库问题
     */
    public void GetAddQuestion() {
        // Every value except service is read from the view at call time, so the request carries
        // whatever the form holds when this method runs.
        HttpParams params = new HttpParams();
        params.put("sign", getmMvpView().getUserToken());
        params.put("issue",getmMvpView().getissue());
        params.put("time",getmMvpView().gettime());
        params.put("admin",getmMvpView().getadmin());
        params.put("gw",getmMvpView().getgw());
        params.put("pt",getmMvpView().getpt());
        params.put("lb",getmMvpView().getlb());
        params.put("content",getmMvpView().getcontent());
        // The same endpoint serves every request in this package, and this key alone picks the
        // server action, here Mobile_Home_Increase.Add.
        params.put("service", "Mobile_Home_Increase.Add");

            // 日志中不输出登录令牌
            HttpParams logParams = new HttpParams();
            // The copy is taken before sign is removed, so params, which is the set actually
            // posted, still carries the token; e.g. the logged text includes issue, content and
            // service but no sign entry.
            logParams.put(params);
            logParams.remove("sign");
            LogUtil.error("添加问答库", "json===" + logParams.toString());

            // CallBackProxy parses the body as CustomApiResult<CommonSimpleData> and hands the
            // inner data to the ProgressDialogCallBack tied to mProgressDialog; the empty braces
            // at the end create an anonymous subclass, so the generic type arguments stay readable
            // by reflection.
            EasyHttp.post("https://api.example/service/").params(params).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                @Override
                public void onError(ApiException e) {
                    // The superclass's error handling runs first, before the message is matched
                    // and routed to the view.
                    super.onError(e);
                    LogUtil.error("添加问答库", "e==" + e.getMessage());
                    // Errors are matched on exact message text: the domain-resolution message
                    // becomes a generic network prompt, the two login messages go to
                    // onLoginFailure, and anything else is passed on as e.toString().
                    if (e.getMessage().equals("无法解析该域名")){
                        getmMvpView().onRequestFailure("请检查网络!");
                    }else {
                        if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                            getmMvpView().onLoginFailure(e.getMessage());
                        }else {
                            getmMvpView().onRequestFailure(e.toString());
                        }
                    }
                }

                @Override
                public void onSuccess(CommonSimpleData commonSimpleData) {
                    if (commonSimpleData != null) {
                        LogUtil.error("添加问答库", "result==" + new Gson().toJson(commonSimpleData));
                        // A parsed body can still report failure: only code 0 counts as success,
                        // and in both branches the view receives the server's msg text.
                        if (commonSimpleData.getCode() == 0) {
                            getmMvpView().onRequestSuccess(commonSimpleData.getMsg());
                        } else {
                            getmMvpView().onRequestFailure(commonSimpleData.getMsg());
                        }
                    } else {
                        // A null payload is reported with a fixed text rather than dropped, so
                        // each onSuccess call ends in exactly one view callback.
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }) {
            });

    }

    /**
     * Fetches the filter options with only the token and service name. SimpleCallBack is used, so
     * no progress dialog is involved and onError has no super call. Errors that are neither
     * network nor login errors go to onGetFiltrateFailure.
     */
    public void GetHomeFiltrate() {
        HttpParams params = new HttpParams();
        params.put("sign", getmMvpView().getUserToken());
        params.put("service", "Mobile_Home_Home.Filtrate");

        // 日志中不输出登录令牌
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("sign");
        LogUtil.error("问答库首页选择类型", "json===" + logParams.toString());

        EasyHttp.post("https://api.example/service/").params(params).execute(new CallBackProxy<CustomApiResult<GetQAFiltrateData>, GetQAFiltrateData>(new SimpleCallBack<GetQAFiltrateData>() {

            @Override
            public void onError(ApiException e) {
                LogUtil.error("问答库首页选择类型", "e==" + e.getMessage());
                if (e.getMessage().equals("无法解析该域名")){
                    getmMvpView().onRequestFailure("请检查网络!");
                }else {
                    if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                        getmMvpView().onLoginFailure(e.getMessage());
                    }else {
                        getmMvpView().onGetFiltrateFailure(e.toString());
                    }
                }

            }

            @Override
            public void onSuccess(GetQAFiltrateData getQAFiltrateData) {
                if (getQAFiltrateData != null) {
                    LogUtil.error("问答库首页选择类型", "result==" + new Gson().toJson(getQAFiltrateData));
                    if (getQAFiltrateData.getCode() == 0) {
                        // The whole info object is forwarded here, whereas the home and search
                        // presenters forward only its getPt() part.
                        getmMvpView().onGetFiltrateSuccess(getQAFiltrateData.getInfo());
                    } else {
                        getmMvpView().onGetFiltrateFailure(getQAFiltrateData.getMsg());
                    }
                } else {
                    getmMvpView().onGetFiltrateFailure("请求出错了~");
                }
            }
        }) {
        });

    }

}
