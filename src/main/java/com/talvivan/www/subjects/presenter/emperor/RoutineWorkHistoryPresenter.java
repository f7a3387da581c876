/*
 * Loads a view's routine-work history and its list of work categories from the shared work API.
 * Both methods read the user id, token and hire id from the attached view, post one service each,
 * and route the parsed reply back to the view. Code 0 passes getInfo() on, while other codes and
 * null results pass a failure message. Error messages that exactly match an expired or missing
 * login are sent to onLoginFailure instead of the normal failure callback.
 */
package com.talvivan.www.subjects.presenter.emperor;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.RoutineWorkData;
import com.talvivan.www.subjects.apiresult.emperor.WorkTypeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.emperor.IRoutineWorkHistoryView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * The methods call getmMvpView() while building parameters, so a view is expected to be attached
 * at call time.
 */
public class RoutineWorkHistoryPresenter extends ABasePresenter<IRoutineWorkHistoryView> {
    public void onGetWorkInfo() {
        // The date range and work-type filter come from the view when this method is called, so
        // new filter values take effect only on the next call.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", getmMvpView().gethire_id());
        httpParams.put("start_time", getmMvpView().getstarttime());
        httpParams.put("end_time", getmMvpView().getendtime());
        httpParams.put("work_type", getmMvpView().getwork_type());
        LogUtil.error("获取日常性报告历史列表", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params(httpParams)
                .params("service", "Work.HistoryDailyWorkList")
                .execute(new CallBackProxy<CustomApiResult<RoutineWorkData>, RoutineWorkData>(new SimpleCallBack<RoutineWorkData>() {
                    // Errors are logged with Android Log and sorted into three cases. The resolver
                    // failure becomes a network prompt, the two login messages go to
                    // onLoginFailure, and anything else goes to onRequestFailure unchanged.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            Log.e("获取日常性报告历史列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }
                    
                    @Override
                    public void onSuccess(RoutineWorkData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取日常性报告历史列表", new Gson().toJson(result));
                                // For example, code 0 hands getInfo() to onRequestSuccess, while
                                // code 2 with msg Y calls onRequestFailure(Y).
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null result is reported with a generic error text.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {

                });
    }

    /**获取日常性工作分类列表*/
    public void onGetWorkType() {
        // The category list depends only on user, token and hire id; none of the history filters
        // are sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", getmMvpView().gethire_id());
        LogUtil.error("获取日常性工作分类列表", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params(httpParams)
                .params("service", "Work.DailyWorkTypeList")
                .execute(new CallBackProxy<CustomApiResult<WorkTypeData>, WorkTypeData>(new SimpleCallBack<WorkTypeData>() {
                    // The mapping is the same as in onGetWorkInfo, except that non-login failures
                    // go to getWorkTypeFailure. This keeps them apart from history-list failures.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            Log.e("获取日常性工作分类列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().getWorkTypeFailure("请检查网络!");
                            } else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else {
                                getmMvpView().getWorkTypeFailure(e.getMessage());
                            }
                        }
                    }
                    
                    @Override
                    public void onSuccess(WorkTypeData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取日常性工作分类列表", new Gson().toJson(result));
                                // On code 0, getInfo() goes to getWorkTypeSuccess; any other code,
                                // or a null result, goes to getWorkTypeFailure.
                                if (result.getCode() == 0) {
                                    getmMvpView().getWorkTypeSuccess(result.getInfo());
                                } else {
                                    getmMvpView().getWorkTypeFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().getWorkTypeFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                    
                });
    }
}
