/*
 * Requests one page of the user's work report list from the courtiers API and passes the result to
 * the attached view. A GrantFunction may be set first, and its ruid is then added to each request.
 * onGetMyWork builds the parameters from the view's user id and token plus the given hid and page,
 * logs them with the token masked, and posts them to the Work.GetWorkReportList service. The
 * callback treats code 0 as success and hands the info payload to the view; any other code, a null
 * body or a transport error becomes a failure message.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetWorkReportData;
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

public class MyWorkPresenter extends ABasePresenter<IView> {
    /**
     * Optional, and read on each request, so setting it affects only calls made afterwards.
     */
    private GrantFunction grantFunction;
    public GrantFunction getGrantFunction() {
        return grantFunction;
    }
    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    // hides the user token in logged request parameters
    private String maskToken(String text) {
        String token = getmMvpView().getUserToken();
        // An empty token is skipped because replacing an empty string would insert the mask
        // between every character of the text.
        if (token == null || token.isEmpty()) {
            return text;
        }
        // Every occurrence is replaced, so with token abc the text token=abc becomes token=***.
        return text.replace(token, "***");
    }

    public void onGetMyWork(String hid, String id) {
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);
        // The id argument is sent as the page number, and the page size is fixed at 10 rows.
        httpParams.put("page", id);
        httpParams.put("pageSize", "10");

        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取我的工作列表", "httpParams" + maskToken(httpParams.toString()));
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.GetWorkReportList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetWorkReportData>, GetWorkReportData>(new ProgressDialogCallBack<GetWorkReportData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Nothing is reported when no view is attached.
                        if (isViewAttached()) {
                            LogUtil.error("获取我的工作列表", "e==" + e.getMessage());
                            // A domain-resolution failure is shown as a hint to check the network,
                            // and any other message is passed on unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onSuccess(GetWorkReportData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                LogUtil.error("获取我的工作列表", "result==" + new Gson().toJson(data));
                                // Code 0 is the only success, and any other code shows the
                                // server's msg.
                                if (data.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(data.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }
}
