/*
 * Asks the server for one work-standard form record by id and passes the outcome to the attached
 * view. GetStandardFromInfo builds POST parameters from the view's token and user id plus a fixed
 * service name, and logs a copy without the token. It then hands the request to EasyHttp with a
 * progress-dialog callback wrapped in CallBackProxy, so the CustomApiResult envelope is unwrapped
 * into GetStandardHomeShowData. Failures are split into network, login and other cases, and
 * successes are split on the result code; the view is read again inside these callbacks.
 */
package com.talvivan.www.subjects.presenter.oa.standard;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeShowData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class StandardFormPresenter extends ABasePresenter<IView> {

    public void GetStandardFromInfo(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("sign", getmMvpView().getUserToken());
        httpParams.put("service", "Office.Mobile_Home.Home_show_2");
        httpParams.put("user", getmMvpView().getUserId_2());
        httpParams.put("id", id);

        // 日志中不输出登录凭证
        HttpParams logParams = new HttpParams();
        // Copies every entry and then drops "sign", so the log line shows service, user and id but
        // never the token; httpParams itself still carries the token to the server.
        logParams.put(httpParams);
        logParams.remove("sign");
        LogUtil.error("获取工作标准化表格", "json===" + logParams.toString());

        // The trailing empty braces make CallBackProxy an anonymous subclass, which keeps its
        // generic type arguments available at runtime for parsing the response envelope.
        EasyHttp.post("https://system.example/")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetStandardHomeShowData>, GetStandardHomeShowData>(new ProgressDialogCallBack<GetStandardHomeShowData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // Runs the progress-dialog callback's own error handling, such as closing
                        // the dialog, before the view is notified.
                        super.onError(e);
                        Log.e("获取工作标准化表格", "e==" + e.getMessage());
                        // Messages are matched as exact strings: the domain-resolution failure
                        // becomes a short network prompt, and the two login messages go to
                        // onLoginFailure with their original text. Anything else forwards
                        // e.toString(), which also includes the exception class name.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            if (e.getMessage().equals("非法请求：登录信息过期") ||
                                    e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetStandardHomeShowData result) {
                        if (result != null) {
                            LogUtil.error("获取工作标准化表格", "result==" + new Gson().toJson(result));
                            // Code 0 means success and only info is passed on; any other code
                            // shows the server's msg. A null result gets a generic error text
                            // instead.
                            if (result.getCode() == 0) {
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {});
    }
}
