/*
 * Sends three sales-related requests to the backend through EasyHttp and turns each reply into a
 * call on the attached ISalesVolumeView. Every method reads the user id, token and other inputs
 * from the view when it is called, so a view must be attached at that moment. Replies arrive later
 * and are dropped if the view has detached by then. The grantFunction field, set from outside,
 * supplies the ruid and hire_id sent with each request. The edit and fetch requests hand
 * mProgressDialog to a progress-dialog callback, while the media-file request uses a plain
 * callback without one.
 */
package com.talvivan.www.subjects.presenter.emperor;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetSalesVolumeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.ISalesVolumeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/*
 * Description : 销售额
 */
public class SalesVolumePresenter extends ABasePresenter<ISalesVolumeView> {
    /**
     * Optional grant context; when unset, the edit and fetch requests send ruid and hire_id as
     * null and the media-file request sends "0" for both.
     */
    GrantFunction grantFunction;
    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }


    //编辑销售额
    public void onGetEditSaleVolume(String hid, String id){

        // Builds the edit request from the arguments plus the sales figures and code read from the
        // view, then reports through onGetEditSalesResult, which gets true only when the server's
        // code is 0.
        HttpParams params=new SafeHttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("hid",hid);
        // An empty or null id leaves the id field out of the request instead of sending it blank.
        if(!TextUtils.isEmpty(id)){
           params.put("id",id);
        }
       
        params.put("before_total_sales",getmMvpView().getBeforetotal_sales());
        params.put("total_sales",getmMvpView().gettotal_sales());
        params.put("tc_sales",getmMvpView().gettc_sales());
        params.put("last_sales_data",getmMvpView().getlast_sales_data());
        params.put("code",getmMvpView().getcode());
        // Both grant fields fall back to null when no GrantFunction has been set.
        params.put("ruid",grantFunction==null?null:grantFunction.getRuid());
        params.put("hire_id",grantFunction==null?null:grantFunction.getHire_id());
        LogUtil.error("获取编辑销售额","httpParams"+params.toString());
        // The trailing empty braces make the CallBackProxy an anonymous subclass, which keeps its
        // generic type arguments readable at runtime through the class's superclass signature.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.EditSalesVolume")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The base callback's own error handling runs first, even when the view
                        // has since detached.
                        super.onError(e);
                        // The request is asynchronous, so the view may have been detached before
                        // the reply; calling it then would reach a view that is no longer there.
                        if (!isViewAttached()) return;
                        Log.e("获取编辑销售额","e=="+e.getMessage());

                        // The domain-resolution failure message is replaced by a generic prompt to
                        // check the network; any other message reaches the view unchanged.
                        if(e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else{
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) return;

                        if(result!=null){
                            LogUtil.error("获取编辑销售额","result=="+new Gson().toJson(result));
                            // Code 0 means success, and the server's msg is passed in either case,
                            // e.g. code 2 with msg "x" gives onGetEditSalesResult(false, "x").
                            if(result.getCode()==0){
                                getmMvpView().onGetEditSalesResult(true, result.getMsg());
                            }else{
                                getmMvpView().onGetEditSalesResult(false, result.getMsg());
                            }

                        }else{
                            // A null body is reported as a failure with a fixed message rather
                            // than left silent.
                            getmMvpView().onGetEditSalesResult(false,"请求出错了~");
                        }
                    }
                }) {});
    }


    //获取销售额
    public void onGetSalesVolume(String id){
        // Fetches the sales record for id; on code 0 the view gets result.getInfo() through
        // onRequestSuccess, and network errors, nonzero codes and a null body all go through
        // onRequestFailure.
        HttpParams params=new SafeHttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("id",id);
        params.put("ruid",grantFunction==null?null:grantFunction.getRuid());
        params.put("hire_id",grantFunction==null?null:grantFunction.getHire_id());
        LogUtil.error("获取销售额","httpParams"+params.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.GetSalesVolumeInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetSalesVolumeData>, GetSalesVolumeData>(new ProgressDialogCallBack<GetSalesVolumeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (!isViewAttached()) return;
                        Log.e("获取销售额","e=="+e.getMessage());

                        if(e.getMessage().equals("无法解析该域名")){
                            getmMvpView().onRequestFailure("请检查网络!");
                        }else{
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetSalesVolumeData result) {
                        if (!isViewAttached()) return;

                        if(result!=null){
                            LogUtil.error("获取销售额 ","result=="+new Gson().toJson(result));
                            if(result.getCode()==0){
                                getmMvpView().onRequestSuccess(result.getInfo());
                            }else{
                                getmMvpView().onRequestFailure(result.getMsg());
                            }

                        }else{
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {});
    }



    /**
     * 新增媒体库
     */
    public void GetMediaFile(final String url, final String type) {
        // Registers an uploaded file url with the media library on a different endpoint, using
        // plain HttpParams rather than SafeHttpParams; url and type are final because the
        // anonymous callback reads them after this method returns.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("fileurl", url);
        params.put("filetype", type);
        params.put("code",getmMvpView().getcode());
        // Unlike the other two requests, a missing GrantFunction sends "0" for ruid and hire_id
        // instead of null.
        params.put("ruid",grantFunction==null?"0":grantFunction.getRuid());
        params.put("hire_id",grantFunction==null?"0":grantFunction.getHire_id());
        // log a copy without the token
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        LogUtil.error("获取图片上传媒体库", "httpparams==" + logParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddMediaFile")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {

                    @Override
                    public void onError(ApiException e) {
                        // There is no super.onError call here; every outcome, error or not, is
                        // reported through onGetMediaFileResult with the original type echoed back
                        // so the view can match the result to its upload.
                        if (isViewAttached()) {
                            Log.e("获取图片上传媒体库", "e==" + e.getMessage());

                            // Only the DNS failure is rewritten; expired-login, not-logged-in and
                            // all other errors reach the view as the raw message.
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onGetMediaFileResult(false, "请检查网络!", type);
                            }else if(e.getMessage().equals("非法请求：登录信息过期")||e.getMessage().equals("非法请求：未登录") ){
                                getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);
                            }else{
                                getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取图片上传媒体库", "result==" + new Gson().toJson(result));
                                // Any nonzero code, 1 or otherwise, is reported as a failure
                                // carrying the server's msg.
                                if (result.getCode() == 0) {
                                    // On success the view receives the original url rather than a
                                    // server message, so it knows which file was added.
                                    getmMvpView().onGetMediaFileResult(true, url, type);
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onGetMediaFileResult(false, result.getMsg(),type);
                                } else {
                                    getmMvpView().onGetMediaFileResult(false, result.getMsg(),type);
                                }
                            } else {
                                getmMvpView().onGetMediaFileResult(false, "请求出错了~",type);
                            }
                        }
                    }
                }) {});
    }


}
