/*
 * Loads the Q&A library home screen. One call fetches the filter choices and forwards only their
 * pt part; the other fetches the home listing for a caller-given sort and rep. Each builds
 * HttpParams with the sign token and a service name, logs a copy with sign removed, and posts to
 * the shared endpoint. CallBackProxy unwraps the CustomApiResult before success, server failure or
 * transport error is routed to IQAHomeView. The filter request runs without a dialog, while the
 * listing request shows mProgressDialog.
 */
package com.talvivan.www.subjects.presenter.oa.qalibrary;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAFiltrateData;
import com.talvivan.www.subjects.apiresult.oa.qalibrary.GetQAHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.qalibrary.IQAHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class QAHomePresenter extends ABasePresenter<IQAHomeView> {

    /**
     * 问答库筛选
     */
    public void GetHomeFiltrate() {
        // Only the token and the service name are sent; the filter list takes no other input.
        HttpParams params = new HttpParams();
        params.put("sign", getmMvpView().getUserToken());
        params.put("service", "Mobile_Home_Home.Filtrate");

            // 日志中不输出登录令牌
            HttpParams logParams = new HttpParams();
            // The log copy is made from params and then stripped, so the posted params keep sign.
            logParams.put(params);
            logParams.remove("sign");
            LogUtil.error("问答库首页选择类型", "json===" + logParams.toString());

            // SimpleCallBack is used, so this request does not touch mProgressDialog.
            EasyHttp.post("https://api.example/service/").params(params).execute(new CallBackProxy<CustomApiResult<GetQAFiltrateData>, GetQAFiltrateData>(new SimpleCallBack<GetQAFiltrateData>() {

                @Override
                public void onError(ApiException e) {
                    // Error logging here calls android.util.Log directly rather than LogUtil; the
                    // message routing that follows matches the other handlers.
                    Log.e("问答库首页选择类型", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")){
                        getmMvpView().onRequestFailure("请检查网络!");
                    }else {
                        if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                            getmMvpView().onLoginFailure(e.getMessage());
                        }else {
                            // These errors reach only the filter-specific failure callback, so the
                            // view can tell a failed filter load from a failed listing load.
                            getmMvpView().onGetFiltrateFailure(e.toString());
                        }
                    }

                }

                @Override
                public void onSuccess(GetQAFiltrateData getQAFiltrateData) {
                    if (getQAFiltrateData != null) {
                        LogUtil.error("问答库首页选择类型", "result==" + new Gson().toJson(getQAFiltrateData));
                        if (getQAFiltrateData.getCode() == 0) {
                            // Only getPt() of the info object is forwarded; any code other than 0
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
     * Requests the home listing: type comes from the view, sort and rep from the caller, and value
     * is sent empty. E.g. GetHomeIndex("1", "2") posts type, sort=1, value=, rep=2 and service
     * Mobile_Home_Home.Index, plus sign.
     */
    public void GetHomeIndex(String SortValue, String RepValue) {
        HttpParams params = new HttpParams();
        params.put("sign", getmMvpView().getUserToken());
        params.put("type", getmMvpView().gettype());
        params.put("sort", SortValue);
        params.put("value", "");
        params.put("rep", RepValue);
        params.put("service", "Mobile_Home_Home.Index");

            // 日志中不输出登录令牌
            HttpParams logParams = new HttpParams();
            logParams.put(params);
            logParams.remove("sign");
            LogUtil.error("问答库首页数据1", "json===" + logParams.toString());

            // ProgressDialogCallBack binds this request to mProgressDialog, and the super.onError
            // call below runs that callback's own error handling before the error is routed.
            EasyHttp.post("https://api.example/service/").params(params).execute(new CallBackProxy<CustomApiResult<GetQAHomeData>, GetQAHomeData>(new ProgressDialogCallBack<GetQAHomeData>(mProgressDialog) {
                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    Log.e("问答库首页数据1", "e==" + e.getMessage());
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
                            // The view receives the full GetQAHomeData response object, not only
                            // getList() as in the search presenter.
                            getmMvpView().onRequestSuccess(getQAHomeData);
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
