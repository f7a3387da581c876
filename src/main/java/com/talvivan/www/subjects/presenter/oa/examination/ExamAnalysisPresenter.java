/*
 * Fetches the parsed results for one exam task and hands them to a plain IView. GetAnalysisInfo
 * posts userid, a service name and the task id to the exam endpoint and expects a CustomApiResult
 * envelope. Errors are sorted by exact message text into network, login and other failures.
 */
package com.talvivan.www.subjects.presenter.oa.examination;

import android.util.Log;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.examination.GetParsingData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ExamAnalysisPresenter extends ABasePresenter<IView> {
    public void GetAnalysisInfo(String tid) {
        HttpParams params = new HttpParams();
        // The user id is read from the view before sending, so the view must be attached. The key
        // is "userid", not the "user_id" used by the anti-collision calls.
        params.put("userid", getmMvpView().getUserId_2());
        params.put("service", "Mobile_Mytask.Parsing");
        params.put("tid", tid);
        LogUtil.error("考试系统首页数据", "json===" + params.toString());
        EasyHttp.post("http://exam.api.example/testexam/").params(params).execute(
                new CallBackProxy<CustomApiResult<GetParsingData>, GetParsingData>(new ProgressDialogCallBack<GetParsingData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        Log.e("考试系统首页数据", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.toString());
                        }
                    }

                    @Override
                    public void onSuccess(GetParsingData result) {
                        // No code field is inspected: any non-null payload goes to the view whole,
                        // and only a null payload counts as a failure.
                        if (result != null) {
                            getmMvpView().onRequestSuccess(result);
                        } else {
                            getmMvpView().onRequestFailure("暂无数据");
                        }
                    }
                }) {
                });
    }
}
