/*
 * Sends three leave requests for the attached ILeaveInfoView: cancel, apply and fetch details.
 * Each is a POST to the same API path, with the service chosen by a service parameter. Each method
 * reads the user id and token from the view, builds the parameters and logs the call. It then
 * hands EasyHttp a proxy callback that unwraps CustomApiResult and shows progress through
 * mProgressDialog. The callbacks check that the view still exists, then turn a server code of 0
 * into a success call, and anything else (a null result or a transport error) into a failure call.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetLeaveData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.ILeaveInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class LeaveInfoPresenter extends ABasePresenter<ILeaveInfoView> {
    /**
     * Optional grant context that supplies the ruid for a cancel; while it is null, the cancel
     * sends null as ruid.
     */
    GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * Cancels the leave with this id. The view must be attached when this is called, because its
     * user id and token getters are read without a check. The outcome goes to onRequestSuccess or
     * onRequestFailure with the server's msg.
     */
    public void onGetCancelLeave(String id){
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("id",id);
         httpParams.put("ruid",grantFunction == null?null:grantFunction.getRuid());

        // the params hold the session token, so only the request is logged
        LogUtil.error("获取取消请假","httpParams service==Work.CancelLeave id=="+id);

        // The empty body {} after the proxy makes an anonymous subclass, so the type arguments
        // CustomApiResult<CommonSimpleData> stay in its generic superclass, where they can be read
        // at run time to parse the reply.
        EasyHttp.post("/courtiers/Public/api/").params("service","Work.CancelLeave").params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // The parent handler runs before the view check, so it still runs when the view
                // has gone away.
                super.onError(e);
                LogUtil.error("获取取消请假","e=="+e.getMessage());
                // The reply can arrive after the view is detached; returning here avoids calling
                // into a view that is no longer there.
                if (getmMvpView() == null) {
                    return;
                }
                // An error whose message is exactly the "cannot resolve this domain" text is shown
                // as "please check the network!"; any other message is passed on as it is.
                if(e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                }else{
                    getmMvpView().onRequestFailure(e.getMessage());
                }


            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (getmMvpView() == null) {
                    return;
                }
                // A null result shows the generic "request went wrong" text; otherwise code 0 is a
                // success with the server's msg, and any other code, such as 1, shows that msg as
                // a failure.
                if (result != null) {
                    LogUtil.error("获取取消请假","result=="+new Gson().toJson(result));
                    if (result.getCode()==0) {
                        getmMvpView().onRequestSuccess(result.getMsg());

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
     * Applies for leave under hire_id, taking the reason, reason type and start and end times from
     * the view. Unlike cancel, it builds plain HttpParams and sends no ruid.
     */
    public void onGetApplyLeave(String hire_id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("hire_id",hire_id);
        httpParams.put("reason",getmMvpView().getreason());
        httpParams.put("reason_type",getmMvpView().getreason_type());
        httpParams.put("start_time",getmMvpView().getstart_time());
        httpParams.put("end_time",getmMvpView().getend_time());

        // the params hold the session token, so only the request is logged
        LogUtil.error("获取申请请假","httpParams service==Work.Leave hire_id=="+hire_id);

        EasyHttp.post("/courtiers/Public/api/").params("service","Work.Leave").params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtil.error("获取申请请假","e=="+e.getMessage());
                if (getmMvpView() == null) {
                    return;
                }
                if(e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                }else{
                    getmMvpView().onRequestFailure(e.getMessage());
                }

            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (getmMvpView() == null) {
                    return;
                }
                if (result != null) {
                    LogUtil.error("获取申请请假","result=="+new Gson().toJson(result));
                    // Both outcomes go to onGetReApplyResult: true with the msg for code 0, and
                    // false with the msg for any other code. A null result gives false with the
                    // generic error text.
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

    /**
     * Loads the details of one leave by id; on code 0 the result's info is handed to
     * onGetSuccessLeaveInfo.
     */
    public void GetLeaveInfo(String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token",getmMvpView().getUserToken());
        httpParams.put("id",id);
        // the params hold the session token, so only the request is logged
        LogUtil.error("获取请假详情","httpParams service==Work.LeaveInfo id=="+id);

        EasyHttp.post("/courtiers/Public/api/").params("service","Work.LeaveInfo").params(httpParams).execute(new CallBackProxy<CustomApiResult<GetLeaveData>, GetLeaveData>(new ProgressDialogCallBack<GetLeaveData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtil.error("获取请假详情","e=="+e.getMessage());
                if (getmMvpView() == null) {
                    return;
                }
                // Only the unresolved-domain case goes to onRequestFailure. All other transport
                // errors go to onGetFailureLeaveInfo, the same method used for a non-zero code or
                // a null result.
                if(e.getMessage().equals("无法解析该域名")) {
                    getmMvpView().onRequestFailure("请检查网络!");
                }else{
                    getmMvpView().onGetFailureLeaveInfo(e.getMessage());
                }

            }

            @Override
            public void onSuccess(GetLeaveData result) {
                if (getmMvpView() == null) {
                    return;
                }
                if (result != null) {
                    LogUtil.error("获取请假详情","result=="+new Gson().toJson(result));
                    if (result.getCode()==0) {
                        getmMvpView().onGetSuccessLeaveInfo(result.getInfo());
                    }else {
                        getmMvpView().onGetFailureLeaveInfo(result.getMsg());
                    }
                } else {
                    getmMvpView().onGetFailureLeaveInfo("请求出错了~");
                }
            }
        }) {
        });
    }

}
