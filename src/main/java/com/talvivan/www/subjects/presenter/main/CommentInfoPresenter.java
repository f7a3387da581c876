/*
 * Four actions on the comment detail screen, namely loading a page of replies, posting a reply,
 * following a user and liking a comment, are each sent as a form POST to /api/Public/api/ with a
 * service value naming the operation and the user id and token read from the ICommentInfoView.
 * Every request wraps a ProgressDialogCallBack in a CallBackProxy typed to the payload it expects,
 * then reports through a view callback specific to that action. Host-resolution failures are
 * replaced by a network prompt, and the follow and like actions also route the two login-state
 * messages to onLoginFailure.
 */
package com.talvivan.www.subjects.presenter.main;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetCommentListData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.ICommentInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 点击评论时，的评论详情
 */
public class CommentInfoPresenter extends ABasePresenter<ICommentInfoView> {
     /**
     *评论列表
     */
    public void GetCommentInfo(String aid, String id, String page){
        // aid, id and page are passed through unchanged, and limit fixes the page size at 10.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("aid", aid);
        httpParams.put("id", id);
        httpParams.put("page", page);
        httpParams.put("limit", "10");
        LogUtil.error("评论详情", "json===" + httpParams.toString());
        // Typed as GetCommentListData so onSuccess receives the parsed payload; the trailing {}
        // creates an anonymous subclass that keeps these generic arguments available to runtime
        // reflection.
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.ResumeWorksCommentListInfo")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<GetCommentListData>, GetCommentListData>(new ProgressDialogCallBack<GetCommentListData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("评论详情", "e==" + e.getMessage());
                        // All list failures go to onRequestFailure, with the host-resolution text
                        // swapped for a network prompt.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetCommentListData getCommentListData) {
                        if (getCommentListData != null) {
                            LogUtil.error("评论详情", "result==" + new Gson().toJson(getCommentListData));
                            // Code 0 passes info to onRequestSuccess; a non-zero code forwards
                            // msg, and a null payload reports a generic error text.
                            if (getCommentListData.getCode() == 0) {
                                getmMvpView().onRequestSuccess(getCommentListData.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(getCommentListData.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }){});
    }


    /*
          回复评论
          */
    public void  GetAddComment(String aid, String parent_id){
        // The reply text is read from the view through getvalue when the request is built, and
        // status and type are sent as the fixed strings 1 and 0.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2());
        httpParams.put("token", getmMvpView().getUserToken());
        httpParams.put("aid", aid );
        httpParams.put("parent_id", parent_id );
        httpParams.put("content", getmMvpView().getvalue());
        httpParams.put("status", "1");
        httpParams.put("type", "0");
        LogUtil.error("评论", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.CommentResumeWorksComment")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("评论", "e==" + e.getMessage());
                        // Only the host-resolution case uses onRequestFailure; every other error,
                        // like every success outcome, is reported through onResultCommentting with
                        // a true or false flag and a message.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onResultCommentting(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData commonSimpleData) {
                        if (commonSimpleData != null) {
                            LogUtil.error("评论", "result==" + commonSimpleData.toString());
                            // Code 0 reports true with the server msg; any other code reports
                            // false with msg, and a null payload reports false with a generic
                            // text.
                            if (commonSimpleData.getCode() == 0) {
                                getmMvpView().onResultCommentting(true, commonSimpleData.getMsg());
                            } else {
                                getmMvpView().onResultCommentting(false, commonSimpleData.getMsg());
                            }
                        } else {
                            getmMvpView().onResultCommentting(false, "请求出错了~");
                        }
                    }
                }){});
    }
    /**
     * 上传关注/取消关注
     */
    public void onGetFollow(String gz_user_id) {
        // Besides the credentials only the target gz_user_id is sent; no parameter selects follow
        // versus unfollow, so which one happens is decided by the server.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2().toString());
        httpParams.put("token", getmMvpView().getUserToken().toString());
        httpParams.put("gz_user_id", gz_user_id);
        LogUtil.error("粉丝关注", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.ConfirmCancelFans")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        if (!isViewAttached()) return;
                        LogUtil.error("粉丝关注", "e==" + e.getMessage());
                        // Errors split three ways: the host-resolution text becomes a network
                        // prompt, the two login-state messages go to onLoginFailure, and anything
                        // else reaches getFollowResult as false with the message.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().getFollowResult(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData commonSimpleData) {
                        if (!isViewAttached()) return;
                        // The payload is logged before the null check; Gson writes a null
                        // reference as the text null, so this line does not throw on a null
                        // payload.
                        LogUtil.error("粉丝关注", new Gson().toJson(commonSimpleData));
                        if (commonSimpleData != null) {
                            if (commonSimpleData.getCode() == 0) {
                                getmMvpView().getFollowResult(true, commonSimpleData.getMsg());
                            } else {
                                getmMvpView().getFollowResult(false, commonSimpleData.getMsg());
                            }
                        } else {
                            getmMvpView().getFollowResult(false, "请求出错了~");
                        }
                    }
                }){});
    }

    /**
     * 详情点赞
     */
    public void onGetLike(String resume_works_id,String comment_id) {
        // resume_works_id is sent under the key aid and comment_id under id, the same keys
        // GetCommentInfo uses for its first two arguments.
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2().toString());
        httpParams.put("token", getmMvpView().getUserToken().toString());
        httpParams.put("aid", resume_works_id);
        httpParams.put("id", comment_id);
        LogUtil.error("评论详情点赞", "json===" + httpParams.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.ResumeWorksCommentLiked")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        LogUtil.error("评论详情点赞", "e==" + e.getMessage());
                        // Same three-way split as the follow request, with the fallback going to
                        // getLikedResult as false.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().getLikedResult(false, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData commonSimpleData) {
                        LogUtil.error("评论详情点赞", new Gson().toJson(commonSimpleData));
                        if (commonSimpleData != null) {
                            // The flag passed to getLikedResult mirrors the code 0 check, and a
                            // null payload yields false with a generic text.
                            if (commonSimpleData.getCode() == 0) {
                                getmMvpView().getLikedResult(true, commonSimpleData.getMsg());
                            } else {
                                getmMvpView().getLikedResult(false, commonSimpleData.getMsg());
                            }
                        } else {
                            getmMvpView().getLikedResult(false, "请求出错了~");
                        }
                    }
                }){});
    }
}
