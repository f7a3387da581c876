/*
 * Submits and loads work reports for an IMyWorkInfoView. onEditWorkReport reads the report text
 * from the view and posts it with hid and aw_id to Work.EditWorkReport, answering through
 * getEditWorkResult. onGetWorkReportInfo posts aw_id to Work.GetWorkReportInfo and hands the
 * unwrapped GetWorkDetailsData info to onRequestSuccess. Both build a SafeHttpParams with the user
 * id and token from the view and a ruid taken from grantFunction. Both use ProgressDialogCallBack
 * with mProgressDialog and drop results once the view detaches.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetWorkDetailsData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IMyWorkInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MyWorkInfoPresenter extends ABasePresenter<IMyWorkInfoView> {
    /**
     * Read whenever a request is built, so a change affects only later requests. While it is null,
     * ruid is put as null.
     */
    GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * 修改或者提交工作报告
     */
    public void onEditWorkReport(final String hid, final String aw_id){

        // The report fields are read from the view at call time, so whatever the view holds now is
        // what gets sent.
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);
        httpParams.put("aw_id", aw_id);
        httpParams.put("today_work_content", getmMvpView().gettoday_work_content());
        httpParams.put("data_representation", getmMvpView().getdata_representation());
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());

        LogUtil.error("获取我的工作报告","httpParams hid="+hid+" aw_id="+aw_id);

        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.EditWorkReport")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                        new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // Runs before the attach check so the progress-dialog callback's
                                // error handling is never skipped.
                                super.onError(e);
                                if (!isViewAttached()) return;
                                LogUtil.error("获取我的工作报告","e=="+e.getMessage());
                                // Only the exact domain-resolution message becomes a network-check
                                // prompt. Transport errors go to onRequestFailure, not to
                                // getEditWorkResult.
                                if(e.getMessage().equals("无法解析该域名")){
                                    getmMvpView().onRequestFailure("请检查网络!");
                                }else{
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                if (!isViewAttached()) return;

                                if(result != null){

                                    LogUtil.error("获取我的工作报告","result=="+new Gson().toJson(result));

                                    // Code 0 reports true with the server msg, and any other code
                                    // reports false with it. A null result reports false with a
                                    // generic error text.
                                    if(result.getCode() == 0){

                                        getmMvpView().getEditWorkResult(true,result.getMsg());

                                    } else{

                                        getmMvpView().getEditWorkResult(false,result.getMsg());
                                    }

                                }else{
                                    getmMvpView().getEditWorkResult(false,"请求出错了~");
                                }

                            }
                        }){});

    }

    /**
     * 获取工作报告信息
     */
    public void onGetWorkReportInfo(final String aw_id){

        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("aw_id", aw_id);
        // Uses the same ruid rule as onEditWorkReport, so both requests carry the same value while
        // grantFunction is unchanged.
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());

        LogUtil.error("获取我的工作报告","httpParams aw_id="+aw_id);

        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.GetWorkReportInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetWorkDetailsData>, GetWorkDetailsData>(
                        new ProgressDialogCallBack<GetWorkDetailsData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // Called first, so the dialog callback's error handling runs even
                                // after the view detaches.
                                super.onError(e);
                                if (!isViewAttached()) return;
                                LogUtil.error("获取我的工作报告","e=="+e.getMessage());
                                if(e.getMessage().equals("无法解析该域名")){
                                    getmMvpView().onRequestFailure("请检查网络!");
                                }else{
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetWorkDetailsData result) {
                                if (!isViewAttached()) return;

                                if(result != null){

                                    LogUtil.error("获取我的工作报告","result=="+new Gson().toJson(result));

                                    // Only code 0 passes the info to onRequestSuccess. Other codes
                                    // send the server msg to onRequestFailure.
                                    if(result.getCode() == 0){

                                        getmMvpView().onRequestSuccess(result.getInfo());

                                    } else {
                                        getmMvpView().onRequestFailure(result.getMsg());
                                    }

                                }else{
                                    // A null result is reported with a generic error text.
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }

                            }
                        }){});

    }

}
