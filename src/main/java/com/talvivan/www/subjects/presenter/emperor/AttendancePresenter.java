/*
 * Drives the attendance screen with two requests to the same endpoint and no progress dialog: one
 * fetches the attendance record of a hire for a given time (Work.AttendanceRecord), the other
 * signs that hire in (Work.SignIn). Both build their parameters from the view's user id and token,
 * the caller's hire_id and the ruid of the GrantFunction stored through setGrantFunction. Their
 * error handlers share one mapping: the resolution-failure message becomes a network hint, the two
 * login messages go to onLoginFailure, and anything else is shown as given. Success differs: the
 * record goes to onRequestSuccess, while sign-in reports a flag through onGetSigninResult.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.manage.attendance.AttendanceRecordData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IAttendanceView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 员工考勤
 */
public class AttendancePresenter extends ABasePresenter<IAttendanceView> {
    /**
     * Shared by both requests; if it is never set, each of them sends a null ruid.
     */
    GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * time is passed through unchanged, so its format is whatever the service accepts; the view
     * must be attached here because user id and token are read from it.
     */
    public void onGetAttendance(String hire_id, String time) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", hire_id);
        httpParams.put("time", time);
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("考勤记录", httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.AttendanceRecord")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<AttendanceRecordData>, AttendanceRecordData>(new SimpleCallBack<AttendanceRecordData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Logging comes before the attachment check, so errors are logged even
                        // when no view will be notified.
                        LogUtil.error("考勤记录", "e==" + e.getMessage());
                        if (isViewAttached()) {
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
                    public void onSuccess(AttendanceRecordData result) {
                        //获取返回数据
                        LogUtil.error("考勤记录", new Gson().toJson(result));
                        // The result was logged above even if it is null or the view is detached;
                        // only the view notification depends on this check.
                        if (isViewAttached()) {
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    // On code 0 only the info payload reaches the view; a non-zero
                                    // code passes msg to onRequestFailure instead.
                                    getmMvpView().onRequestSuccess(result.getInfo());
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

    /**
     * Takes the same parameters as onGetAttendance except time, and posts them to Work.SignIn.
     */
    public void onGetSignIn(String hire_id) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", hire_id);
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("签到", httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.SignIn")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("签到", "e==" + e.getMessage());
                        if (isViewAttached()) {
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
                        LogUtil.error("签到", new Gson().toJson(result));
                        if (isViewAttached()) {
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    // Every returned body, including a null one, is reported
                                    // through onGetSigninResult with a success flag; only errors
                                    // from onError use onRequestFailure or onLoginFailure.
                                    getmMvpView().onGetSigninResult(true, result.getMsg());
                                } else {
                                    getmMvpView().onGetSigninResult(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().onGetSigninResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {});
    }
}
