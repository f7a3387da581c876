/*
 * Drives the Q&A library search screen with two requests to the shared endpoint. One fetches the
 * filter choices and forwards their pt part; the other fetches the listing with type, sort and
 * value read from IQASearchView and rep supplied by the caller. Each method puts the sign token
 * and a service name into HttpParams, logs a copy with sign removed, and posts. CallBackProxy
 * unwraps CustomApiResult, and error messages are matched as text to choose between a network
 * prompt, onLoginFailure and a failure callback. Only the listing request uses mProgressDialog.
 */
package com.talvivan.www.subjects.presenter.oa.qalibrary;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateData;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.qalibrary.IQASearchView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class QASearchPresenter extends ABasePresenter<IQASearchView> {

    /**
     * 问答库筛选
     */
    public void GetHomeFiltrate() {
        // The filter request carries no search input, just the token and
        // Mobile_Home_Home.Filtrate.
        HttpParams params = new HttpParams();
        params.put("sign", getmMvpView().getUserToken());
        params.put("service", "Mobile_Home_Home.Filtrate");

        // 日志中不输出登录令牌
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        // sign is removed from the copy only; params keeps it for the post.
        logParams.remove("sign");
        LogUtil.error("问答库首页选择类型", "json===" + logParams.toString());

        // No dialog here: SimpleCallBack leaves mProgressDialog untouched, and its onError has no
        // super call.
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
                        // Filter errors other than network or login errors go to
                        // onGetFiltrateFailure, kept separate from the listing's onRequestFailure.
                        getmMvpView().onGetFiltrateFailure(e.toString());
                    }
                }

            }

            @Override
            public void onSuccess(GetQAFiltrateData getQAFiltrateData) {
                if (getQAFiltrateData != null) {
                    LogUtil.error("问答库首页选择类型", "result==" + new Gson().toJson(getQAFiltrateData));
                    if (getQAFiltrateData.getCode() == 0) {
                        // Only the pt part of info is handed to the view; any code other than 0
                        // passes the server msg to onGetFiltrateFailure.
                        getmMvpView().onGetFiltrateSuccess(getQAFiltrateData.getInfo().getPt());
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

    /**
     * Unlike the home presenter's version, sort and value come from the view at call time. E.g.
     * with gettype() "a", getsort() "b", getvalue() "c" and rep "d", the posted set is type=a,
     * sort=b, value=c, rep=d and service=Mobile_Home_Home.Index, plus sign.
     */
    public void GetHomeIndex(String rep) {
        HttpParams params = new HttpParams();
        params.put("sign", getmMvpView().getUserToken());
        params.put("type", getmMvpView().gettype());
        params.put("sort", getmMvpView().getsort());
        params.put("value", getmMvpView().getvalue());
        params.put("rep", rep);
        params.put("service", "Mobile_Home_Home.Index");

        // 日志中不输出登录令牌
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("sign");
        LogUtil.error("问答库首页数据1", "json===" + logParams.toString());

        EasyHttp.post("https://api.example/service/").params(params).execute(new CallBackProxy<CustomApiResult<GetQAHomeData>, GetQAHomeData>(new ProgressDialogCallBack<GetQAHomeData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // The ProgressDialogCallBack's own error handling runs before the message is
                // routed.
                super.onError(e);
                LogUtil.error("问答库首页数据1", "e==" + e.getMessage());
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
            public void onSuccess(GetQAHomeData getQAHomeData) {
                if (getQAHomeData != null) {
                    LogUtil.error("问答库首页数据1", "result==" + new Gson().toJson(getQAHomeData));
                    if (getQAHomeData.getCode() == 0) {
                        // Only getList() reaches the view; a null payload or a non-zero code is
                        // reported through onRequestFailure instead.
                        getmMvpView().onRequestSuccess(getQAHomeData.getList());
                    } else {
                        getmMvpView().onRequestFailure(getQAHomeData.getMsg());
                    }
                } else {
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }
        }) {
        });

    }

}
