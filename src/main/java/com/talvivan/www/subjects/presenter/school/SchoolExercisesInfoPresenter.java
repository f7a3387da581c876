/*
 * Requests the details of one exercise by id through a POST to the courses endpoint and hands the
 * result to a generic IView. The single public method adds the view's token and user id, logs
 * everything except the token, and has CallBackProxy unwrap the response into GetExerciesData.
 * Results are delivered only while the view is attached. Code 0 maps to onRequestSuccess, and
 * every other outcome maps to onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.school;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.school.GetExerciesData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class SchoolExercisesInfoPresenter extends ABasePresenter<IView> {

    /**
     * 获取经验课练习题详情
     */
    public void getHomeData(String id) {
        // The view getters run before any attached check, so call this only while a view is in
        // place.
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("id", id);
        params.put("service", "Exercises.GetExercises");
        LogUtil.error("获取经验课练习题详情", "json===" + withoutToken(params));
        // SimpleCallBack means no progress dialog appears. The empty anonymous subclass keeps the
        // type arguments readable.
        EasyHttp.post("/api/Public/courses/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetExerciesData>, GetExerciesData>(new SimpleCallBack<GetExerciesData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取经验课练习题详情", "e==" + e.getMessage());
                            // The resolver error is replaced with a short network hint, and other
                            // errors keep their message.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }

                        }

                    }

                    @Override
                    public void onSuccess(GetExerciesData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课练习题详情", "result==" + new Gson().toJson(result));
                                // Only code 0 counts as success: info goes to the view, otherwise
                                // msg does.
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

    /**
     * 请求参数的日志文本，不含 token
     */
    private static String withoutToken(HttpParams params) {
        // Strips token from a fresh HttpParams for logging and leaves the request's own params as
        // they were.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        return logParams.toString();
    }


}
