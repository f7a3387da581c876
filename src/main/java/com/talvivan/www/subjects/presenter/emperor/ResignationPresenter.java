/*
 * Sends the resignation requests for one view through EasyHttp and passes each reply back to that
 * view. Each request method first builds its parameters, mostly the user id and token read from
 * the view plus its own ids. It then posts one service name to a shared endpoint, and its
 * callbacks route the parsed result to a view method. Code 0 counts as success, any other code
 * passes the server's msg on, and a null result gives a generic error text. The grantFunction
 * field is the shared state: when it is set, its ruid goes with most requests. A successful cancel
 * or customer-service intervention also posts an EventBus event carrying the resignation id.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetLaunchResignData;
import com.talvivan.www.subjects.apiresult.emperor.GetResignationData;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IResignationView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

/**
 * The request methods call getmMvpView() directly while building parameters, before any attachment
 * check, so they expect a view to be present at call time. The callbacks check again with
 * isViewAttached() because replies arrive later, when the view may be gone; in that case the reply
 * is dropped.
 */
public class ResignationPresenter extends ABasePresenter<IResignationView> {
    /**
     * This field is optional. When it is null, every request that sends ruid puts null for it;
     * otherwise that request sends grantFunction.getRuid().
     */
    GrantFunction grantFunction;

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    /**
     * A new value only affects requests built after this call, because each method reads ruid
     * while building its parameters.
     */
    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**获取辞职详情
     *  user_id	string	用户UID
     token	string	用户token
     id	string	辞职ID*/
    public void getResignInfo(String id) {
        // The view supplies the user id and token at the moment of the call. The parameters are
        // merged with the service name on the post below.
        HttpParams httpParams  = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        // ruid gets a real value only once a GrantFunction has been set through setGrantFunction.
        httpParams.put("ruid",grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取辞职详情", "httpParams" + httpParams.toString());
        // All resignation services share this path and are told apart by the service parameter.
        // The trailing empty braces make an anonymous subclass of CallBackProxy, so its generic
        // arguments can be read at runtime to parse CustomApiResult and unwrap the data type.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.GetResignInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetResignationData>, GetResignationData>(new ProgressDialogCallBack<GetResignationData>(mProgressDialog) {
                    // Request failures end here. super.onError lets the progress-dialog callback
                    // run its own handling before the view is touched.
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取辞职详情", "e==" + e.getMessage());
                            // Only an exact match on this message is replaced with a prompt to
                            // check the network; any other message is shown unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetResignationData result) {
                        // A detached view means the parsed reply is simply discarded.
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取辞职详情", "result==" + new Gson().toJson(result));
                                // For example, code 0 hands getInfo() to onRequestSuccess, while
                                // code 1 with msg X calls onRequestFailure(X).
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null result is treated as a failure and shown with a generic
                                // error text.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {

                });
    }

    /**获取确认辞职申请
     * user_id	string	用户UID
     token	string	用户token
     hire_id	string	雇佣ID
     amount	string	减少实发工资金额
     reason	string	减少金额原因
     reason_type	string	减少工资类型
     ruid	string	管理子账号id*/
    public void getConfirmResign(String hireId) {
        // The wage reduction amount, reason and reason_type are whatever the view holds when this
        // method is called.
        HttpParams httpParams  = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", hireId);
        httpParams.put("amount", getmMvpView().getamount());
        httpParams.put("reason", getmMvpView().getreason());
        httpParams.put("reason_type", getmMvpView().getreason_type());
        httpParams.put("ruid",grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取确认辞职", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.ConfirmResign")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取确认辞职", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取确认辞职", "result==" + new Gson().toJson(result));
                                // Both outcomes go to onGetConfirmResult with a flag and the
                                // server's msg, so the success case also shows msg.
                                if (result.getCode() == 0) {
                                    getmMvpView().onGetConfirmResult(true, result.getMsg());
                                } else {
                                    getmMvpView().onGetConfirmResult(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().onGetConfirmResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {

                });
    }


    /**辞职列表-取消辞职
     * user_id	string	用户UID
     token	string	用户token
     id	string	辞职ID
     ruid	string	管理子账号id*/
    public void getCancelResign(final String id) {
        // id is final because the success callback uses it in an event after the reply arrives.
        HttpParams httpParams  = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        httpParams.put("ruid",grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取取消辞职", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.CancelResign")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取取消辞职", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取取消辞职", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // This post sits inside the isViewAttached and code-0 checks,
                                    // so subscribers get the id only when cancelling succeeds
                                    // while the view is still attached. The event is posted before
                                    // the view callback runs.
                                    EventBus.getDefault().post(new EventType("event_complete_resignation", id));
                                    getmMvpView().onGetCancelResult(true, result.getMsg());
                                } else {
                                    getmMvpView().onGetCancelResult(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().onGetCancelResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {

                });
    }

    /**辞职列表-辞职申请客服介入
     * user_id	string	用户UID
     token	string	用户token
     id	string	辞职ID
     ruid	string	管理子账号id*/
    public void getResignServiceIntervene(final String id) {
        // The parameters match getCancelResign; only the service name differs.
        HttpParams httpParams  = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        httpParams.put("ruid",grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取辞职申请客服介入", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.ResignServiceIntervene")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取辞职申请客服介入", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取辞职申请客服介入", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // This event uses the same name and payload as a successful
                                    // cancellation, so subscribers receive just the resignation
                                    // id.
                                    EventBus.getDefault().post(new EventType("event_complete_resignation", id));
                                    getmMvpView().onGetResignSerivece(true, result.getMsg());
                                } else {
                                    getmMvpView().onGetResignSerivece(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().onGetResignSerivece(false, "请求出错了~");
                            }
                        }
                    }
                }) {

                });
    }

    /**取消辞职申请客服介入
     * user_id	string	用户UID
     token	string	用户token
     id	string	辞职ID*/
    public void getCancelPlatIntervene(String id) {
        // This method builds a plain HttpParams and sends no ruid, so grantFunction has no effect
        // on this request.
        HttpParams httpParams  = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("获取撤销辞职申请客服介入", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.CancelPlatIntervene")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The early return has the same effect as the nested attachment checks in
                        // the other methods.
                        if (!isViewAttached()) return;
                        LogUtil.error("获取撤销辞职申请客服介入", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) return;
                        if (result != null) {
                            LogUtil.error("获取撤销辞职申请客服介入", "result==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                // Both outcomes go to onGetCancelPlatSerivece. No event is posted
                                // for this service.
                                getmMvpView().onGetCancelPlatSerivece(true, result.getMsg());
                            } else {
                                getmMvpView().onGetCancelPlatSerivece(false, result.getMsg());
                            }
                        } else {
                            getmMvpView().onGetCancelPlatSerivece(false, "请求出错了~");
                        }
                    }
                }) {

                });
    }


    /**发起辞职申请
     * user_id	string	用户UID
     token	string	用户token
     hire_id	string	雇佣ID*/
    public void onLaunchResign(String hireId) {
        // Only the hire id, together with user id, token and ruid, is needed to start a
        // resignation.
        HttpParams httpParams  = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hire_id", hireId);
        httpParams.put("ruid",grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取发起辞职详情", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.LaunchResign")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetLaunchResignData>, GetLaunchResignData>(new ProgressDialogCallBack<GetLaunchResignData>(mProgressDialog) {


                    // Transport errors reach onRequestFailure, while server-side failures and null
                    // results reach onGetLaunchResignFailure. The view therefore receives launch
                    // errors through two different callbacks.
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (!isViewAttached()) return;
                        LogUtil.error("获取发起辞职详情", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetLaunchResignData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取发起辞职详情", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // On code 0, getInfo() goes to onGetLaunchResignSuccess.
                                    getmMvpView().onGetLaunchResignSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onGetLaunchResignFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onGetLaunchResignFailure("请求出错了~");
                            }
                        }
                    }
                }) {

                });
    }



    /**获取检索条件*/
    public void OnGetAllusionData() {
        // This request uses a different path and sends only the service name, with no user id,
        // token or ruid.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetHireCondition")
                .execute(new CallBackProxy<CustomApiResult<GetRetrievalBean>, GetRetrievalBean>(new SimpleCallBack<GetRetrievalBean>() {
                    // SimpleCallBack carries no progress dialog, so there is no super.onError call
                    // and no dialog is tied to this request.
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetRetrievalBean result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                // This log uses the bean's toString() instead of the Gson JSON
                                // used elsewhere.
                                LogUtil.error("获取检索条件信息", "resule==" + result.toString());
                                if (result.getCode() == 0) {
                                    // On success the whole bean is passed on, not getInfo().
                                    getmMvpView().onSendSuccessAllusion(result);
                                } else {
                                    getmMvpView().onSendFailureAllusion(result.getMsg());
                                }
                            } else {
                                getmMvpView().onSendFailureAllusion( "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }
}
