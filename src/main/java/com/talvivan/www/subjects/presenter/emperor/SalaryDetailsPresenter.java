/*
 * Presenter that fetches the total wages details for one hire and hands the info to a generic
 * IView. It posts the Center.TotalWagesDetails service with the view's user id and token, the
 * hireId argument and the ruid of grantFunction. A reply with code 0 goes to onRequestSuccess.
 * Other codes, a null body or an ApiException go to onRequestFailure, and with no login branch
 * here, login errors arrive as ordinary failures.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetTotalWagesDetailData;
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
import com.zhouyou.http.request.PostRequest;

public class SalaryDetailsPresenter extends ABasePresenter<IView> {
    /**
     * Package-private, so code in the same package can assign it directly as well as through the
     * setter; while it is null the request sends a null ruid.
     */
    GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * 获取工资明细
     */
    public void onGetSalaryDetail(String hireId) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        // hire_id comes from the caller rather than from the view, so one presenter can query any
        // hire.
        httpParams.put("hire_id", hireId);
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取工资详情", "httpParams" + httpParams.toString());
        PostRequest postRequest = EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.TotalWagesDetails").params(httpParams);

        postRequest.execute(new CallBackProxy<CustomApiResult<GetTotalWagesDetailData>, GetTotalWagesDetailData>(
                new ProgressDialogCallBack<GetTotalWagesDetailData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The parent handler closes the dialog first, and the error is logged
                        // before the attached check, so it is recorded even after the view is
                        // gone.
                        LogUtil.error("获取工资详情", "e==" + e.getMessage());
                        if (!isViewAttached()) return;
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetTotalWagesDetailData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                // Only non-null results are logged; a null result goes straight to
                                // the generic error text.
                                LogUtil.error("获取工资详情", "result==" + new Gson().toJson(result));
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
