/*
 * Drives a course comment screen: it loads a paged comment list, posts a new comment and likes a
 * comment. Each method builds HttpParams from values the attached view exposes and posts to the
 * same endpoint under a different service name. The asynchronous result reaches view callbacks
 * only while the view is still attached. A nonzero code, a null body or a transport error becomes
 * a failure callback with a message. Each request hands the inherited mProgressDialog to its
 * callback, and logged parameters go through paramsForLog, which leaves out the token.
 */
package com.talvivan.www.subjects.presenter.course;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.course.GetCourseCommentData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.course.ICourseCommentInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class CourseCommentInfoPresenter extends ABasePresenter<ICourseCommentInfoView> {

    //获取评论列表
    public void getCommentList(String page) {
        // Requests one page of ten comments for the target named by getjob_id and getpid; page is
        // sent unchanged as a string. Credentials are added only when the view reports user info,
        // so a logged-out user can still load the list.
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            //如果是登陆状态
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("limit", "10");
        params.put("id", getmMvpView().getjob_id());
        params.put("pid", getmMvpView().getpid());
        params.put("page", page);
        LogUtil.error("获取必修课评论列表", "json===" + paramsForLog(params));
        // The service name picks the operation on the shared endpoint. The empty braces after the
        // proxy make an anonymous subclass, which keeps its generic type arguments (the wrapped
        // response type) readable at runtime.
        EasyHttp.post("/api/Public/bxk/")
                .params("service", "JobComment.GetJobCommentReplyList")
                .params(params).execute(new CallBackProxy<CustomApiResult<GetCourseCommentData>, GetCourseCommentData>(new ProgressDialogCallBack<GetCourseCommentData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                // Callbacks run after the request ends, so each view call is guarded by
                // isViewAttached; if the view has detached, the error is dropped, super call
                // included.
                if (isViewAttached()) {
                    super.onError(e);
                    LogUtil.error("获取必修课评论列表","e==" + e.getMessage());
                    // Only this exact message is swapped for a check-network prompt; any other
                    // exception message is shown as it is.
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetCourseCommentData data) {
                if (isViewAttached()) {
                    if (data != null) {
                        LogUtil.error("获取必修课评论列表","resule==" + new Gson().toJson(data));
                        // A parsed body with code 0 counts as business success, and its info goes
                        // to the view; any other code passes the server's msg as the failure text.
                        if (data.getCode() == 0) {
                            //业务逻辑成功了，去处理数据
                            getmMvpView().onRequestSuccess(data.getInfo());
                        } else {
                            //业务逻辑失败了
                            getmMvpView().onRequestFailure(data.getMsg());
                        }
                    } else {
                        // A null body is reported with a generic error text rather than being
                        // ignored.
                        getmMvpView().onRequestFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }


    //发布评论
    public void getReplyComment() {
        // Posts a new comment, sending token and user id with no login check, unlike the list
        // request. The comment text comes from getvalue, together with the view's job, section and
        // pid values.
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("job_id", getmMvpView().getjob_id());
        params.put("sec_id", getmMvpView().getsec_id());
        params.put("pid", getmMvpView().getpid());
        params.put("content", getmMvpView().getvalue());
        LogUtil.error("发布必修课评论", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/bxk/")
                .params("service", "JobComment.AddJobComment")
                .params(params).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    super.onError(e);
                    LogUtil.error("发布必修课评论","e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onResultCommentting(false,"请检查网络!");
                    } else {
                        getmMvpView().onResultCommentting(false,e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData data) {
                if (isViewAttached()) {
                    if (data != null) {
                        LogUtil.error("发布必修课评论","resule==" + new Gson().toJson(data));
                        // Success and failure share onResultCommentting. The boolean tells them
                        // apart, and both pass the server's msg rather than any returned data.
                        if (data.getCode() == 0) {
                            //业务逻辑成功了，去处理数据
                            getmMvpView().onResultCommentting(true,data.getMsg());
                        } else {
                            //业务逻辑失败了
                            getmMvpView().onResultCommentting(false,data.getMsg());
                        }
                    } else {
                        getmMvpView().onResultCommentting(false,"请求出错了~");
                    }
                }
            }
        }) {
        });
    }


    //获取评论点赞
    public void getReplyLike() {
        // Likes a comment. The view's getpid value is sent as comment_id and getjob_id as id, so
        // pid must hold the target comment's id before this is called.
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("id", getmMvpView().getjob_id());
        params.put("sec_id", getmMvpView().getsec_id());
        params.put("comment_id", getmMvpView().getpid());
        LogUtil.error("获取必修课评论点赞", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/bxk/")
                .params("service", "JobComment.JobCommentLiked")
                .params(params).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    super.onError(e);
                    LogUtil.error("获取必修课评论点赞","e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onResultLike(false,"请检查网络!");
                    } else {
                        getmMvpView().onResultLike(false,e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(CommonSimpleData data) {
                if (isViewAttached()) {
                    if (data != null) {
                        LogUtil.error("获取必修课评论点赞","resule==" + new Gson().toJson(data));
                        // Follows the same code-0 rule as the other requests, reported through
                        // onResultLike with the server msg.
                        if (data.getCode() == 0) {
                            //业务逻辑成功了，去处理数据
                            getmMvpView().onResultLike(true,data.getMsg());
                        } else {
                            //业务逻辑失败了
                            getmMvpView().onResultLike(false,data.getMsg());
                        }
                    } else {
                        getmMvpView().onResultLike(false,"请求出错了~");
                    }
                }
            }
        }) {
        });
    }

    //日志用的参数副本，不含token
    private static String paramsForLog(HttpParams params) {
        // Copies every entry into a fresh HttpParams and removes token from that copy. The
        // request's own params keep the token, while the returned string omits it.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        return logParams.toString();
    }
}
