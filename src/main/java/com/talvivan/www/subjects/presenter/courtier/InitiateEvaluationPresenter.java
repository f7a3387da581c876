/*
 * Submits an evaluation for a hire and turns the reply into success or failure calls on the view.
 * The evaluation text and score are read from the view at call time and posted with the user's id
 * and token. A CallBackProxy parses the reply as a CustomApiResult envelope, while
 * ProgressDialogCallBack drives the inherited progress dialog.
 */
package com.talvivan.www.subjects.presenter.courtier;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.application.MyApplication;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.model.couritier.GetInitiateEvaluationData;
import com.talvivan.www.subjects.ui.view.couritier.IinitiateEvaluationView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class InitiateEvaluationPresenter extends ABasePresenter<IinitiateEvaluationView> {
    public void OnSubmitEvaluat(String hire_id) {
        // only log whether a token is present, never its value
        LogUtil.error(MyApplication.TAG, "==发起评价=添加==OnSubmitEvaluat===getUserToken=>" + (getmMvpView().getUserToken() != null));
        LogUtil.error(MyApplication.TAG, "==发起评价=添加==OnSubmitEvaluat====>" + getmMvpView().getEvaluat_content()
                + "==StateInt==>" + getmMvpView().getEvaluatStateInt()
        );
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", hire_id);
        // Content and score are whatever the view holds at the moment of the call; the score comes
        // from getEvaluatStateInt.
        httpParams.put("content", getmMvpView().getEvaluat_content());
        httpParams.put("score", getmMvpView().getEvaluatStateInt());
        LogUtil.error(MyApplication.TAG, "==发起评价==添加=json===user_id=" + getmMvpView().getUserId_2()
                + ",hire_id=" + hire_id + ",content=" + getmMvpView().getEvaluat_content()
                + ",score=" + getmMvpView().getEvaluatStateInt());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "HireEvaluate.AddEvaluate")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetInitiateEvaluationData>, GetInitiateEvaluationData>
                        (new ProgressDialogCallBack<GetInitiateEvaluationData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                LogUtil.error(MyApplication.TAG, "==发起评价===添加=e==" + e.getMessage());
                                // Login-related messages get no special route here: apart from the
                                // unresolved-host case, every error text goes to onRequestFailure
                                // unchanged.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else {
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetInitiateEvaluationData result) {
                                if (result != null) {
                                    LogUtil.error(MyApplication.TAG, "==发起评价===添加===result==" + result.toString());
                                    // On code 0 the view receives the server's message, not the
                                    // decoded data. Other codes show the server's message as a
                                    // failure, and a null body gets the generic error text.
                                    if (result.getCode() == 0) {
                                        getmMvpView().onRequestSuccess(result.getMsg());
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
