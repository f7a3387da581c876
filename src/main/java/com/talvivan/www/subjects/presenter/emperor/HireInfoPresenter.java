/*
 * Loads one hire record for a plain IView. Each request posts the user's id and token, the hire id
 * and a ruid, and the caller can replace the server service name through otherService. The error
 * path sends the two login-state messages to onLoginFailure rather than onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.emperor;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetHireInfoRecordData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

public class HireInfoPresenter extends ABasePresenter<IView> {
    /**
     * Starts as an empty string, not null, and is sent as it stands on every request.
     */
    private String ruid = "";//权限用
    /**
     * Both null and empty fall back to the default service in onGetHireInfo.
     */
    private String otherService = "";//不为空时替代默认的service

    public String getRuid() {
        return ruid;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }

    public String getOtherService() {
        return otherService;
    }

    public void setOtherService(String otherService) {
        this.otherService = otherService;
    }

    public void onGetHireInfo(String hireId) {//获取雇佣详情
        SafeHttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", hireId);
        httpParams.put("ruid", ruid);
        String mService;
        // With otherService left at "", the service is Work.HireRecordInfo; after
        // setOtherService("A.B") it becomes A.B.
        if (TextUtils.isEmpty(otherService)){
           mService="Work.HireRecordInfo";
        }else {
            mService=otherService;
        }
        LogUtil.error("获取雇佣详情", "httpParams" + httpParams.toString() + "||" + mService + "||" + otherService);
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", mService)
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetHireInfoRecordData>, GetHireInfoRecordData>(new ProgressDialogCallBack<GetHireInfoRecordData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // This log runs before the attach check, so errors are recorded even when
                        // no view is there to receive them.
                        Log.e("获取雇佣详情", "e==" + e.getMessage());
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
                    public void onSuccess(GetHireInfoRecordData result) {
                        if (isViewAttached()) {
                            if (null != result) {
                                LogUtil.error("获取雇佣详情", "result==" + new Gson().toJson(result));
                                // Code 0 hands the record's info to the view; any other code
                                // forwards the server msg as a failure.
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
                }) {});
    }
}
