/*
 * Handles a company's invitation: fetch its details, accept it, or refuse it. Each is a POST to
 * the same API path carrying the invitation id hid and the view's user id and token, with the
 * service parameter picking the operation. Details go to onRequestSuccess or onRequestFailure.
 * Accept and refuse report a success flag and message to their own view callbacks. An accept or
 * refuse that returns code 0 also posts event_accept_offer or event_reject_offer with hid on the
 * default EventBus. No ruid is sent, and the parameters use plain HttpParams.
 */
package com.talvivan.www.subjects.presenter.emperor;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.emperor.GetInviteCompanyData;
import com.talvivan.www.subjects.apiresult.eventbus.EventType;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.emperor.IInvitationView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

public class InvitationPresenter extends ABasePresenter<IInvitationView> {
    /**
     * Fetches the details of invitation hid. On code 0 the response's info goes to
     * onRequestSuccess.
     */
    public void GetInvitationInfo(String hid) {//获取公司邀请详情
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);
        LogUtil.error("获取邀请详情", "httpParams" + httpParams.toString());
        // The trailing {} keeps the CallBackProxy's generic arguments in an anonymous subclass,
        // and ProgressDialogCallBack drives the shared mProgressDialog.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.GetCompanyInviteInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetInviteCompanyData>, GetInviteCompanyData>(new ProgressDialogCallBack<GetInviteCompanyData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // Returns early once the view is gone, so unlike the hire record request
                        // the error is not logged either.
                        if (!isViewAttached()) return;
                        Log.e("获取邀请详情", "e==" + e.getMessage());
                        // A failed domain lookup becomes a hint to check the network; other
                        // messages pass through unchanged.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetInviteCompanyData result) {
                        if (!isViewAttached()) return;
                        if (null != result) {
                            LogUtil.error("获取邀请详情", "result==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                // Only code 0 counts as success; otherwise the server's msg is
                                // shown as the failure text.
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {});
    }

    /**
     * Accepts invitation hid. Transport errors go to onRequestFailure, while every server answer,
     * including a null one, goes to onGetReceiveInvite as a flag plus message.
     */
    public void OnReceiveInvite(String hid) {//接受公司邀请
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);
        LogUtil.error("接受公司邀请", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.ReceiveInvite")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (!isViewAttached()) return;
                        Log.e("接受公司邀请", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) return;
                        if (null != result) {
                            // Logged with toString rather than Gson, so the text depends on
                            // CommonSimpleData's own toString.
                            LogUtil.error("接受公司邀请", "result==" + result.toString());
                            if (result.getCode() == 0) {
                                // Posted only on code 0 and before the view callback, carrying hid
                                // so listeners can match the invitation that was accepted.
                                EventBus.getDefault().post(new EventType("event_accept_offer", hid));
                                getmMvpView().onGetReceiveInvite(true, result.getMsg());
                            } else {
                                getmMvpView().onGetReceiveInvite(false, result.getMsg());
                            }
                        } else {
                            // A null result is treated as a failed accept with a generic text.
                            getmMvpView().onGetReceiveInvite(false, "请求出错了~");
                        }
                    }
                }) {});
    }

    /**
     * Refuses invitation hid with the same flow as accepting, using Work.RefuseInvite and
     * onGetRefuseInvite.
     */
    public void OnRefuseInvite(String hid) {//拒绝公司邀请
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("hid", hid);
        LogUtil.error("拒绝公司邀请", "httpParams" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Work.RefuseInvite")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (!isViewAttached()) return;
                        Log.e("拒绝公司邀请", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) return;
                        if (null != result) {
                            LogUtil.error("拒绝公司邀请", "result==" + result.toString());
                            if (result.getCode() == 0) {
                                // Sent only on code 0. Its event name differs from the one
                                // acceptance posts, so subscribers can tell the two outcomes
                                // apart.
                                EventBus.getDefault().post(new EventType("event_reject_offer", hid));
                                getmMvpView().onGetRefuseInvite(true, result.getMsg());
                            } else {
                                getmMvpView().onGetRefuseInvite(false, result.getMsg());
                            }
                        } else {
                            // A null result is treated as a failed refusal with the generic text.
                            getmMvpView().onGetRefuseInvite(false, "请求出错了~");
                        }
                    }
                }) {});
    }
}
