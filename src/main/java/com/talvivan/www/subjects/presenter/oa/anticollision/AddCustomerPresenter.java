/*
 * Builds and sends the requests behind the add/edit customer screen: loading one record by id,
 * sending an image for recognition, saving the edited fields, and loading the list of status
 * options. Each method fills an HttpParams with a service name, and in most cases the view's sign
 * token, then posts it to the same endpoint. CallBackProxy unwraps the CustomApiResult envelope
 * into the data type, and ProgressDialogCallBack drives the base presenter's mProgressDialog.
 * Every branch of every callback reports back through IAddCustomerView via getmMvpView(), which is
 * also read while the parameters are built.
 */
package com.talvivan.www.subjects.presenter.oa.anticollision;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetAddCustomerInfoData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetCooperationInfoData;
import com.talvivan.www.subjects.apiresult.oa.anticollision.GetDiscernInfoData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.oa.anticollsion.IAddCustomerView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Presenter bound to IAddCustomerView; its view both supplies request values and receives every
 * result.
 */
public class AddCustomerPresenter extends ABasePresenter<IAddCustomerView> {

    /**
     * 获取防撞车详细信息
     * @param id
     */
    public void GetCustomerInfo(String id){
        // Parameters go out as form fields. service picks the server-side action and sign carries
        // the user token read from the view.
        HttpParams params = new HttpParams();
        params.put("service","Mobile_Home_Increase.Show");
        params.put("sign", getmMvpView().getUserToken());
        params.put("id",id);
        LogUtil.error("获取防撞车详细信息", "json===" + params.toString());
        EasyHttp.post("https://office.example/fzc/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAddCustomerInfoData>, GetAddCustomerInfoData>(
                        new ProgressDialogCallBack<GetAddCustomerInfoData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                // super.onError runs first so the progress callback can handle its
                                // dialog before the view is told about the failure.
                                super.onError(e);
                                Log.e("获取防撞车详细信息", "e==" + e.getMessage());
                                // Errors are routed by exact message text. The domain-resolution
                                // message becomes a network hint through onRequestFailure, and the
                                // two login messages go to onLoginFailure with their original
                                // text. Anything else reaches onGetFailureStatus as e.toString(),
                                // not just the message.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().onGetFailureStatus(e.toString());
                                }
                            }

                            @Override
                            public void onSuccess(GetAddCustomerInfoData result) {

                                // A null payload and a non-zero code both end in
                                // onGetFailureStatus, the same failure callback GetStatus uses.
                                // Only code 0 passes the info object to onRequestSuccess.
                                if (result != null) {
                                    LogUtil.error("获取防撞车详细信息", "result==" + new Gson().toJson(result));
                                    if (result.getCode()==0) {
                                        getmMvpView().onRequestSuccess(result.getInfo());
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
     * 获取百度云识别
     * @param img
     */
    public void GetDiscern(String img){
        HttpParams params = new HttpParams();
        params.put("service","Comm_Comm.Discern");
        params.put("sign", getmMvpView().getUserToken());
        // A PNG data-URI header is prepended here, so callers pass only the base64 text itself. A
        // string that already carries the header would be sent with it twice.
        params.put("img","data:image/png;base64," + img);
        LogUtil.error("获取百度云识别", "json===" + params.toString());
        EasyHttp.post("https://office.example/fzc/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetDiscernInfoData>, GetDiscernInfoData>(
                        new ProgressDialogCallBack<GetDiscernInfoData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                Log.e("获取百度云识别", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onRequestFailure("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    // Recognition failures go to onGetFailureDiscern, while
                                    // network and login errors still use the shared callbacks.
                                    getmMvpView().onGetFailureDiscern(e.toString());
                                }
                            }

                            @Override
                            public void onSuccess(GetDiscernInfoData result) {

                                if (result != null) {
                                    LogUtil.error("获取百度云识别", "result==" + new Gson().toJson(result));
                                    if (result.getCode()==0) {
                                        // Unlike the detail call, the whole result object is
                                        // handed to the view rather than an inner info field.
                                        getmMvpView().onGetSuccessDiscern(result);
                                    } else {
                                        getmMvpView().onGetFailureDiscern(result.getMsg());
                                    }
                                } else {
                                    getmMvpView().onGetFailureDiscern("请求出错了~");
                                }
                            }
                        }) {
                });
    }

    /**
     * 潜在客户编辑
     */
    public void EditEdHandle(String id){
        // All editable fields are read from the view's getters at the moment of the call. uid
        // comes from getUserId_2, imgurl from getimg, and id selects the record to change.
        HttpParams params = new HttpParams();
        params.put("id",id);
        params.put("uid",getmMvpView().getUserId_2());
        params.put("sign", getmMvpView().getUserToken());
        params.put("service","Mobile_Home_Increase.Operation");
        params.put("wx",getmMvpView().getwx());
        params.put("dq",getmMvpView().getdq());
        params.put("ly",getmMvpView().getly());
        params.put("sj",getmMvpView().getsj());
        params.put("bz",getmMvpView().getbz());
        params.put("hz",getmMvpView().gethz());
        params.put("imgurl",getmMvpView().getimg());
        LogUtil.error("获取潜在客户编辑", "json===" + params.toString());
        EasyHttp.post("https://office.example/fzc/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                        new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                Log.e("获取潜在客户编辑", "e==" + e.getMessage());
                                // Here both the network hint and other errors go to
                                // onFailureCustomer. The other-error case sends e.getMessage()
                                // rather than e.toString(), so no exception class name appears.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onFailureCustomer("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onLoginFailure(e.getMessage());
                                } else {
                                    getmMvpView().onFailureCustomer(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                if (result != null) {
                                    LogUtil.error("获取潜在客户编辑", "result==" + new Gson().toJson(result));
                                    // On code 0 the view receives only the server's msg text,
                                    // since this request returns no data to show.
                                    if (result.getCode()==0) {
                                        getmMvpView().onSuccessCustomer(result.getMsg());
                                    } else {
                                        getmMvpView().onFailureCustomer(result.getMsg());
                                    }
                                } else {
                                    // A null payload is reported with its own fixed text, distinct
                                    // from the one the other methods use.
                                    getmMvpView().onFailureCustomer( "网络错误");
                                }
                            }
                        }) {
                });
    }

    /**
     * 获取防撞车历史状态
     */
    public void GetStatus(){
        // Only service and type=all are sent, with no sign token or user id. The parameters
        // therefore do not depend on the view, though the callbacks still report to it.
        HttpParams params = new HttpParams();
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
                                        // The info list from the response goes to
                                        // onGetSuccessStatus. A non-zero code or a null payload
                                        // falls through to onGetFailureStatus instead.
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

}
