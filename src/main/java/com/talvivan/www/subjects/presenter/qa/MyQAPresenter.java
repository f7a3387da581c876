/*
 * Presenter for a user's own question-and-answer list. It builds form parameters, posts them to
 * one shared endpoint that picks the backend operation from a "service" value, and hands the
 * parsed result back to the attached IMyQAView. There are four requests: a paged list, a platform
 * list, deleting a question, and changing a question's status. Each response goes through a
 * progress-dialog callback, and the view is called only while isViewAttached holds, so a response
 * that arrives after the view detaches is dropped. A body code of 0 counts as success, and any
 * other code reports the server message as a failure.
 */
package com.talvivan.www.subjects.presenter.qa;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAParametersData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.qa.IMyQAView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class MyQAPresenter extends ABasePresenter<IMyQAView> {

    /*** 我的问答查询 ***/
    public void getHomeData(String page) {
        // Token and user id are read from the view when the request is built, so they reflect
        // whatever session the view holds at call time.
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("page", page);
        // Page size is fixed at ten, while page is passed through as the caller's string, so the
        // presenter keeps no page count of its own.
        params.put("limit", "10");
        params.put("platform", getmMvpView().platform());
        LogUtil.error("获取我的问答列表", "json===" + params.toString());

        // The service value names the backend operation, and the form fields are merged in after
        // it. The CallBackProxy type arguments name the envelope type to parse and the inner type
        // handed to onSuccess. The empty braces after the proxy make an anonymous subclass, which
        // records those generic arguments in the class where reflection can read them.
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Center.GetMyQuestionList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMQAHomeData>, GetMQAHomeData>(new ProgressDialogCallBack<GetMQAHomeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are reported only while a view is attached, and here
                        // super.onError from the progress-dialog callback also runs only in that
                        // case.
                        if (isViewAttached()) {
                            super.onError(e);
                            Log.e("获取我的问答列表", "e==" + e.getMessage());
                            // Only the name-resolution failure message is replaced with a fixed
                            // hint to check the network, and every other error text is shown
                            // as-is.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetMQAHomeData result) {
                        // A null result still counts as a failure and is reported with a fixed
                        // generic message instead of a server one.
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取我的问答列表", "result==" + new Gson().toJson(result));
                                // Code 0 passes getInfo to the view, and any other code, for
                                // example 1, sends getMsg as the failure text.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /*** 获取平台列表 ***/
    public void getQAPlatfrom() {
        // The platform list needs no user fields, so the parameter set stays empty and only the
        // service value is sent.
        HttpParams params = new HttpParams();
        LogUtil.error("获取平台列表", "json===" + params.toString());

        EasyHttp.post("/api/Public/wd/")
                .params("service", "Home.GetParametersList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMQAParametersData>, GetMQAParametersData>(new ProgressDialogCallBack<GetMQAParametersData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Error routing matches the list request, but failures go to
                            // GetFailurePlatForm, so platform errors reach a separate view method
                            // from list errors.
                            super.onError(e);
                            Log.e("获取平台列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().GetFailurePlatForm("请检查网络!");
                            } else {
                                getmMvpView().GetFailurePlatForm(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetMQAParametersData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                // Unlike the list request, this result is logged with toString
                                // rather than serialized by Gson.
                                LogUtil.error("获取平台列表", "resule==" + result.toString());
                                if (result.getCode() == 0) {
                                    getmMvpView().GetSuccessPlatForm(result.getInfo());
                                } else {
                                    getmMvpView().GetFailurePlatForm(result.getMsg());
                                }
                            } else {
                                getmMvpView().GetFailurePlatForm("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /*** 删除我的问答 ***/
    public void onGetDeleteRinfo(String qId) {
        // Delete sends the question id along with the same token and user id pair as the list
        // request.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", qId);
        LogUtil.error("删除我的问答", "httpparams==" + params.toString());
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Center.DelQuestion")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Here super.onError runs before the attachment check, so the
                        // progress-dialog handling happens even when no view is attached to
                        // receive the result.
                        super.onError(e);
                        Log.e("删除我的问答", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            // Every error branch reports false, and only the name-resolution
                            // failure replaces the text. The login-expired and not-logged-in
                            // messages pass through unchanged like any other.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onDeleteResult(false, "请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onDeleteResult(false, e.getMessage());
                            } else {
                                getmMvpView().onDeleteResult(false, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("删除我的问答", "result==" + new Gson().toJson(result));
                                // Only code 0 counts as deleted, while code 1 and any other code
                                // report false with the server message.
                                if (result.getCode() == 0) {
                                    getmMvpView().onDeleteResult(true, result.getMsg());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onDeleteResult(false, result.getMsg());
                                } else {
                                    getmMvpView().onDeleteResult(false, result.getMsg());
                                }
                            } else {
                                // A null body goes to onRequestFailure, not onDeleteResult, so the
                                // view receives it through the general failure path.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }


    /**
     * 发布/取消发布我的问答
     */
    public void onGetUpdateCase(String id, String status) {
        // The status value is sent exactly as given, and the presenter does not check or map it
        // before forwarding.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", id);
        params.put("status", status);
        LogUtil.error("发布/取消发布我的问答", "httpparams==" + params.toString());
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Center.UpdateQuestionStatus")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // As in delete, super.onError runs first regardless of attachment, and
                        // then the view is told false with either the network hint or the raw
                        // message.
                        super.onError(e);
                        Log.e("发布/取消发布我的问答", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onUpdataStatus(false, "请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onUpdataStatus(false, e.getMessage());
                            } else {
                                getmMvpView().onUpdataStatus(false, e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("发布/取消发布我的问答", "result==" + new Gson().toJson(result));
                                // Code 0 is the only success. The boolean tells the view whether
                                // the status change took effect, and the server message comes with
                                // it either way.
                                if (result.getCode() == 0) {
                                    getmMvpView().onUpdataStatus(true, result.getMsg());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onUpdataStatus(false, result.getMsg());
                                } else {
                                    getmMvpView().onUpdataStatus(false, result.getMsg());
                                }
                            } else {
                                // Unlike delete, a null body here stays on onUpdataStatus and is
                                // reported with a generic message.
                                getmMvpView().onUpdataStatus(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

}
