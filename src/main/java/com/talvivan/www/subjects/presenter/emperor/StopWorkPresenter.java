/*
 * Loads the details of a work suspension and sends the action chosen by type for one, passing each
 * reply to the attached IStopWorkView. Both methods read user id and token from the view when
 * called, so the view must be attached at that point; replies are ignored if it has detached by
 * the time they arrive. The grantFunction field, set from outside, supplies the ruid for both
 * requests. A successful action also broadcasts an event_complete_suspend event on the default
 * EventBus before the view is told.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetSuspendWorkData;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IStopWorkView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

/*
 * Description : 暂停
 */
public class StopWorkPresenter extends ABasePresenter<IStopWorkView> {
    /**
     * Optional grant context; only its ruid is sent, as null when unset, and hire_id is not read
     * in this presenter.
     */
    GrantFunction grantFunction;
    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }


    //获取暂停详情
    public void GetStopWorkInfo(String id){
        // Requests the suspension record for id; on code 0 the view gets result.getInfo() via
        // onRequestSuccess, and network errors, nonzero codes and a null body all go to
        // onRequestFailure.
        HttpParams params=new SafeHttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("id",id);
        params.put("ruid",grantFunction==null?null:grantFunction.getRuid());

        LogUtil.error("获取暂停详情","httpParams"+params.toString());
        // The empty body after the proxy creates an anonymous subclass so the generic response
        // types stay available at runtime.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.SuspendWorkInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetSuspendWorkData>, GetSuspendWorkData>(new ProgressDialogCallBack<GetSuspendWorkData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Base handling runs before the attached check, so it happens even when
                        // the view is gone.
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取暂停详情","e=="+e.getMessage());

                            // A domain-resolution failure becomes a prompt to check the network;
                            // other messages are shown as they are.
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else{
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetSuspendWorkData result) {

                        if (isViewAttached()) {
                            if(result!=null){
                                LogUtil.error("获取暂停详情","result=="+new Gson().toJson(result));
                                if(result.getCode()==0){
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                }else{
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }

                            }else{
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }
                }) {});
    }


    //暂停操作
    public void GetSuspendOperation(final String suspend_id, String type){
        // Sends the action given by type for suspend_id and reports through onGetSuspendResult;
        // suspend_id is final because the success callback reads it to build the event.
        HttpParams params=new SafeHttpParams();
        params.put("user_id",getmMvpView().getUserId_2());
        params.put("token",getmMvpView().getUserToken());
        params.put("suspend_id",suspend_id);
        params.put("type",type);
        params.put("ruid",grantFunction==null?null:grantFunction.getRuid());
        LogUtil.error("获取暂停操作","httpParams"+params.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service","Work.AgreeSuspendWork")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取暂停操作","e=="+e.getMessage());

                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onGetSuspendResult(false,"请检查网络!");
                            }else{
                                getmMvpView().onGetSuspendResult(false,e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {

                        if (isViewAttached()) {
                            if(result!=null){
                                LogUtil.error("获取暂停操作","result=="+new Gson().toJson(result));
                                if(result.getCode()==0){
                                    // Posted only on code 0 and before the view is notified,
                                    // carrying suspend_id so subscribers elsewhere know which
                                    // suspension finished; because it sits inside the attached
                                    // check, nothing is posted when the view detached before the
                                    // reply.
                                    EventBus.getDefault().post(new EventType("event_complete_suspend",suspend_id));
                                    getmMvpView().onGetSuspendResult(true,result.getMsg());
                                }else{
                                    getmMvpView().onGetSuspendResult(false,result.getMsg());
                                }

                            }else{
                                // A null body is reported as a failure with a fixed message, and
                                // no event is posted.
                                getmMvpView().onGetSuspendResult(false,"请求出错了~");
                            }
                        }

                    }
                }) {});
    }
}
