/*
 * Builds and posts five form requests for an attached IQAAnswerView and reports each outcome back
 * through the view's callbacks. Three of them submit a comment: one to the wd path keyed by a
 * question id, one to bxk keyed by job and section ids, and one to courses keyed by a courses id.
 * The other two fetch an upload permit for a file path and register an uploaded file's URL. Every
 * method reads the token, user id and form fields from the view at call time, adds a "service"
 * selector and posts through EasyHttp, where CallBackProxy unwraps the CustomApiResult envelope.
 * Each callback returns early once the view has detached; otherwise a server code of 0 is success,
 * and any other code, a null body or a transport error becomes a failure message.
 */
package com.talvivan.www.subjects.presenter.qa;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.oa.GetLoadoauthData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.qa.IQAAnswerView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Declares no fields of its own; the view and mProgressDialog come from ABasePresenter. A view
 * must be attached before any request method runs, because each one reads from getmMvpView() right
 * away while building its parameters.
 */
public class QAAnswerPresenter extends ABasePresenter<IQAAnswerView> {
    /**
     * 获得问答评论结果 /api/Public/wd/?service=QuestionReply.AddQuestionReply
     */
    public void getAnswerInfo(String questId) {
        // The view getters are called synchronously here, so the request carries the form as it
        // stands at this moment, and later edits do not change a request already sent. status is
        // sent as the fixed string "1".
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("quest_id", questId);
        httpParams.put("content", getmMvpView().getcontent());
        httpParams.put("isanony", getmMvpView().getisanony());
        httpParams.put("type", getmMvpView().gettype());
        httpParams.put("status", "1");
        httpParams.put("file_url", getmMvpView().getfileurl());
        httpParams.put("code", getmMvpView().getcode());
        LogUtil.error("获得问答评论结果", "json===" + httpParams.toString());
        // The service name is added as one more parameter on the same path, so one URL serves
        // several backend operations. The empty braces after the CallBackProxy constructor make an
        // anonymous subclass, which keeps its type arguments in its generic superclass at runtime;
        // a plain instance would lose them to erasure.
        EasyHttp.post("/api/Public/wd/")
                .params("service", "QuestionReply.AddQuestionReply")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Returning first means a response that arrives after the screen is gone
                        // touches nothing; in that case super.onError is skipped as well.
                        if (!isViewAttached()) return;
                        // Passes the error to ProgressDialogCallBack before the view is told, so
                        // the dialog it manages is closed first.
                        super.onError(e);
                        LogUtil.error("获得问答评论结果", "e==" + e.getMessage());
                        // Calling equals on the literal keeps a null exception message from
                        // throwing. Only the domain-resolution failure text is swapped for a
                        // network hint; every other message is passed through as it came, possibly
                        // null.
                        if ("无法解析该域名".equals(e.getMessage())) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData resule) {
                        if (!isViewAttached()) return;
                        // For example, a body with code 0 and msg "ok" gives
                        // onRequestSuccess("ok"), and code 3 with msg "x" gives
                        // onRequestFailure("x"). A null body falls to the fixed error text below.
                        if (resule != null) {
                            LogUtil.error("获得问答评论结果", "result==" + new Gson().toJson(resule));
                            if (resule.getCode() == 0) {
                                getmMvpView().onRequestSuccess(resule.getMsg());
                            } else {
                                getmMvpView().onRequestFailure(resule.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 获取图片上传许可
     * /api/Public/api/?service=Siteconfig.Getaliuploadoauth
     */
    public void onGetPicture(final String path) {
        // path is both sent as filename and captured by the callback, so the success callback can
        // return it with the permit and the view can match the permit to its file.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("filename", path);
        LogUtil.error("图片上传许可", new Gson().toJson(httpParams));
        EasyHttp.post("/api/Public/api/")
                .params("service", "Siteconfig.Getaliuploadoauth")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetLoadoauthData>, GetLoadoauthData>(new SimpleCallBack<GetLoadoauthData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        LogUtil.error("图片上传许可", "e==" + e.getMessage());
                        // Runs without a progress dialog. The domain-resolution message becomes a
                        // network hint, and both branches use onFailureLoadUrlReseult.
                        if ("无法解析该域名".equals(e.getMessage())) {
                            getmMvpView().onFailureLoadUrlReseult("请检查网络!");
                        } else if ("非法请求：登录信息过期".equals(e.getMessage()) || "非法请求：未登录".equals(e.getMessage())) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onFailureLoadUrlReseult(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetLoadoauthData resule) {
                        if (!isViewAttached()) return;
                        if (resule != null) {
                            LogUtil.error("图片上传许可", "result==" + new Gson().toJson(resule));
                            // Only code 0 delivers the permit from getInfo together with the
                            // original path. Code 1 and every other code report getMsg in the same
                            // way.
                            if (resule.getCode() == 0) {
                                getmMvpView().onSuccessLoadUrlReseult(path, resule.getInfo());
                            } else if (resule.getCode() == 1) {
                                getmMvpView().onFailureLoadUrlReseult(resule.getMsg());
                            } else {
                                getmMvpView().onFailureLoadUrlReseult(resule.getMsg());
                            }
                        } else {
                            getmMvpView().onFailureLoadUrlReseult("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 获得必修课评论结果/api/Public/bxk/?service=JobComment.AddJobComment
     */
    public void getCourseInfo(String jobId, String secId) {
        // Has the same shape as getAnswerInfo, but is keyed by job_id and sec_id instead of
        // quest_id, and sends a fixed pid of "0" in place of status.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("job_id", jobId);
        httpParams.put("sec_id", secId);
        httpParams.put("content", getmMvpView().getcontent());
        httpParams.put("isanony", getmMvpView().getisanony());
        httpParams.put("type", getmMvpView().gettype());
        httpParams.put("pid", "0");
        httpParams.put("file_url", getmMvpView().getfileurl());
        httpParams.put("code", getmMvpView().getcode());
        LogUtil.error("获得必修课评论结果", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/bxk/")
                .params("service", "JobComment.AddJobComment")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        // Uses the same order as the first request: the detach check, then the
                        // dialog is closed, then the view is told.
                        super.onError(e);
                        LogUtil.error("获得必修课评论结果", "e==" + e.getMessage());
                        if ("无法解析该域名".equals(e.getMessage())) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData resule) {
                        if (!isViewAttached()) return;
                        if (resule != null) {
                            LogUtil.error("获得必修课评论结果", "result==" + new Gson().toJson(resule));
                            // A code of 0 passes the server message to onRequestSuccess. Any other
                            // code passes it to onRequestFailure, so the view needs both callbacks
                            // for one submission.
                            if (resule.getCode() == 0) {
                                getmMvpView().onRequestSuccess(resule.getMsg());
                            } else {
                                getmMvpView().onRequestFailure(resule.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 获得经验课评论结果 /api/Public/courses/?service=CoursesComment.AddCoursesComment
     */
    public void getSchoolInfo(String coursesId) {
        // Is keyed only by courses_id. The other form fields and the fixed pid "0" match
        // getCourseInfo, and the result mapping is the same.
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("courses_id", coursesId);
        httpParams.put("content", getmMvpView().getcontent());
        httpParams.put("isanony", getmMvpView().getisanony());
        httpParams.put("type", getmMvpView().gettype());
        httpParams.put("pid", "0");
        httpParams.put("file_url", getmMvpView().getfileurl());
        httpParams.put("code", getmMvpView().getcode());
        LogUtil.error("获得经验课评论结果", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/courses/")
                .params("service", "CoursesComment.AddCoursesComment")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        // Closes the progress dialog through the base callback before the failure
                        // text is built.
                        super.onError(e);
                        LogUtil.error("获得经验课评论结果", "e==" + e.getMessage());
                        if ("无法解析该域名".equals(e.getMessage())) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData resule) {
                        if (!isViewAttached()) return;
                        if (resule != null) {
                            LogUtil.error("获得经验课评论结果", "result==" + new Gson().toJson(resule));
                            if (resule.getCode() == 0) {
                                getmMvpView().onRequestSuccess(resule.getMsg());
                            } else {
                                getmMvpView().onRequestFailure(resule.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 获取图片上传媒体库
     * /api/Public/api/?service=OperUtil.AddMediaFile
     */
    public void GetMediaFile(final String url, final String type) {
        // url and type are captured by the callback, so every outcome can echo type back and a
        // success can return url.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("fileurl", url);
        httpParams.put("filetype", type);
        httpParams.put("code", getmMvpView().getcode());
        LogUtil.error("获取图片上传媒体库", "httpparams==" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddMediaFile")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Every outcome, success or failure, goes through onGetMediaFileResult
                        // with the caller's type, so the view can tell which file the result
                        // concerns. Unlike onGetPicture, the login messages arrive here as an
                        // ordinary false result and not through onLoginFailure.
                        if (!isViewAttached()) return;
                        LogUtil.error("获取图片上传媒体库", "e==" + e.getMessage());
                        if ("无法解析该域名".equals(e.getMessage())) {
                            getmMvpView().onGetMediaFileResult(false, "请检查网络!", type);
                        } else if ("非法请求：登录信息过期".equals(e.getMessage()) || "非法请求：未登录".equals(e.getMessage())) {
                            getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);
                        } else {
                            getmMvpView().onGetMediaFileResult(false, e.getMessage(), type);
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData resule) {
                        if (!isViewAttached()) return;
                        if (resule != null) {
                            LogUtil.error("获取图片上传媒体库", "result==" + new Gson().toJson(resule));
                            // On code 0 the second argument is the submitted url, not the server
                            // message. For example, GetMediaFile("u", "t") answered with code 0
                            // gives onGetMediaFileResult(true, "u", "t"). Any other code, or a
                            // null body, gives false with an error text.
                            if (resule.getCode() == 0) {
                                getmMvpView().onGetMediaFileResult(true, url, type);
                            } else if (resule.getCode() == 1) {
                                getmMvpView().onGetMediaFileResult(false, resule.getMsg(), type);
                            } else {
                                getmMvpView().onGetMediaFileResult(false, resule.getMsg(), type);
                            }
                        } else {
                            getmMvpView().onGetMediaFileResult(false, "请求出错了~", type);
                        }
                    }
                }) {
                });
    }
}
