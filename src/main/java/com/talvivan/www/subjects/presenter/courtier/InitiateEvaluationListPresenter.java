/*
 * Loads and deletes evaluations for a hire through the evaluation service, passing outcomes to an
 * evaluation fragment view. Each method reads the user id and token from the view when called and
 * posts them with its own fields. Each wraps a ProgressDialogCallBack, built on the inherited
 * mProgressDialog, in a CallBackProxy so the reply is parsed as a CustomApiResult envelope. Both
 * handle errors the same way: an unresolved host becomes a "check network" message, and the
 * expired-login and not-logged-in messages go to onLoginFailure. Any other error goes to
 * onRequestFailure with its raw text. Successful replies are dispatched by their code, with 0
 * meaning success.
 */
package com.talvivan.www.subjects.presenter.courtier;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.couritier.GetInitiateEvaluationData;
import com.talvivan.www.subjects.ui.view.couritier.IinitiateEvaluationFragmentView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class InitiateEvaluationListPresenter extends ABasePresenter<IinitiateEvaluationFragmentView> {
    /**
     * Fetches one page of evaluations for hire_id filtered by type; nothing is returned, and the
     * outcome reaches the view later through its callbacks.
     */
    public void onGetInitiateEvaluationList(String hire_id, String page, String type) {
        HttpParams httpParams = new HttpParams();
        // The view is read directly here, so it must be attached when this method is called; the
        // attach checks below guard only the asynchronous callbacks.
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", hire_id);
        httpParams.put("type", type);
        httpParams.put("page", page);
        // Fixed page size of 10; only the page number comes from the caller.
        httpParams.put("limit", "10");
        LogUtil.error(MyApplication.TAG, "==发起评价列表Params===" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "HireEvaluate.GetEvaluateList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetInitiateEvaluationData>, GetInitiateEvaluationData>
                        (new ProgressDialogCallBack<GetInitiateEvaluationData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // By the time the request completes the view may be gone, so
                                // nothing, not even super.onError, runs without an attached view.
                                if (isViewAttached()) {
                                    super.onError(e);
                                    LogUtil.error(MyApplication.TAG, "==发起评价列表=e==" + e.getMessage());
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
                            public void onSuccess(GetInitiateEvaluationData result) {
                                if (isViewAttached()) {
                                    LogUtil.error(MyApplication.TAG, "==发起评价列表==result==>" + result);
                                    if (result != null) {
                                        // Code 0 passes the decoded info on. Any other code, or a
                                        // null body, ends in onGetEvaluationDataFailure, so data
                                        // problems reach the list through its own callback rather
                                        // than onRequestFailure.
                                        if (result.getCode() == 0) {
                                            getmMvpView().onGetEvaluationDataSuccess(result.getInfo());
                                        } else {
                                            getmMvpView().onGetEvaluationDataFailure(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onGetEvaluationDataFailure("请求出错了~");
                                    }
                                }
                            }
                        }) {});

    }

    /**
     * Deletes one evaluation by id and reports the outcome to the view as a boolean plus the
     * server's message.
     */
    public void onGetDeleteEvaluation(String id) {
        LogUtil.error(MyApplication.TAG, "==发起评价==删除===InitiateEvaluationListPresenter====onGetDeleteEvaluation=====>");
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error(MyApplication.TAG, "==发起评价==删除json===" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "HireEvaluate.DelEvaluate")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>
                        (new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    super.onError(e);
                                    LogUtil.error(MyApplication.TAG, "==发起评价==删除=e==" + e.getMessage());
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
                            public void onSuccess(CommonSimpleData result) {
                                if (isViewAttached()) {
                                    LogUtil.error(MyApplication.TAG, "==发起评价==删除==result==>" + result);
                                    if (result != null) {
                                        LogUtil.error("删除我的案例", "result==" + new Gson().toJson(result));
                                        // Only code 0 counts as deleted. Code 1 and every other
                                        // code report false with the server's message, so the code
                                        // 1 branch and the final branch give the same result.
                                        if (result.getCode() == 0) {
                                            getmMvpView().onGetDeleteDemandResult(true, result.getMsg());
                                        } else if (result.getCode() == 1) {
                                            getmMvpView().onGetDeleteDemandResult(false, result.getMsg());
                                        } else {
                                            getmMvpView().onGetDeleteDemandResult(false, result.getMsg());
                                        }
                                    } else {
                                        // A null body goes to onRequestFailure instead of the
                                        // delete callback, so in that case the view gets no true
                                        // or false outcome.
                                        getmMvpView().onRequestFailure("请求出错了~");
                                    }
                                }
                            }
                        }) {});
    }
}
