/*
 * Loads one page of comments on a question reply, posts a new comment on that reply and sends a
 * like for it, reporting back through IQACommentView. Every request takes the reply id from
 * getreply_id, and the comment and the like also take the question id from getquest_id. Each
 * request shows mProgressDialog, is posted through EasyHttp with a "service" selector and is
 * unwrapped from CustomApiResult by CallBackProxy. Callbacks return early once the view detaches;
 * code 0 is success, and any other code, a null body or a transport error becomes a failure with a
 * message.
 */
package com.talvivan.www.subjects.presenter.qa;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.qa.GetQACommentData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.qa.IQACommentView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Has no state of its own: the view and mProgressDialog come from ABasePresenter, and all three
 * requests share that one dialog field.
 */
public class QACommentInfoPresenter extends ABasePresenter<IQACommentView> {
    /**
     * 获取问答评论列表 /api/Public/wd/?service=QuestionReplyComment.GetQuestionReplyCommentList
     */
    public void getCommentList(String page) {
        HttpParams httpParams = new HttpParams();
        // Token and user id are added only when getUserInfo is non-null, so the list can still be
        // requested without a login.
        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("user_id", getmMvpView().getUserId_2());
        }
        // Page size is fixed at 10 and page is sent as the caller's string. Here the reply's id
        // goes under the key id, not reply_id.
        httpParams.put("limit", "10");
        httpParams.put("id", getmMvpView().getreply_id());
        httpParams.put("page", page);
        LogUtil.error("获取问答评论列表", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/wd/")
                .params("service", "QuestionReplyComment.GetQuestionReplyCommentList")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetQACommentData>, GetQACommentData>(new ProgressDialogCallBack<GetQACommentData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        // Lets ProgressDialogCallBack close the dialog before the view shows the
                        // error.
                        super.onError(e);
                        Log.e("获取问答评论列表", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetQACommentData resule) {
                        if (!isViewAttached()) return;
                        if (resule != null) {
                            LogUtil.error("获取问答评论列表", "resule==" + new Gson().toJson(resule));
                            // A success passes getInfo, the list payload, to onRequestSuccess. A
                            // nonzero code passes getMsg to onRequestFailure instead.
                            if (resule.getCode() == 0) {
                                getmMvpView().onRequestSuccess(resule.getInfo());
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
     * 获得问答评论 /api/Public/wd/?service=QuestionReplyComment.AddQuestionReplyComment
     */
    public void getReplyComment() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("reply_id", getmMvpView().getreply_id());
        // The comment text comes from getvalue, not from a content getter. All five fields are
        // read from the view now, so the input must be filled in before this is called.
        httpParams.put("content", getmMvpView().getvalue());
        httpParams.put("quest_id", getmMvpView().getquest_id());
        LogUtil.error("获取问答评论", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/wd/")
                .params("service", "QuestionReplyComment.AddQuestionReplyComment")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        super.onError(e);
                        Log.e("获取问答评论", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            // onResultCommentting carries a flag and a text, so the view branches
                            // on the flag. Transport errors give false with a network hint or the
                            // raw message.
                            getmMvpView().onResultCommentting(false, "请检查网络!");
                        } else {
                            getmMvpView().onResultCommentting(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData resule) {
                        if (!isViewAttached()) return;
                        if (resule != null) {
                            LogUtil.error("获取问答评论", "resule==" + new Gson().toJson(resule));
                            if (resule.getCode() == 0) {
                                // Code 0 gives true with the server message, and any other code
                                // gives false with it. For example, code 2 with msg "m" gives
                                // onResultCommentting(false, "m").
                                getmMvpView().onResultCommentting(true, resule.getMsg());
                            } else {
                                getmMvpView().onResultCommentting(false, resule.getMsg());
                            }
                        } else {
                            getmMvpView().onResultCommentting(false, "请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 获取问答点赞 /api/Public/wd/?service=QuestionReply.QuestionReplyLiked
     */
    public void getReplyLike() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("reply_id", getmMvpView().getreply_id());
        // Sends the question id under id and the reply id under reply_id, whereas the list request
        // puts the reply id under id.
        httpParams.put("id", getmMvpView().getquest_id());
        LogUtil.error("获取问答点赞", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/wd/")
                .params("service", "QuestionReply.QuestionReplyLiked")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) return;
                        super.onError(e);
                        Log.e("获取问答点赞", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onResultLike(false, "请检查网络!");
                        } else {
                            getmMvpView().onResultLike(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData resule) {
                        if (!isViewAttached()) return;
                        if (resule != null) {
                            LogUtil.error("获取问答点赞", "resule==" + new Gson().toJson(resule));
                            if (resule.getCode() == 0) {
                                // Uses the same true/false mapping as the comment request, through
                                // onResultLike, with the fixed text used for a null body.
                                getmMvpView().onResultLike(true, resule.getMsg());
                            } else {
                                getmMvpView().onResultLike(false, resule.getMsg());
                            }
                        } else {
                            getmMvpView().onResultLike(false, "请求出错了~");
                        }
                    }
                }) {
                });
    }
}
