/*
 * Drives the history screen: fetching cooperation status entries, paging through history records
 * filtered by status, loading status options, and deleting a record by numeric id. Most methods
 * POST form parameters with a service name to one endpoint and unwrap a CustomApiResult through
 * CallBackProxy. onGetStatus instead issues a GET to a separate path and unwraps the library's own
 * ApiResult into a list. Every call shows mProgressDialog through ProgressDialogCallBack. Every
 * call also reports to IAnticollsionHistoryView, whose getters supply the token, user id and
 * status filter.
 */
package com.talvivan.www.subjects.presenter.oa.anticollision;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetCooperationData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetCooperationInfoData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetHomeSearchData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.anticollsion.IAnticollsionHistoryView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import java.util.List;

public class AnticollisionHistoryPresenter extends ABasePresenter<IAnticollsionHistoryView> {

    /**
     * 获取防撞车历史状态
     */
    public void onGetStatus(){
        HttpParams params = new HttpParams();
        // Only the user id is sent. The response uses EasyHttp's standard ApiResult envelope, so
        // CallBackProxy unwraps it straight into a list of GetCooperationData.
        params.put("id", getmMvpView().getUserId_2());
        LogUtil.error("获取防撞车历史状态", "json===" + params.toString());
        EasyHttp.get("http://fzc.example/api/v1/cooperation")
                .params(params)
                .execute(new CallBackProxy<ApiResult<List<GetCooperationData>>, List<GetCooperationData>>(
                        new ProgressDialogCallBack<List<GetCooperationData>>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                Log.e("获取防撞车历史状态", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    // Errors other than network or login reach the view as fixed
                                    // empty-data text. The exception's own message appears only in
                                    // the log line above.
                                    getmMvpView().onRequestFailure("数据为空");
                                }
                            }

                            @Override
                            public void onSuccess(List<GetCooperationData> result) {

                                // When the list is null nothing is sent to the view. An empty list
                                // is still passed to onGetSuccessStatus.
                                if (result != null) {
                                    LogUtil.error("获取防撞车历史状态", "result==" + new Gson().toJson(result));
                                    getmMvpView().onGetSuccessStatus(result);
                                }
                            }
                        }) {
                });
    }

    /**
     * 获取防撞车历史
     */
    public void GetHistory(String page){
        HttpParams params = new HttpParams();
        params.put("service","Mobile_Home_Home.History");
        // Unlike onGetStatus, this request carries the sign token as well as the user id.
        params.put("sign", getmMvpView().getUserToken());
        params.put("id", getmMvpView().getUserId_2());
        // hz carries the value of the view's status() at call time, and page is passed through
        // unchanged as a string. The server therefore filters and pages using whatever the caller
        // and view provide for this request.
        params.put("hz",getmMvpView().status());
        params.put("page",page);
        LogUtil.error("获取防撞车历史", "json===" + params.toString());
        EasyHttp.post("https://office.example/fzc/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetHomeSearchData>, GetHomeSearchData>(
                        new ProgressDialogCallBack<GetHomeSearchData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                LogUtil.error("获取防撞车历史", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    // Errors other than network or login go to the same
                                    // onRequestFailure used for the network hint, carrying
                                    // e.toString().
                                    getmMvpView().onRequestFailure(e.toString());
                                }
                            }

                            @Override
                            public void onSuccess(GetHomeSearchData result) {
                                if (result != null) {
                                    LogUtil.error("获取防撞车历史", "result==" + new Gson().toJson(result));
                                    // Code 0 passes the info payload to onRequestSuccess.
                                    // Otherwise the server's msg goes to onRequestFailure, and a
                                    // null payload gets the fixed fallback text.
                                    if (result.getCode()==0) {
                                        getmMvpView().onRequestSuccess(result.getInfo());
                                    } else {
                                        getmMvpView().onRequestFailure(result.getMsg());
                                    }
                                } else {
                                    getmMvpView().onRequestFailure( "请求出错了~");
                                }
                            }
                        }) {
                });
    }

    /**
     * 获取防撞车历史状态
     */
    public void GetStatus(){
        HttpParams params = new HttpParams();
        // Sends only service and type=all, with no token or user id. Results and failures use this
        // view's onGetSuccessStatus and onGetFailureStatus.
        params.put("service","Comm_Comm.Status");
        params.put("type","all");
        LogUtil.error("获取防撞车历史状态", "json===" + params.toString());
        EasyHttp.post("https://office.example/fzc/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetCooperationInfoData>, GetCooperationInfoData>(
                        new ProgressDialogCallBack<GetCooperationInfoData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                Log.e("获取防撞车历史状态", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().onGetFailureStatus(e.toString());
                                }
                            }

                            @Override
                            public void onSuccess(GetCooperationInfoData result) {

                                if (result != null) {
                                    LogUtil.error("获取防撞车历史状态", "result==" + new Gson().toJson(result));
                                    if (result.getCode()==0) {
                                        getmMvpView().onGetSuccessStatus(result.getInfo());
                                    } else {
                                        getmMvpView().onGetFailureStatus(result.getMsg());
                                    }
                                } else {
                                    getmMvpView().onGetFailureStatus("请求出错了~");
                                }
                            }
                        }) {
                });
    }

    /**
     * 删除
     */
    public void delete(final int num){
        // num is the record id, turned into a string for the form field. It is final so the
        // anonymous success callback can capture it and hand it back.
        HttpParams params = new HttpParams();
        params.put("service","Mobile_Home_Increase.Delete");
        params.put("sign", getmMvpView().getUserToken());
        params.put("id", num+"");
        // user_id comes from the same getUserId_2 getter the other requests use for the id field.
        params.put("user_id",getmMvpView().getUserId_2());

        LogUtil.error("获取防撞车搜索", "json===" + params.toString());
        EasyHttp.post("https://office.example/fzc/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                        new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                // Delete failures go to deleteFailure with either the network hint
                                // or e.toString(). Only the two login messages are sent to
                                // onLoginFailure instead.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().deleteFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().deleteFailure(e.toString());
                                }
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                if (result != null) {
                                    if (result.getCode()==0) {
                                        // On code 0 the view gets back the same num that was sent,
                                        // so it can tell which record's deletion completed. Any
                                        // other code passes the server msg to deleteFailure.
                                        getmMvpView().deleteSuccess(num);
                                    } else {
                                        getmMvpView().deleteFailure(result.getMsg());
                                    }
                                } else {
                                    getmMvpView().deleteFailure( "请求出错了~");
                                }
                            }
                        }) {
                });
    }

}
