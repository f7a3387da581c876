/*
 * Sends three requests for IComplaintView: filing a new complaint, withdrawing one, and
 * registering an uploaded file in a media library. Each request reads the user id and token from
 * the view when it is built, posts with the operation named in "service", and reports back only
 * after an attachment check. The first two show the inherited progress dialog and send two
 * login-expiry messages to onLoginFailure. The media request runs without a dialog and reports
 * every outcome through onGetMediaFileResult, passing back the file type it was given.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.emperor.IComplaintView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ComplaintPresenter extends ABasePresenter<IComplaintView> {



    /**
     * Files a complaint for the given hire. Every form field (title, reason, chat images, files
     * and code) is read from the view at the moment of the call, so the view must already hold the
     * user's input when this runs.
     */
    public void GetStopWork(String hire_id) {
        HttpParams Params = new HttpParams();
        Params.put("user_id", getmMvpView().getUserId_2());
        Params.put("token", getmMvpView().getUserToken());
        Params.put("hire_id", hire_id);
        Params.put("title", getmMvpView().getComplaints());//title
        Params.put("content", getmMvpView().getComplaintsReason());//content
        Params.put("chatimage", getmMvpView().getchatimage());
        Params.put("filtes", getmMvpView().getfiltes());
        Params.put("code", getmMvpView().getcode());//code
        LogUtil.error("发起投诉",Params.toString());
        // CallBackProxy unwraps CustomApiResult and passes the inner CommonSimpleData to the
        // callback; the empty braces at the end keep the generic arguments readable at runtime.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Center.InitiateComplaint")
                .params(Params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Lets the progress-dialog callback do its own error handling before the
                        // view is notified.
                        super.onError(e);
                        LogUtil.error("发起投诉回调","e==" +e.getMessage());

                        if(isViewAttached()){
                            // Three cases, decided by exact message text: the domain-resolution
                            // message becomes a network hint, the two login messages go to
                            // onLoginFailure, and anything else is passed through to
                            // onRequestFailure.
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
                                //登录超时 需要重新登录
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                    }
                    @Override
                    public void onSuccess(CommonSimpleData response) {
                        LogUtil.error("发起投诉回调", new Gson().toJson(response));
                        // Checks both attachment and a non-null view before any view method is
                        // called.
                        if (isViewAttached()&&getmMvpView()!=null) {
                            if(response!=null){
                                if(response.getCode()==0){
                                    // On code 0 the view receives the server's msg text, not a
                                    // data object; any other code sends the same text as a
                                    // failure.
                                    getmMvpView().onRequestSuccess(response.getMsg());
                                }else{
                                    getmMvpView().onRequestFailure(response.getMsg());
                                }
                            }else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {});
    }


    /**
     * Withdraws the complaint with the given id through the same service name as
     * ComplaintDetailsPresenter.deleteComplaint, but reports back through
     * getSuccessRecoveryComplaints as a flag plus a message.
     */
    public void GetRecoveryComplaint(String id){
        HttpParams Params = new HttpParams();
        Params.put("user_id", getmMvpView().getUserId_2());
        Params.put("token", getmMvpView().getUserToken());
        Params.put("id", id);
        LogUtil.error("撤销投诉",Params.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Center.UnInitiateComplaint")
                .params(Params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("撤销投诉回调","e==" +e.getMessage());

                        // Uses the same three-way split as in GetStopWork, so a login-expiry
                        // message goes to onLoginFailure instead of the withdrawal result.
                        if(isViewAttached()){
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
                                //登录超时 需要重新登录
                                getmMvpView().onLoginFailure(e.getMessage());
                            }else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                    }
                    @Override
                    public void onSuccess(CommonSimpleData response) {
                        // Logs before any null check, so a null response is logged as the Gson
                        // text "null" and then reported as a failure below.
                        LogUtil.error("撤销投诉回调", new Gson().toJson(response));
                        if (isViewAttached()&&getmMvpView()!=null) {
                            if(response!=null){
                                if(response.getCode()==0){
                                    getmMvpView().getSuccessRecoveryComplaints(true,response.getMsg());
                                }else{
                                    getmMvpView().getSuccessRecoveryComplaints(false,response.getMsg());
                                }
                            }else {
                                // A null body is reported as a failed withdrawal with a generic
                                // message instead of being skipped.
                                getmMvpView().getSuccessRecoveryComplaints(false,"请求出错了~");
                            }
                        }
                    }
                }) {});
    }


    /**
     * Registers a file URL with the media library. fileurl and type are final because the
     * anonymous callback reads them after the request completes.
     */
    public void GetMediaFile(final String fileurl, final String type){
        HttpParams Params = new HttpParams();
        Params.put("user_id", getmMvpView().getUserId_2());
        Params.put("token", getmMvpView().getUserToken());
        Params.put("fileurl", fileurl);
        Params.put("filetype", type);
        Params.put("code", getmMvpView().getcode());//code
        LogUtil.error("获取图片上传媒体库","httpparams==" +Params.toString());
        // Posts to a different API path from the other requests and uses SimpleCallBack, so no
        // progress dialog is shown and the dialog is not dismissed.
        EasyHttp.post("/api/Public/api/")
                .params("service" ,"OperUtil.AddMediaFile")
                .params(Params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        // All error kinds, including the two login messages, are reported as a
                        // false result through onGetMediaFileResult rather than through
                        // onLoginFailure.
                        if (isViewAttached()) {
                            LogUtil.error("获取图片上传媒体库","e==" +e.getMessage());
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onGetMediaFileResult(false,"请检查网络!", type);
                            }else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录")){
                                //登录超时 需要重新登录
                                getmMvpView().onGetMediaFileResult(false,e.getMessage(), type);
                            }else {
                                getmMvpView().onGetMediaFileResult(false,e.getMessage(), type);
                            }
                        }
                    }
                    @Override
                    public void onSuccess(CommonSimpleData response) {
                        if (isViewAttached()) {
                            if(response!=null){
                                LogUtil.error("获取图片上传媒体库","result==" +new Gson().toJson(response));
                                if(response.getCode()==0){
                                    // On success the message slot carries the original fileurl
                                    // instead of server text. For example, a call with fileurl
                                    // "a.jpg" and code 0 produces onGetMediaFileResult(true,
                                    // "a.jpg", type).
                                    getmMvpView().onGetMediaFileResult(true,fileurl,type);
                                }else if(response.getCode()==1){
                                    getmMvpView().onGetMediaFileResult(false,response.getMsg(),type);
                                }
                                else{
                                    getmMvpView().onGetMediaFileResult(false,response.getMsg(),type);
                                }
                            }else {
                                // A null body also produces false with a generic message, and
                                // still carries the same type string.
                                getmMvpView().onGetMediaFileResult(false,"请求出错了~",type);
                            }
                        }
                    }
                }) {});
    }


}
