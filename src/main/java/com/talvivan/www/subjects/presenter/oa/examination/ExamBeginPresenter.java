/*
 * Drives one exam sitting in two steps against the exam endpoint: ExamBeginInfo loads the exam for
 * a task id, and ExamMarkingInfo submits the view's answers for that task and returns the marked
 * result. Both post userid, a service name and tid, parse a CustomApiResult envelope, and report
 * to the IExamBeginView from the base presenter. The callbacks check that the view is still
 * attached before touching it, so a reply that arrives after the view has gone is dropped. The
 * request itself still reads the view when it is built.
 */
package com.talvivan.www.subjects.presenter.oa.examination;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.examination.GetExamMarkingData;
import com.talvivan.www.subjects.apiresult.oa.examination.GetResultExamData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.examination.IExamBeginView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ExamBeginPresenter extends ABasePresenter<IExamBeginView> {
    /**
     * Shares its service name with StudyPresenter's request but sends no type field. Any non-null
     * payload goes to onRequestSuccess with no code check.
     */
    public void ExamBeginInfo(String tid) {
        HttpParams params = new HttpParams();
        params.put("userid", getmMvpView().getUserId_2());
        params.put("service", "Mytask.Exam");
        params.put("tid", tid);
        LogUtil.error("考试系统开始考试", "json===" + params.toString());
        EasyHttp.post("http://exam.api.example/testexam/").params(params).execute(
                new CallBackProxy<CustomApiResult<GetExamMarkingData>, GetExamMarkingData>(
                        new ProgressDialogCallBack<GetExamMarkingData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                Log.e("考试系统开始考试", "e==" + e.getMessage());
                                // The attachment check wraps the whole routing, so once the view
                                // has detached, not even a login message is forwarded.
                                if (isViewAttached()) {
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    } else {
                                        getmMvpView().onRequestFailure(e.toString());
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(GetExamMarkingData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("考试系统首页数据", "result==" + new Gson().toJson(result));
                                        getmMvpView().onRequestSuccess(result);
                                    } else {
                                        getmMvpView().onRequestFailure("请求出错了~");
                                    }
                                }
                            }
                        }) {
                });
    }

    /**
     * The answers are taken from the view at the moment of the call, so they must be collected
     * before this is invoked. Whatever getanswers() returns is sent as the answers field.
     */
    public void ExamMarkingInfo(String tid) {
        HttpParams params = new HttpParams();
        params.put("userid", getmMvpView().getUserId_2());
        params.put("service", "Mobile_Mytask.ExamMarking");
        params.put("tid", tid);
        params.put("answers", getmMvpView().getanswers());
        LogUtil.error("考试系统提交考试", "json===" + params.toString());
        EasyHttp.post("http://exam.api.example/testexam/").params(params).execute(
                new CallBackProxy<CustomApiResult<GetResultExamData>, GetResultExamData>(
                        new ProgressDialogCallBack<GetResultExamData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                Log.e("考试系统提交考试", "e==" + e.getMessage());
                                if (isViewAttached()) {
                                    // Errors still use the generic onRequestFailure and
                                    // onLoginFailure, while a completed reply uses the
                                    // marking-specific callbacks below. The view therefore needs
                                    // both paths to handle a submission.
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    } else {
                                        getmMvpView().onRequestFailure(e.toString());
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(GetResultExamData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("考试系统提交考试", "result==" + new Gson().toJson(result));
                                        // A non-null marked result goes to
                                        // ongetSuccessExamMarking, and a null one goes to
                                        // ongetFailureExamMarking with a fixed text.
                                        getmMvpView().ongetSuccessExamMarking(result);
                                    } else {
                                        getmMvpView().ongetFailureExamMarking("请求出错了~");
                                    }
                                }
                            }
                        }) {
                });
    }
}
