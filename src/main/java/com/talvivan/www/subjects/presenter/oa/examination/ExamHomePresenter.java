/*
 * Loads one page of the user's exam tasks for the IExamHomeView. GetExamHome posts userid, state
 * and where from the view, plus the page number and a fixed limit, to the exam endpoint. It parses
 * a CustomApiResult envelope, then checks the payload's own code: 0 passes getInfo() to the view,
 * and any other value passes getMsg() as a failure. Transport errors are sorted by exact message
 * text into network, login and other cases.
 */
package com.talvivan.www.subjects.presenter.oa.examination;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.examination.GetMyTaskData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.examination.IExamHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ExamHomePresenter extends ABasePresenter<IExamHomeView> {
    /**
     * page is sent as decimal text, so page 2 becomes "2", alongside a limit fixed at "10". The
     * state and where filters are read from the view at call time, so the view must be attached.
     */
    public void GetExamHome(int page) {
        HttpParams params = new HttpParams();
        params.put("userid", getmMvpView().getUserId_2());
        params.put("service", "Mytask.Mytask");
        params.put("state", getmMvpView().getstate());
        params.put("where", getmMvpView().getwhere());
        params.put("page", page + "");
        params.put("limit", "10");
        LogUtil.error("考试系统首页数据", "json===" + params.toString());
        EasyHttp.post("http://exam.api.example/testexam/").params(params).execute(
                new CallBackProxy<CustomApiResult<GetMyTaskData>, GetMyTaskData>(
                        new ProgressDialogCallBack<GetMyTaskData>(mProgressDialog) {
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
                            public void onSuccess(GetMyTaskData result) {
                                if (result != null) {
                                    LogUtil.error("考试系统首页数据", "result==" + new Gson().toJson(result));
                                    if (result.getCode() == 0) {
                                        getmMvpView().onRequestSuccess(result.getInfo());
                                    } else {
                                        getmMvpView().onRequestFailure(result.getMsg());
                                    }
                                } else {
                                    // A null payload is reported with a fixed message instead of
                                    // being treated as an empty page.
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }) {
                });
    }
}
