/*
 * Sends three complaint requests to one API endpoint, naming each operation in the "service"
 * parameter, and reports every outcome to the attached IComplaintDetailsView. onGetComplaint
 * fetches details, deleteComplaint withdraws a complaint and deleteComplaintAppeal withdraws an
 * appeal. Each request identifies the user with the id and token read from the view at call time.
 * grantFunction and complaintFromEmployer are shared state read only while a request is being
 * built, so a setter call affects only requests made after it. Each request runs under the
 * inherited progress dialog, and each callback reaches the view only after an attachment check.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetComplaintData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IComplaintDetailsView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class ComplaintDetailsPresenter extends ABasePresenter<IComplaintDetailsView> {

    /**
     * Optional; when null, the details and appeal requests send a null "ruid", otherwise the value
     * of its getRuid().
     */
    GrantFunction grantFunction;
    /**
     * Defaults to true, so until the setter is called, detail requests send type "0".
     */
    private boolean complaintFromEmployer = true;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    public void setComplaintFromEmployer(boolean complaintFromEmployer) {
        this.complaintFromEmployer = complaintFromEmployer;
    }

    //获取详情
    public void onGetComplaint(String hire_id){
        // Builds the detail request; the result reaches the view either through onRequestSuccess
        // with the info object or through onRequestFailure with a message.
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id" ,getmMvpView().getUserId_2() );
        httpParams.put("token" ,getmMvpView().getUserToken() );
        httpParams.put("hire_id" ,hire_id );
        httpParams.put("ruid", grantFunction==null?null:grantFunction.getRuid());
        // true maps to "0" and false to "1"; for example, after setComplaintFromEmployer(false)
        // the server receives type=1.
        httpParams.put("type",complaintFromEmployer?"0":"1");
        LogUtil.error("获取投诉详情","httpParams" + httpParams.toString());
        // CallBackProxy parses the body as CustomApiResult<GetComplaintData> and passes the inner
        // GetComplaintData to the callback; the trailing empty braces create an anonymous
        // subclass, so these generic arguments stay readable at runtime.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service" ,"Work.ComplaintInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetComplaintData>,GetComplaintData>(new ProgressDialogCallBack<GetComplaintData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Runs the progress-dialog callback's own error handling before anything
                        // is reported to the view.
                        super.onError(e);
                        LogUtil.error("获取投诉详情","e==" +e.getMessage());
                        if (isViewAttached()) {
                            // Only this exact message text is replaced with a network hint; any
                            // other error message is shown to the view unchanged.
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetComplaintData result) {
                        if (isViewAttached()) {
                            if(result!=null){
                                LogUtil.error("获取投诉详情","result==" +new Gson().toJson(result));
                                // Code 0 is the only success; any other code, for example 1, sends
                                // the server's msg to the view as a failure.
                                if(result.getCode()==0){
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                }else{
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            }else {
                                // A null body after a completed transport still counts as a
                                // failure and gets a generic message.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {});
    }

    public void deleteComplaint(String id){
        // Built with plain HttpParams and sends no ruid, unlike the other two requests in this
        // class.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id" ,getmMvpView().getUserId_2() );
        httpParams.put("token" ,getmMvpView().getUserToken() );
        httpParams.put("id" ,id );
        LogUtil.error("撤销投诉",httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service" ,"Center.UnInitiateComplaint")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("撤销投诉回调","e==" +e.getMessage());
                        if(isViewAttached()){
                            // Three cases, decided by message text: the domain-resolution message
                            // becomes a network hint, the two login messages go to onLoginFailure
                            // so the view can send the user to log in again, and any other message
                            // goes to onRequestFailure.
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
                    public void onSuccess(CommonSimpleData result) {
                        // Logs before the attachment check, so the response is logged even when no
                        // view will receive it.
                        LogUtil.error("撤销投诉回调", new Gson().toJson(result));
                        if (isViewAttached()&&getmMvpView()!=null) {
                            if(result!=null){
                                if(result.getCode()==0){
                                    // Success and failure both go through one view method, as a
                                    // boolean flag plus the server message, instead of through
                                    // separate callbacks.
                                    getmMvpView().ongetDelComplaintResult(true,result.getMsg());
                                }else{
                                    getmMvpView().ongetDelComplaintResult(false,result.getMsg());
                                }
                            }else {
                                getmMvpView().ongetDelComplaintResult(false,"请求出错了~");
                            }
                        }
                    }
                }) {});

    }

    public void deleteComplaintAppeal(String id){
        // Sends the id together with the same optional ruid as the details request, but no type.
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id" ,getmMvpView().getUserId_2() );
        httpParams.put("token" ,getmMvpView().getUserToken() );
        httpParams.put("id" ,id );
        httpParams.put("ruid", grantFunction==null?null:grantFunction.getRuid());
        LogUtil.error("获取撤销申诉详情","httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service" ,"Work.DelComplaintAppealInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>,CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("获取撤销申诉详情","e==" +e.getMessage());
                        // Unlike deleteComplaint, this handler does not single out login messages;
                        // they reach onRequestFailure like any other error.
                        if (isViewAttached()) {
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if(result!=null){
                                LogUtil.error("获取撤销申诉详情","result==" +new Gson().toJson(result));
                                if(result.getCode()==0){
                                    // Reports the outcome as a flag plus message through
                                    // ongetDelComplaintAppealResult, the same way deleteComplaint
                                    // reports withdrawals.
                                    getmMvpView().ongetDelComplaintAppealResult(true,result.getMsg());
                                }else{
                                    getmMvpView().ongetDelComplaintAppealResult(false,result.getMsg());
                                }
                            }else {
                                getmMvpView().ongetDelComplaintAppealResult(false,"请求出错了~");
                            }
                        }
                    }
                }) {});
    }


}
