/*
 * Requests one page of withdrawal records and passes the outcome to the attached view.
 * onGetWithdrawlRecord reads the user id and token from the view, adds the caller's page with a
 * fixed limit of ten, and posts the form to the shared API path, naming the service as a
 * parameter. The callback is wrapped in CallBackProxy, so onSuccess receives a typed
 * GetWithdrawData, while failures reach onError as an ApiException whose message picks the view
 * method to call.
 */
package com.talvivan.www.subjects.presenter.mine.minetop.reward;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.wallet.GetWithdrawData;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class CashWithdrawalRecordPresenter extends ABasePresenter<IView> {

    public void onGetWithdrawlRecord(final String strPage, final boolean isRefresh) {
        // The credentials come from the view, so nothing is sent once the view has been detached.
        if (!isViewAttached()) {
            return;
        }

        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("page", strPage);
        // Page size is fixed at ten rows per request, whatever page the caller asks for.
        params.put("limit", "10");
        params.put("service", "Center.DsWithdrawList");
        LogUtil.error("获取提现记录", "json===" + params.toString());

        // The empty braces at the end create an anonymous CallBackProxy subclass, so its generic
        // arguments are kept in the class and can be read by reflection.
        EasyHttp.post("/api/Public/api/").params(params).execute(new CallBackProxy<CustomApiResult<GetWithdrawData>, GetWithdrawData>
                (new ProgressDialogCallBack<GetWithdrawData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("获取提现记录", "e==" + e.getMessage());
                        // The view may have been detached while the request was in flight; this
                        // check comes after super.onError, so the base callback's handling still
                        // runs but no view method is called.
                        if (!isViewAttached()) {
                            return;
                        }
                        // Messages are matched by exact text: the domain-resolution failure
                        // becomes a generic network prompt, the two login-state messages go to
                        // onLoginFailure unchanged, and any other message is shown as is.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetWithdrawData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result == null) {
                            getmMvpView().onRequestFailure("请求出错了~");
                            return;
                        }
                        LogUtil.error("获取提现记录", "result==" + new Gson().toJson(result));

                        // Code 0 inside the payload marks success and hands getInfo() to the view;
                        // any other code shows the server's msg as a failure.
                        if (result.getCode() == 0) {
                            getmMvpView().onRequestSuccess(result.getInfo());
                        } else {
                            getmMvpView().onRequestFailure(result.getMsg());
                        }


                    }
                }) {
                });

    }

}
