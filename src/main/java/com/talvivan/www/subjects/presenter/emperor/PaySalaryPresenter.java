/*
 * Fetches finance data for one hire through the Work.GetPaySalary service and reports it to the
 * attached view. The parameters are the view's user id and token, the given hid and the ruid of an
 * optionally set GrantFunction, and they are logged with the token masked. The plain
 * SimpleCallBack ties no progress dialog to the call. Two login-related server messages are routed
 * to onLoginFailure, separately from the general failure path.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetPaySalaryData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class PaySalaryPresenter extends ABasePresenter<IView> {
    /**
     * Package-private, so classes in the same package can also assign it directly without the
     * setter.
     */
    GrantFunction grantFunction;
    public GrantFunction getGrantFunction() {
        return grantFunction;
    }
    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    // hides the user token in logged request parameters
    private String maskToken(String text) {
        String token = getmMvpView().getUserToken();
        // An empty token is left alone, since replacing an empty string would scatter the mask
        // through the whole text.
        if (token == null || token.isEmpty()) {
            return text;
        }
        return text.replace(token, "***");
    }

    public void getFinance(String hid) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);

        // When no grant is set, ruid is put with a null value.
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取财务数据", "json===" + maskToken(httpParams.toString()));
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.GetPaySalary")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetPaySalaryData>, GetPaySalaryData>(new SimpleCallBack<GetPaySalaryData>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error is logged even when no view is attached, and after that it is
                        // dropped.
                        LogUtil.error("获取财务数据", "e==" + e.getMessage());
                        if (isViewAttached()){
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
                    public void onSuccess(GetPaySalaryData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                LogUtil.error("获取财务数据", "result==" + new Gson().toJson(data));
                                // Code 0 passes the info payload to the view, and any non-zero
                                // code, 1 included, shows the server's msg.
                                if (data.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(data.getInfo());
                                } else if (data.getCode() == 1) {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            } else {
                                // A null body is reported with a generic error text and is not
                                // treated as success.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }
}
