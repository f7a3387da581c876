/*
 * Loads one page of the user's interview records. It posts user_id, token and the caller's page to
 * service Interview.GetInterviewList and passes the reply to a generic IView. The request runs
 * through a SimpleCallBack, so no progress dialog is involved.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetInterviewRecordData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class InterviewRecordPresenter extends ABasePresenter<IView> {

    /**
     * 获取面试记录
     */
    public void onGetInterviewRecord(final String page) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("page", page);
        // Page size is fixed at "10", while page is forwarded as the caller's string without
        // parsing or range checks.
        params.put("pageSize", "10");
        LogUtil.error("获取面试记录", "json===" + params.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Interview.GetInterviewList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetInterviewRecordData>, GetInterviewRecordData>
                        (new SimpleCallBack<GetInterviewRecordData>() {
                            @Override
                            public void onError(ApiException e) {
                                // The error is logged only inside the attachment check, so a
                                // failure that arrives after the view detaches leaves no log
                                // entry. Routing sends the domain-resolution text to a
                                // check-network prompt and the two login messages to
                                // onLoginFailure; everything else goes to onRequestFailure.
                                if (isViewAttached()) {
                                    LogUtil.error("获取面试记录", "e==" + e.getMessage());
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
                            public void onSuccess(GetInterviewRecordData result) {
                                // Code 0 passes getInfo() to onRequestSuccess; any other code
                                // sends getMsg(), and a null reply the generic request-error text,
                                // to onRequestFailure.
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取面试记录", "result==" + new Gson().toJson(result));
                                        if (result.getCode() == 0) {
                                            getmMvpView().onRequestSuccess(result.getInfo());
                                        } else {
                                            getmMvpView().onRequestFailure(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onRequestFailure("请求出错了~");
                                    }
                                }
                            }
                        }) {
                });
    }
}
