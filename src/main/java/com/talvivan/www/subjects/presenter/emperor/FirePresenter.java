/*
 * Drives a dismissal screen. It loads one dismissal record, then sends the user's agreement or
 * refusal. Each request is a POST to the same API path, and the service parameter picks the
 * operation. Every request carries the view's user id and token, the record id and the ruid from
 * the optional GrantFunction. Results go back through IFireView once the response arrives. An
 * agree or refuse that returns code 0 also posts event_complete_fire with the record id on the
 * default EventBus. setGrantFunction must be called before a request if its ruid is to be sent.
 */
package com.talvivan.www.subjects.presenter.emperor;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetFireData;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.model.GrantFunction;
import com.talvivan.www.subjects.ui.view.emperor.IFireView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

public class FirePresenter extends ABasePresenter<IFireView> {
    /**
     * Optional permission holder. Only its ruid is read, at the moment each request is built, so
     * setting it later affects only the requests made after that.
     */
    GrantFunction grantFunction;//权限

    public GrantFunction getGrantFunction() {
        return grantFunction;
    }

    public void setGrantFunction(GrantFunction grantFunction) {
        this.grantFunction = grantFunction;
    }

    /**
     * Loads one dismissal record by id. On code 0 its info goes to onRequestSuccess; every other
     * outcome goes to onRequestFailure with a message.
     */
    public void onGetFireInfo(String id) {//获取解雇详情
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        // When no GrantFunction has been set, null is put for ruid.
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取解雇详情", "httpParams" + httpParams.toString());
        // The trailing {} makes the CallBackProxy an anonymous subclass, so its generic arguments,
        // CustomApiResult<GetFireData> and GetFireData, stay in the class signature. The inner
        // ProgressDialogCallBack is bound to the base presenter's mProgressDialog.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.GetDismissalInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetFireData>, GetFireData>(new ProgressDialogCallBack<GetFireData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // The ProgressDialogCallBack's own error handling runs first, before the
                        // attach check, so it runs even when no view is attached.
                        super.onError(e);
                        // The reply is asynchronous and may arrive after the view has detached, so
                        // nothing is passed to the view then.
                        if (isViewAttached()) {
                            LogUtil.error("获取解雇详情", "e==" + e.getMessage());
                            // The message for a failed domain lookup is replaced with a short
                            // request to check the network. Any other message reaches the view
                            // unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetFireData result) {
                        if (isViewAttached()) {
                            if (null != result) {
                                LogUtil.error("获取解雇详情", "result==" + new Gson().toJson(result));
                                // Code 0 means success. Any other code passes the server's msg on
                                // as a failure; for example, code 1 with msg X calls
                                // onRequestFailure(X).
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null result is reported with a generic error text.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }
                }) {});
    }

    /**
     * Sends the user's agreement for dismissal id. Transport errors go to onRequestFailure. Every
     * server answer, including a null one, goes to onGetAgreeFireResult as a success flag plus
     * message.
     */
    public void onGetAgreeFire(String id) {//获取同意解雇
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取同意解雇", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.ReceiveDismissal")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取同意解雇", "e==" + e.getMessage());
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
                            if (null != result) {
                                LogUtil.error("获取同意解雇", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // Posted only on code 0, and before the view is told, so
                                    // subscribers receive the finished dismissal id.
                                    EventBus.getDefault().post(new EventType("event_complete_fire", id));
                                    getmMvpView().onGetAgreeFireResult(true, result.getMsg());
                                } else {
                                    getmMvpView().onGetAgreeFireResult(false, result.getMsg());
                                }
                            } else {
                                // A null result counts as failure and carries the same generic
                                // text as the details request.
                                getmMvpView().onGetAgreeFireResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {});
    }

    /**
     * Same flow as onGetAgreeFire but with the Work.RefuseDismissal service and
     * onGetRefuseFireResult.
     */
    public void onGetRefuseFire(String id) {//获取拒绝解雇
        HttpParams httpParams = new SafeHttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        httpParams.put("ruid", grantFunction == null ? null : grantFunction.getRuid());
        LogUtil.error("获取拒绝解雇", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.RefuseDismissal")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取拒绝解雇", "e==" + e.getMessage());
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
                            if (null != result) {
                                LogUtil.error("获取拒绝解雇", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // This is the same event_complete_fire event that agreement
                                    // posts, so the event alone cannot tell a subscriber whether
                                    // the dismissal was agreed or refused.
                                    EventBus.getDefault().post(new EventType("event_complete_fire", id));
                                    getmMvpView().onGetRefuseFireResult(true, result.getMsg());
                                } else {
                                    getmMvpView().onGetRefuseFireResult(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().onGetRefuseFireResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {});
    }
}
