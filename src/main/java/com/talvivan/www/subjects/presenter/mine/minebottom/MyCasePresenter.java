/*
 * Sends the "my case" requests of a profile screen to one POST endpoint and turns each reply into
 * calls on the attached IMyCaseView. Each method reads what it needs from the view, builds an
 * HttpParams set, names the backend operation in a "service" parameter, and executes through a
 * CallBackProxy that unwraps CustomApiResult into the payload type. A ProgressDialogCallBack tied
 * to the inherited mProgressDialog receives the outcome, and its overrides map transport errors
 * and non-zero result codes onto the view's failure methods. The view is read when a method is
 * called, before the request is sent, while replies arrive later through the callbacks.
 */
package com.talvivan.www.subjects.presenter.mine.minebottom;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetRetrievalBean;
import com.talvivan.www.subjects.apiresult.mine.minebottom.GetMyCaseListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.mine.minebottom.IMyCaseView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Declares no fields of its own; view access and the progress dialog come from ABasePresenter, so
 * every request made here hands the same dialog reference to its callback.
 */
public class MyCasePresenter extends ABasePresenter<IMyCaseView> {


    /**
     * Requests one page of the user's cases, filtered by the view's bgat and type values; on
     * success only result.getInfo() goes to onRequestSuccess.
     */
    public void onGetMyCase(final int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("bgat", getmMvpView().getbgat());
        httpParams.put("typeid", getmMvpView().gettype());
        // The int page becomes text here, so page 3 is sent as "3", always next to a fixed limit
        // of "10" that the caller cannot change.
        httpParams.put("page", page + "");
        httpParams.put("limit", "10");
        LogUtil.error("获取我的案例列表", "httpparams==" + httpParams.toString());
        // The path is shared by all four methods; only the "service" parameter chooses the backend
        // operation.
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.GetMyResumeWorksList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetMyCaseListData>, GetMyCaseListData>(new ProgressDialogCallBack<GetMyCaseListData>(mProgressDialog) {
                    // Error messages are matched by exact text: the domain-resolution message
                    // becomes a generic network hint, the two login-rejection messages go to
                    // onLoginFailure, and any other text is shown unchanged through
                    // onRequestFailure.
                    @Override
                    public void onError(ApiException e) {
                        // The base callback's own error handling runs first, before the view is
                        // told of the failure.
                        super.onError(e);
                        LogUtil.error("获取我的案例列表", "e==" + e.getMessage());
                        // The match uses equals on the whole message, so a message that differs by
                        // one character, such as an added space, falls through to the final
                        // branch.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetMyCaseListData result) {
                        // Once the view has detached, a reply is dropped without touching the
                        // view.
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取我的案例列表", "result==" + new Gson().toJson(result));
                                // Only code 0 counts as success; code 1 and any other value take
                                // the same failure path with the server's msg, so code 2 shows
                                // result.getMsg() just as code 1 does.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null payload gets a fixed generic error text instead of a
                                // server message.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Deletes one case by id. A server-side rejection is reported through
     * onGetDeleteDemandResult(false, msg), while transport errors and a null payload still go to
     * onRequestFailure, so the view must watch both callbacks for this action.
     */
    public void onGetDeleteDemand(final String id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        LogUtil.error("删除我的案例", "httpparams==" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.DelResumeWorksByUidId")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("删除我的案例", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("删除我的案例", "result==" + new Gson().toJson(result));
                                // Code 0 reports true with the server msg; every other code
                                // reports false with the server msg.
                                if (result.getCode() == 0) {
                                    getmMvpView().onGetDeleteDemandResult(true, result.getMsg());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onGetDeleteDemandResult(false, result.getMsg());
                                } else {
                                    getmMvpView().onGetDeleteDemandResult(false, result.getMsg());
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
     * 发布/取消发布我的案例
     *
     * @param id
     * @param status
     */
    public void onGetUpdateCase(String id, String status) {
        // Sends id and the status text as given; what values status may take is left to the caller
        // and the server. Every outcome, transport errors included, ends in onUpdataStatus, so the
        // view gets one boolean callback for this action.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("id", id);
        httpParams.put("status", status);
        LogUtil.error("发布/取消发布我的案例", "httpparams==" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.UpdateResumeWorksStatus")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    // All three error branches report false: only the domain-resolution message is
                    // swapped for the network hint, and the login-rejection messages are passed
                    // through as plain text instead of reaching onLoginFailure.
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("删除我的案例", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onUpdataStatus(false, "请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onUpdataStatus(false, e.getMessage());
                        } else {
                            getmMvpView().onUpdataStatus(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("删除我的案例", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // true only for code 0; codes 1 and above report false with
                                    // the server msg.
                                    getmMvpView().onUpdataStatus(true, result.getMsg());
                                } else if (result.getCode() == 1) {
                                    getmMvpView().onUpdataStatus(false, result.getMsg());
                                } else {
                                    getmMvpView().onUpdataStatus(false, result.getMsg());
                                }
                            } else {
                                // A null payload still ends in onUpdataStatus, with false and a
                                // fixed generic text.
                                getmMvpView().onUpdataStatus(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 获取检索条件
     */
    public void OnGetAllusionData() {
        // Fetches the search conditions with only the "service" parameter, sending no user id or
        // token.
        HttpParams httpParams = new HttpParams();
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.GetHireCondition")
                .execute(new CallBackProxy<CustomApiResult<GetRetrievalBean>, GetRetrievalBean>(new ProgressDialogCallBack<GetRetrievalBean>(mProgressDialog) {
                    // This handler has no login-rejection branch: any message other than the
                    // domain-resolution one goes straight to onRequestFailure.
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetRetrievalBean result) {
                        // On code 0 the whole GetRetrievalBean, not just its info, goes to
                        // onGetRetrievalSuccess; other codes and a null payload go to
                        // onGetRetrievalFuilure.
                        if (isViewAttached()){
                            if (result!=null){
                                LogUtil.error("获取检索条件信息", "resule==" + result.toString());
                                if (result.getCode()==0){
                                    getmMvpView().onGetRetrievalSuccess(result);
                                }
                                else {
                                    getmMvpView().onGetRetrievalFuilure(result.getMsg());
                                }
                            }
                            else {
                                getmMvpView().onGetRetrievalFuilure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

}
