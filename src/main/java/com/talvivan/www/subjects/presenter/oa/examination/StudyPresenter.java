/*
 * Requests the study material for one exam task and gives it to a plain IView. GetStudyInfo posts
 * the same service name as ExamBeginPresenter's exam request, with userid and tid. It differs from
 * that request only by the added type of "2".
 */
package com.talvivan.www.subjects.presenter.oa.examination;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.examination.GetStudyData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class StudyPresenter extends ABasePresenter<IView> {

    /**
     * userid is read from the view when the request is built, so the view must be attached before
     * this is called.
     */
    public void GetStudyInfo(String tid) {
        HttpParams params = new HttpParams();
        params.put("userid", getmMvpView().getUserId_2());
        params.put("service", "Mytask.Exam");
        params.put("tid", tid);
        params.put("type", "2");
        LogUtil.error("考试系统学习视频", "json===" + params.toString());
        EasyHttp.post("http://exam.api.example/testexam/").params(params).execute(
                new CallBackProxy<CustomApiResult<GetStudyData>, GetStudyData>(
                        new ProgressDialogCallBack<GetStudyData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                Log.e("考试系统学习视频", "e==" + e.getMessage());
                                // Error routing matches the other exam presenters: exact text
                                // matches choose the network prompt or onLoginFailure, and
                                // anything else shows e.toString().
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().onRequestFailure(e.toString());
                                }
                            }

                            @Override
                            public void onSuccess(GetStudyData result) {
                                // The payload's code is not checked. Any non-null result passes
                                // its getInfo() to the view, and only a null payload is reported
                                // as a failure.
                                if (result != null) {
                                    LogUtil.error("考试系统学习视频", "result==" + new Gson().toJson(result));
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }) {
                });
    }
}
