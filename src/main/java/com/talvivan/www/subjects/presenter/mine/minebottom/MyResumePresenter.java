/*
 * Drives the resume screen's list, create, refresh and delete actions against one POST endpoint
 * and reports each result to the attached IMyResumeView. Each method reads the user id and token
 * from the view, adds its own fields, names the backend operation through the "service" parameter
 * and executes via CallBackProxy, which unwraps CustomApiResult into the payload handed to a
 * ProgressDialogCallBack on the inherited mProgressDialog. Both the error and success handlers
 * check isViewAttached() first. In all four methods the domain-resolution message becomes a
 * network hint via onRequestFailure and the two login-rejection messages go to onLoginFailure;
 * other failures are routed per method.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetAddResumeData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetRefreshResumeData;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetResumeRecordData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.IMyResumeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Declares no fields; page, ids and session data come in as arguments or from the view at call
 * time.
 */
public class MyResumePresenter extends ABasePresenter<IMyResumeView> {


    /**
     * 获取我的简历列表
     */
    public void GetMyResumeList(String page) {
        // page is sent exactly as given, for example "2", with a fixed limit of "10"; it is not
        // checked or converted here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("page", page);
        httpParams.put("limit", "10");
        LogUtil.error("获取我的简历列表", "json===" + httpParams.toString());
        // All four resume methods post to this same path and are told apart only by the "service"
        // value.
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.GetMyResumeList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetResumeRecordData>, GetResumeRecordData>(new ProgressDialogCallBack<GetResumeRecordData>(mProgressDialog) {
                    // The attachment check wraps the whole handler, so after the view detaches an
                    // error is neither logged nor shown, though the base handling above still
                    // runs.
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取我的简历列表", "e==" + e.getMessage());
                            // Exact text match: a message that differs in any character is treated
                            // as an ordinary error.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetResumeRecordData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取我的简历列表", "result==" + new Gson().toJson(result));
                                // Only code 0 passes result.getInfo() to onRequestSuccess; any
                                // other code shows the server msg as a failure.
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

    /**
     * 新增简历
     */
    public void GetAddResume() {
        // Sends nothing beyond user id and token; on code 0 the returned info goes to
        // onGetAddResumeSuccess.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        LogUtil.error("新增简历", "json===" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.AddResume")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetAddResumeData>, GetAddResumeData>(new ProgressDialogCallBack<GetAddResumeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("新增简历", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                // Remaining transport errors use the add-resume failure callback,
                                // the same one used for non-zero codes and a null payload.
                                getmMvpView().onGetAddResumeFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetAddResumeData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("新增简历", "result==" + new Gson().toJson(result));
                                // Any code other than 0, including 1, is treated as a failure with
                                // the server msg.
                                if (result.getCode() == 0) {
                                    getmMvpView().onGetAddResumeSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onGetAddResumeFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onGetAddResumeFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 刷新简历
     */
    public void GetRefreshResume(String id) {
        // Server outcomes for refresh arrive through onGetRefreshResumeResult, but its non-login
        // transport errors use onGetAddResumeFailure, so the view has to handle both callbacks for
        // this action.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("刷新简历", "json===" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.RefreshResume")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetRefreshResumeData>, GetRefreshResumeData>(new ProgressDialogCallBack<GetRefreshResumeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("刷新简历", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                // This branch goes to the add-resume failure callback, not to
                                // onGetRefreshResumeResult.
                                getmMvpView().onGetAddResumeFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetRefreshResumeData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("刷新简历", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // Code 0 reports true with the server msg; any other code
                                    // reports false.
                                    getmMvpView().onGetRefreshResumeResult(true, result.getMsg());
                                } else {
                                    getmMvpView().onGetRefreshResumeResult(false, result.getMsg());
                                }
                            } else {
                                // A null payload reports false with a fixed generic text.
                                getmMvpView().onGetRefreshResumeResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 删除简历
     */
    public void GetDeleteResume(String id) {
        // Deletes one resume by id; the reply is parsed as GetRefreshResumeData because the
        // handlers read only its code and msg.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("删除简历", "json===" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Resume.DelResume")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetRefreshResumeData>, GetRefreshResumeData>(new ProgressDialogCallBack<GetRefreshResumeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("删除简历", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                // Apart from network and login cases, transport errors report
                                // false through onGetDeleteResumeResult, the same callback used
                                // for server replies.
                                getmMvpView().onGetDeleteResumeResult(false, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetRefreshResumeData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("删除简历", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // true only for code 0; every other code reports false with
                                    // the server msg.
                                    getmMvpView().onGetDeleteResumeResult(true, result.getMsg());
                                } else {
                                    getmMvpView().onGetDeleteResumeResult(false, result.getMsg());
                                }
                            } else {
                                // A null payload reports false with a fixed generic text rather
                                // than a server message.
                                getmMvpView().onGetDeleteResumeResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }
}
