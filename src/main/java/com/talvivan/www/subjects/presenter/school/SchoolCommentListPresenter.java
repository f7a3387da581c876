/*
 * Loads the replies under one course comment, posts a reply and sends a like, each as a POST to
 * the courses endpoint with the service name added as a separate request parameter. Results go to
 * an attached ISchoolCommentListView. The course id, parent id and reply text all come from view
 * getters, so the view must hold the right values before a method is called. Every request uses
 * ProgressDialogCallBack on mProgressDialog, logs via withoutToken and treats a data code of 0 as
 * success.
 */
package com.talvivan.www.subjects.presenter.school;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.school.GetSchoolCommentData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.school.ISchoolCommentListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class SchoolCommentListPresenter extends ABasePresenter<ISchoolCommentListView> {

    /**
     * 获取经验课评论列表
     */
    public void getCommentList(String page) {
        // Token and user id are added only when the view has user info, so the list can be
        // requested without them when no user info is present.
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }

        // Page size is fixed at "10". getid() here is the same value the reply request sends as
        // courses_id.
        params.put("limit", "10");
        params.put("id", getmMvpView().getid());
        params.put("pid", getmMvpView().getpid());
        params.put("page", page);
        // service is not in params; it is added straight to the request below, so this log text
        // never shows it.
        LogUtil.error("获取经验课二级评论列表", "json===" + withoutToken(params));
        EasyHttp.post("/api/Public/courses/")
                .params("service", "CoursesComment.GetCoursesCommentReplyList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetSchoolCommentData>, GetSchoolCommentData>(new ProgressDialogCallBack<GetSchoolCommentData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // ProgressDialogCallBack's own onError runs only while the view is
                            // still attached.
                            super.onError(e);
                            LogUtil.error("获取经验课二级评论列表", "e==" + e.getMessage());
                            // The resolver failure text becomes a network hint, and other messages
                            // pass through as they are.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(GetSchoolCommentData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课二级评论列表", "resule==" + new Gson().toJson(result));
                                // Code 0 hands info to onRequestSuccess, and other codes send msg
                                // as the failure text.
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
     * 获取经验课评论回复
     */
    public void getReplyComment() {
        // Unlike the list request, token and user_id are always sent here, with no check on
        // getUserInfo().
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        // pid and courses_id reuse the same getpid() and getid() values the list request sends as
        // pid and id. content comes from getvalue().
        params.put("pid", getmMvpView().getpid());
        params.put("content", getmMvpView().getvalue());
        params.put("courses_id", getmMvpView().getid());
        LogUtil.error("获取经验课评论回复", "json===" + withoutToken(params));

        EasyHttp.post("/api/Public/courses/")
                .params("service", "CoursesComment.AddCoursesComment")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取经验课评论回复", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onResultCommentting(false, "请检查网络!");
                            } else {
                                getmMvpView().onResultCommentting(false, e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课评论回复", "resule==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // Success and failure both arrive through onResultCommentting
                                    // as a flag plus the server message.
                                    getmMvpView().onResultCommentting(true, result.getMsg());
                                } else {
                                    getmMvpView().onResultCommentting(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().onResultCommentting(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 获取经验课评论点赞
     */
    public void getReplyLike() {
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        // The same getpid() value is sent here under the name comment_id, and getid() as id, so
        // the field names differ from the reply request even though the view values are the same.
        params.put("comment_id", getmMvpView().getpid());
        params.put("id", getmMvpView().getid());

        LogUtil.error("获取经验课评论点赞", "json===" + withoutToken(params));

        EasyHttp.post("/api/Public/courses/")
                .params("service", "CoursesComment.CoursesCommentLiked")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取经验课评论点赞", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onResultLike(false, "请检查网络!");
                            } else {
                                getmMvpView().onResultLike(false, e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课评论点赞", "resule==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // onResultLike gets true only for code 0, and msg is passed in
                                    // every branch that has a body.
                                    getmMvpView().onResultLike(true, result.getMsg());
                                } else {
                                    getmMvpView().onResultLike(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().onResultLike(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 请求参数的日志文本，不含 token
     */
    private static String withoutToken(HttpParams params) {
        // Removes token from a fresh HttpParams built from the request entries. The log text lacks
        // the token while the request keeps it.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        return logParams.toString();
    }
}
