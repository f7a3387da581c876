/*
 * Drives the leave-record screen through ILeaveRecordView: it lists a hire's leave records in a
 * time range, cancels one leave and applies for a new one. Each call reads the user id and token
 * from the view and adds the ruid from grantFunction, which is null while none is set. It then
 * logs the service name and posts SafeHttpParams to the shared API path. The callbacks return
 * early when isViewAttached() is false; otherwise a server code of 0 becomes a success call.
 * Cancel and apply report server replies through boolean result methods, while transport errors
 * still go to onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetLeaveRecordData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.ILeaveRecordView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class LeaveRecordPresenter extends ABasePresenter<ILeaveRecordView> {

    /**
     * Read each time a request is built, so setting it affects only calls made after the change.
     */
    GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * Fetches the leave records for hire_id that fall between start_time and end_time (seconds;
     * all of them while both are null). With code 0, the result's info goes to onRequestSuccess.
     */
    public void onGetLeaveRecord(String hire_id, String start_time, String end_time) {
        // The view must be attached when this runs, since its user id and token getters are called
        // without a check.
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("hire_id",hire_id);
        httpParams.put("start_time",start_time);
        httpParams.put("end_time",end_time);
        httpParams.put("ruid",grantFunction == null?null:grantFunction.getRuid());
        // the params hold the session token, so only the request is logged
        LogUtil.error("获取辞职列表","httpParams service==Work.LeaveList hire_id=="+hire_id);

        // CallBackProxy unwraps CustomApiResult<GetLeaveRecordData> and passes the inner data to
        // onSuccess; the trailing {} keeps those type arguments readable at run time through the
        // anonymous subclass.
        EasyHttp.post("/courtiers/Public/api/").params("service","Work.LeaveList").params(httpParams).execute(new CallBackProxy<CustomApiResult<GetLeaveRecordData>, GetLeaveRecordData>(new ProgressDialogCallBack<GetLeaveRecordData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // The attached check comes before the log, so errors that arrive after the view
                // has detached are not logged.
                if(!isViewAttached()){
                    return;
                }
                LogUtil.error("获取辞职列表","e=="+e.getMessage());
                // The exact "cannot resolve this domain" message becomes a check-the-network
                // prompt; any other message is shown unchanged.
                if(e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                }else{
                    getmMvpView().onRequestFailure(e.getMessage());
                }

            }

            @Override
            public void onSuccess(GetLeaveRecordData result) {
                if(!isViewAttached()){
                    return;
                }
                if (result != null) {
                    LogUtil.error("获取辞职列表","result=="+new Gson().toJson(result));
                    // Code 0 passes the record info to the view. A non-zero code shows the
                    // server's msg, and a null result shows the generic error text.
                    if (result.getCode()==0) {
                        getmMvpView().onRequestSuccess(result.getInfo());

                    }else {
                        getmMvpView().onRequestFailure(result.getMsg());
                    }
                }else{
                    getmMvpView().onRequestFailure("请求出错了~");
                }
            }
        }){});
    }

    /**
     * Cancels the leave with this id. Server replies go to onGetCancelResult, which gets true only
     * for code 0; transport errors go to onRequestFailure instead.
     */
    public void onGetCancelLeave(String id) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("id",id);
        httpParams.put("ruid",grantFunction == null?null:grantFunction.getRuid());

        // the params hold the session token, so only the request is logged
        LogUtil.error("获取取消请假","httpParams service==Work.CancelLeave id=="+id);

        EasyHttp.post("/courtiers/Public/api/").params("service","Work.CancelLeave").params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // The parent handling runs before the attached check, so it is not skipped when
                // the view is gone.
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                LogUtil.error("获取取消请假","e=="+e.getMessage());
                if(e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                }else{
                    getmMvpView().onRequestFailure(e.getMessage());
                }

            }

            @Override
            public void onSuccess(CommonSimpleData result) {

                if (!isViewAttached()) {
                    return;
                }
                if (result != null) {
                    LogUtil.error("获取取消请假","result=="+new Gson().toJson(result));
                    if (result.getCode()==0) {
                        getmMvpView().onGetCancelResult(true, result.getMsg());
                    }else {
                        getmMvpView().onGetCancelResult(false, result.getMsg());
                    }
                } else {
                    getmMvpView().onGetCancelResult(false, "请求出错了~");
                }
            }
        }) {
        });
    }

    /**
     * Applies for leave under hire_id, with the reason, reason type and times read from the view
     * plus the ruid; the server's answer goes to onGetReApplyResult.
     */
    public void onGetApplyLeave(String hire_id) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("hire_id",hire_id);
        httpParams.put("reason",getmMvpView().getreason());
        httpParams.put("reason_type",getmMvpView().getreason_type());
        httpParams.put("start_time",getmMvpView().getstart_time());
        httpParams.put("end_time",getmMvpView().getend_time());
        httpParams.put("ruid",grantFunction == null?null:grantFunction.getRuid());


        // the params hold the session token, so only the request is logged
        LogUtil.error("获取申请请假","httpParams service==Work.Leave hire_id=="+hire_id);

        EasyHttp.post("/courtiers/Public/api/").params("service","Work.Leave").params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                if (!isViewAttached()) {
                    return;
                }
                LogUtil.error("获取申请请假","e=="+e.getMessage());
                if(e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                }else{
                    getmMvpView().onRequestFailure(e.getMessage());
                }

            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (!isViewAttached()) {
                    return;
                }
                // For example, code 0 with a msg gives onGetReApplyResult(true, msg), code 2 gives
                // (false, msg), and a null result gives (false, generic error text).
                if (result != null) {
                    LogUtil.error("获取申请请假","result=="+new Gson().toJson(result));
                    if (result.getCode()==0) {
                        getmMvpView().onGetReApplyResult(true, result.getMsg());
                    }else {
                        getmMvpView().onGetReApplyResult(false, result.getMsg());
                    }
                } else {
                    getmMvpView().onGetReApplyResult(false, "请求出错了~");
                }
            }
        }) {
        });
    }
}
