/*
 * Sends a leave request for one hire to the Work.Leave service and reports the outcome to the
 * attached IApplyLeaveView. onGetApplyLeave reads the user id, token, reason, reason type and
 * start and end times from the view at call time. It adds the ruid of the stored GrantFunction and
 * posts the request with a progress dialog. Once the view is detached the callback drops the
 * result. Otherwise server code 0 goes to onRequestSuccess and every other outcome goes to
 * onRequestFailure.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IApplyLeaveView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 请假申请
 */
public class ApplyLeavePresenter extends ABasePresenter<IApplyLeaveView> {
    /**
     * Optional: when it is null the ruid parameter is given null, so setGrantFunction must run
     * before onGetApplyLeave for a ruid to be sent.
     */
    GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * The view must be attached when this is called, since every parameter except hire_id is read
     * from getmMvpView() before the request starts.
     */
    public void onGetApplyLeave(final String hire_id) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", hire_id);
        httpParams.put("reason", getmMvpView().getreason());
        httpParams.put("reason_type", getmMvpView().getreason_type());
        httpParams.put("start_time", getmMvpView().getstart_time());
        httpParams.put("end_time", getmMvpView().getend_time());
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取申请请假", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.Leave")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The base callback's error handling runs before the attachment check, so
                        // it still happens after the view is gone.
                        super.onError(e);
                        if (!isViewAttached()) return;
                        LogUtil.error("获取申请请假", "e==" + e.getMessage());
                        // Only this exact resolution-failure message is replaced with a network
                        // hint; any other message reaches the view unchanged.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) return;
                        //获取返回数据
                        if (result != null) {
                            LogUtil.error("获取申请请假", "result==" + new Gson().toJson(result));
                            // Code 0 passes the server's msg to onRequestSuccess; for example code
                            // 1 with msg X shows X through onRequestFailure.
                            if (result.getCode() == 0) {
                                getmMvpView().onRequestSuccess(result.getMsg());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }

                    }
                }) {});
    }
}
