/*
 * Loads and saves the list of daily work types for one hire. onGetWorkType posts
 * Work.DailyWorkTypeList with type fixed to 1 and hands the returned info to getWorkTypeSuccess.
 * onEditWorkType posts Work.EditDailyWorkTypeList with the type_json_data string the view supplies
 * and reports a plain message. Both read user id, token and hire_id from the attached view, log a
 * copy of their parameters, show a progress dialog and ignore callbacks once the view is detached.
 * Login messages go to onLoginFailure in both; other failures go to getWorkTypeFailure when
 * loading and onRequestFailure when saving.
 */
package com.talvivan.www.subjects.presenter.emperor;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.WorkTypeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.emperor.IClassificationView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 日常性工作分类
 */
public class ClassificationPresenter extends ABasePresenter<IClassificationView> {
    /**
     * 获取工作分类列表
     */
    public void onGetWorkType() {
        // Takes no arguments: hire_id as well as the credentials come from the view, which must be
        // attached when this runs.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", getmMvpView().gethire_id());
        // type is always the string 1 for the list request; the edit request sends no type at all.
        httpParams.put("type", "1");
        // 日志中不输出 token
        HttpParams logParams = new HttpParams();
        // The token is removed from the copy after it is filled; removing it from httpParams
        // instead would drop the token from the posted request.
        logParams.put(httpParams);
        logParams.remove("token");
        LogUtil.error("获取日常性工作分类列表", "httpParams" + logParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params(httpParams)
                .params("service", "Work.DailyWorkTypeList")
                .execute(new CallBackProxy<CustomApiResult<WorkTypeData>, WorkTypeData>(new ProgressDialogCallBack<WorkTypeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Here the base callback's error handling runs only while the view is
                        // attached, so it is skipped after detachment.
                        if (isViewAttached()) {
                            super.onError(e);
                            Log.e("获取日常性工作分类列表", "e==" + e.getMessage());
                            // Load failures are reported through the list-specific
                            // getWorkTypeFailure rather than onRequestFailure; only the two login
                            // messages go to onLoginFailure.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().getWorkTypeFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().getWorkTypeFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(WorkTypeData result) {
                        //获取返回数据
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取日常性工作分类列表", new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // On code 0 only the info payload is passed on; for example a
                                    // non-zero code with msg X calls getWorkTypeFailure(X).
                                    getmMvpView().getWorkTypeSuccess(result.getInfo());
                                } else {
                                    getmMvpView().getWorkTypeFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().getWorkTypeFailure("请求出错了~");
                            }
                        }

                    }
                }) {});
    }

    /**
     * 获取修改日常性工作分类
     */
    public void onEditWorkType() {
        // Same credentials and hire_id as the load request, also read from the attached view; no
        // type is sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", getmMvpView().gethire_id());
        // The whole type list travels as one JSON string from gettype_json_data, which this method
        // neither builds nor checks.
        httpParams.put("type_json_data", getmMvpView().gettype_json_data());
        // 日志中不输出 token
        HttpParams logParams = new HttpParams();
        logParams.put(httpParams);
        logParams.remove("token");
        LogUtil.error("获取修改日常性工作分类", "httpParams" + logParams.toString());
        // Posts to the same endpoint as the list request; only the service name and the fourth
        // parameter differ.
        EasyHttp.post("/courtiers/Public/api/")
                .params(httpParams)
                .params("service", "Work.EditDailyWorkTypeList")
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // As in the load request, the base callback's error handling runs only
                            // while the view is attached.
                            super.onError(e);
                            Log.e("获取修改日常性工作分类", "e==" + e.getMessage());
                            // Only the two login messages report through onLoginFailure; network
                            // and other errors go to onRequestFailure.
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
                        //获取返回数据
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取修改日常性工作分类", new Gson().toJson(result));
                                // Code 0 shows the server's msg as success. Any other code, or a
                                // null body, goes to onRequestFailure.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }
                }) {});
    }
}
