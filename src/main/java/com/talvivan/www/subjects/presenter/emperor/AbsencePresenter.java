/*
 * Requests one hire's leave records for a start/end time range and reports the outcome to the
 * attached view. The request combines the view's user id and token, the caller's hire id and
 * times, and a ruid taken from the grant function when one is set. It posts to the shared API
 * path, with the service name selecting the leave-list call, and shows the progress dialog while
 * the request runs. Errors and non-zero result codes reach onRequestFailure, and code 0 passes the
 * info to onRequestSuccess.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetLeaveRecordData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.IView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 请假记录presenter
 */
public class AbsencePresenter extends ABasePresenter<IView> {
    /**
     * Optional grant; it only affects the ruid parameter, which is sent as null while this is
     * unset.
     */
    GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * 获取请假列表
     * @param startTime  开始时间
     * @param endTime   结束时间
     */
    public void GetLeaveRecord(String hire_id,String startTime,String endTime){
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id",hire_id);
        httpParams.put("start_time",startTime);
        httpParams.put("end_time",endTime);
        // setGrantFunction must run before GetLeaveRecord for ruid to carry a value; otherwise
        // null is put.
        httpParams.put("ruid",grantFunction ==null ?null: grantFunction.getRuid());
        LogUtil.error("请假列表","json==="+httpParams.toString());
        // CallBackProxy unwraps the CustomApiResult envelope into GetLeaveRecordData; the trailing
        // empty body makes an anonymous subclass so the generic type is kept at runtime.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.LeaveList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetLeaveRecordData>, GetLeaveRecordData>(new ProgressDialogCallBack<GetLeaveRecordData>(mProgressDialog) {
                    @Override
                    public void onError(final ApiException e) {
                        // Lets the progress dialog callback do its own error handling before the
                        // view is told.
                        super.onError(e);
                        LogUtil.error("请假列表","e=="+e.getMessage());
                        if (isViewAttached()){
                            // The domain-resolution message is swapped for a check-network prompt;
                            // any other message reaches the view unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetLeaveRecordData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("请假列表","result=="+new Gson().toJson(result));
                                // Code 0 is success; any other code forwards the server's msg as
                                // the failure text.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }

                            } else {
                                // A null result still produces a failure callback with a generic
                                // message, so the view always hears back while attached.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }

                }) {});
    }

}
