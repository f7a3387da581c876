/*
 * Fetches the customer-service contact shown when a user asks for intervention and hands its info
 * to the view. The call sends only the service name, with no user id or token, to the /api/ path
 * rather than the /courtiers/ path used elsewhere. It runs without a progress dialog, and results
 * go to IView's onRequestSuccess, onRequestFailure or onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetCustomerServiceData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 申请介入的 presenter
 */
public class ApplicationInterventionPresenter extends ABasePresenter<IView> {
    public void onGetServiceIntervene(){
        // No user fields are attached, so the call works the same for any view state.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetCustomerServiceInfo")  //获取朝堂客服介入
                .execute(new CallBackProxy<CustomApiResult<GetCustomerServiceData>, GetCustomerServiceData>(new SimpleCallBack<GetCustomerServiceData>() {
                    @Override
                    public void onError(final ApiException e) {
                        // Returns early when the view has gone, so no callback reaches a detached
                        // screen.
                        if (!isViewAttached()) return;
                        LogUtil.error("获取客服联系","e=="+e.getMessage());
                            // The domain-resolution message becomes a network prompt, and the two
                            // login messages trigger onLoginFailure.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }

                    }

                    @Override
                    public void onSuccess(GetCustomerServiceData result) {
                            if (!isViewAttached()) return;
                            LogUtil.error("获取客服联系", new Gson().toJson(result));
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    // Code 0 passes the contact info to the view; other codes pass
                                    // the server's msg.
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null result is reported with a generic error message.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }


                    }

                }) {});
    }

}
