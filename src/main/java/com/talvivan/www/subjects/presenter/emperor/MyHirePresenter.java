/*
 * Drives the hire-record screen of an IMyHireView. It loads a paged hire list, loads retrieval
 * conditions, and accepts or refuses an invitation identified by hid. Every method posts through
 * EasyHttp with a "service" parameter, and CallBackProxy unwraps CustomApiResult into the data
 * type. The list and invitation requests use ProgressDialogCallBack with the base presenter's
 * mProgressDialog. The retrieval-condition request uses a SimpleCallBack with no dialog. Each
 * callback returns early once isViewAttached is false, and a server code of 0 is the only success
 * value.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetHireRecordData;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.emperor.IMyHireView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 我的聘用
 */
public class MyHirePresenter extends ABasePresenter<IMyHireView> {

    /**
     * Fetches one page of hire records from Work.HireRecord, with pageSize fixed at 10. The status
     * argument is sent under the key uid. The tow and type values come from the view's job type
     * and hire state. On success, result.getInfo() goes to onRequestSuccess; otherwise a message
     * goes to onRequestFailure.
     */
    public void getHireRecord(String status, String page){

        HttpParams httpParams = new HttpParams();

        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        // Read from the view each time, so the filter reflects the view's current selection when
        // the call is made.
        httpParams.put("tow", getmMvpView().getJobType());
        httpParams.put("type", getmMvpView().getHireState());
        httpParams.put("uid", status);
        httpParams.put("page", ""+page);
        httpParams.put("pageSize","10");

        LogUtil.error("获取雇佣列表","uid=="+status+",page=="+page);

        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.HireRecord")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetHireRecordData>, GetHireRecordData>(
                        new ProgressDialogCallBack<GetHireRecordData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // Runs before the attach check, so the progress-dialog callback's
                                // own error handling happens even after the view detaches.
                                super.onError(e);
                                if (!isViewAttached()) return;
                                LogUtil.error("获取雇佣列表","e=="+e.getMessage());
                                // Only the exact domain-resolution message is swapped for a
                                // network-check prompt. Any other message passes through
                                // unchanged.
                                if(e.getMessage().equals("无法解析该域名")){
                                    getmMvpView().onRequestFailure("请检查网络!");
                                }else{
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetHireRecordData result) {
                                if (!isViewAttached()) return;

                                if(result != null){

                                    LogUtil.error("获取雇佣列表","result=="+new Gson().toJson(result));

                                    // Only code 0 delivers the info. Any other code sends the
                                    // server msg to onRequestFailure.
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

    /**
     * 获取检索条件
     */
    public void OnGetAllusionData(){

        HttpParams httpParams = new HttpParams();

        // Sends only the service name Recruit.GetRetrievalCondition to the /api path. No user id
        // or token is sent, and no progress dialog is shown.
        EasyHttp.post("/api/Public/api/")
                .params("service","Recruit.GetRetrievalCondition")
                .execute(new CallBackProxy<CustomApiResult<GetAllRetrievalBean>, GetAllRetrievalBean>(
                        new SimpleCallBack<GetAllRetrievalBean>() {
                            @Override
                            public void onError(ApiException e) {
                                if (!isViewAttached()) return;
                                LogUtil.error("获取检索条件信息","e=="+e.getMessage());
                                if(e.getMessage().equals("无法解析该域名")){
                                    getmMvpView().onRequestFailure("请检查网络!");
                                }else{
                                    getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetAllRetrievalBean result) {
                                if (!isViewAttached()) return;

                                if(result != null){

                                    LogUtil.error("获取检索条件信息","resule=="+result.toString());

                                    // Code 0 hands the info to onGetConditionSuccessResult, and
                                    // other codes go to onGetConditionFailureResult. Transport
                                    // errors and a null result use the generic onRequestFailure
                                    // instead.
                                    if(result.getCode() == 0){
                                        getmMvpView().onGetConditionSuccessResult(result.getInfo());
                                    } else {
                                        getmMvpView().onGetConditionFailureResult(result.getMsg());
                                    }

                                }else{
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }

                            }
                        }){});
    }


    /**
     * 接受雇主
     */
    public void OnReceiveInvite(String hid){

        HttpParams httpParams = new HttpParams();

        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);

        LogUtil.error("接受公司邀请","hid=="+hid);

        // Accepting and refusing send the same user id, token and hid. They differ only in the
        // service name and the view callback that receives the outcome.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.ReceiveInvite")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                        new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // Called first, so the dialog callback's error handling runs
                                // regardless of whether the view is attached.
                                super.onError(e);
                                if (!isViewAttached()) return;
                                LogUtil.error("接受公司邀请","e=="+e.getMessage());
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

                                    LogUtil.error("接受公司邀请","result=="+result.toString());

                                    // Every server response, success or not, goes to
                                    // onGetReceiveInvite with a flag and the server msg. Transport
                                    // errors go to onRequestFailure instead.
                                    if(result.getCode() == 0){
                                        getmMvpView().onGetReceiveInvite(true,result.getMsg());
                                    } else {
                                        getmMvpView().onGetReceiveInvite(false,result.getMsg());
                                    }

                                }else{
                                    // A null result still reaches onGetReceiveInvite, as a failure
                                    // with a generic error text.
                                    getmMvpView().onGetReceiveInvite(false,"请求出错了~");
                                }

                            }
                        }){});

    }


    /**
     * 拒绝公司邀请
     */
    public void OnRefuseInvite(String hid){

        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id",getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);

        LogUtil.error("拒绝公司邀请","hid=="+hid);

        // Mirrors OnReceiveInvite against Work.RefuseInvite and reports through onGetRefuseInvite.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.RefuseInvite")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(
                        new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // Runs before the attach check so the progress-dialog handling is
                                // never skipped.
                                super.onError(e);
                                if (!isViewAttached()) return;
                                LogUtil.error("拒绝公司邀请","e=="+e.getMessage());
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

                                    LogUtil.error("拒绝公司邀请","result=="+result.toString());

                                    // Code 0 reports true, and other codes report false. Both
                                    // carry the server msg.
                                    if(result.getCode() == 0){
                                        getmMvpView().onGetRefuseInvite(true,result.getMsg());
                                    } else {
                                        getmMvpView().onGetRefuseInvite(false,result.getMsg());
                                    }

                                }else{
                                    // A null result reports false with a generic error text.
                                    getmMvpView().onGetRefuseInvite(false,"请求出错了~");
                                }

                            }
                        }){});

    }
}
