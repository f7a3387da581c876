/*
 * Loads the two columns of the work-standard home screen: GetWorkHomeLeftInfo fetches the left
 * column and GetHomeChildInfo fetches the right column for a chosen entry. Both methods build
 * parameters from the view's token and user id, log a copy without the token, and post through
 * EasyHttp. The result is unwrapped from CustomApiResult into GetStandardHomeData. The left
 * request reports through the generic onRequestSuccess/onRequestFailure pair, while the right
 * request uses onGetHomeChildSuccess/onGetHomeChildFailure, so the view can tell the two results
 * apart. Both send login failures to onLoginFailure and share the presenter's mProgressDialog.
 */
package com.talvivan.www.subjects.presenter.oa.standard;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.standard.GetStandardHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.standard.IWorkStandardHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class WorkStandardHomePresenter extends ABasePresenter<IWorkStandardHomeView> {

    /**
     * 获取工作标准化首页左侧栏
     */
    public void GetWorkHomeLeftInfo() {
        // Sends only the three common fields; unlike the right-column request there is no id, info
        // or mark.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sign", getmMvpView().getUserToken());
        httpParams.put("service", "Office.Mobile_Home.Home_dept");
        httpParams.put("user", getmMvpView().getUserId_2());

        // 日志中不输出登录凭证
        HttpParams logParams = new HttpParams();
        // Copies every entry and then removes "sign", so the token never reaches the log, while
        // the request parameters keep it.
        logParams.put(httpParams);
        logParams.remove("sign");
        LogUtil.error("获取工作标准化首页左侧栏", "json===" + logParams.toString());

        // The empty braces at the end create an anonymous CallBackProxy subclass so its generic
        // response types can be resolved at runtime.
        EasyHttp.post("https://system.example/")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetStandardHomeData>, GetStandardHomeData>(new ProgressDialogCallBack<GetStandardHomeData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // Lets the progress-dialog callback finish its own error handling first,
                        // such as closing the dialog, before the view reacts.
                        super.onError(e);
                        Log.e("获取工作标准化首页左侧栏", "e==" + e.getMessage());
                        // Exact-text matching: the domain-resolution message maps to a network
                        // prompt, and the two login messages go to onLoginFailure unchanged. Every
                        // other error passes e.toString(), class name included.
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
                    public void onSuccess(GetStandardHomeData result) {
                        if (result != null) {
                            LogUtil.error("获取工作标准化首页左侧栏", "result==" + new Gson().toJson(result));
                            // Only code 0 is treated as success and hands over info. For example,
                            // code 1 with msg "x" reaches onRequestFailure("x").
                            if (result.getCode() == 0) {
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            // A null body after unwrapping is reported with a fixed generic
                            // message rather than passed on as null.
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {});
    }

    /**
     * 获取工作标准化首页右侧栏
     */
    public void GetHomeChildInfo(String id, String info, String mark) {
        // On top of the three common fields, adds id, info and mark exactly as the caller gives
        // them, with no check for null or empty values.
        HttpParams httpParams = new HttpParams();
        httpParams.put("sign", getmMvpView().getUserToken());
        httpParams.put("service", "Office.Mobile_Home.Home_child");
        httpParams.put("user", getmMvpView().getUserId_2());
        httpParams.put("id", id);
        httpParams.put("info", info);
        httpParams.put("mark", mark);

        // 日志中不输出登录凭证
        HttpParams logParams = new HttpParams();
        logParams.put(httpParams);
        logParams.remove("sign");
        LogUtil.error("获取工作标准化首页右侧栏", "json===" + logParams.toString());

        // Same transport and envelope type as the left-column request; only the view callbacks
        // below differ.
        EasyHttp.post("https://system.example/")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetStandardHomeData>, GetStandardHomeData>(new ProgressDialogCallBack<GetStandardHomeData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Log.e("获取工作标准化首页右侧栏", "e==" + e.getMessage());
                        // Network and other errors go to onGetHomeChildFailure instead of
                        // onRequestFailure, so a right-column failure does not reach the left
                        // column's handler. Login errors still use the shared onLoginFailure.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onGetHomeChildFailure("请检查网络!");
                        } else {
                            if (e.getMessage().equals("非法请求：登录信息过期") ||
                                    e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onGetHomeChildFailure(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetStandardHomeData result) {
                        if (result != null) {
                            LogUtil.error("获取工作标准化首页右侧栏", "result==" + new Gson().toJson(result));
                            // Code 0 delivers info to onGetHomeChildSuccess. Any other code, or a
                            // null result, ends in onGetHomeChildFailure with the server message
                            // or the generic text.
                            if (result.getCode() == 0) {
                                getmMvpView().onGetHomeChildSuccess(result.getInfo());
                            } else {
                                getmMvpView().onGetHomeChildFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onGetHomeChildFailure("请求出错了~");
                        }
                    }
                }) {});
    }


}
