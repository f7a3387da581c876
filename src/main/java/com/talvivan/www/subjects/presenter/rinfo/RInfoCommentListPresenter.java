/*
 * Backs the second-level comment screen of one news item: it pages replies under a parent comment,
 * posts a reply to that comment and likes it. The news id and parent comment id are read from
 * IRInfoCommentListView on every call, so the view must hold them before any request. Each call
 * posts to the news path under a NewsComment service and shows the inherited progress dialog. The
 * reply is parsed as CustomApiResult through CallBackProxy, and code 0 counts as success. Any
 * other code, a null body or an ApiException counts as failure.
 */
package com.talvivan.www.subjects.presenter.rinfo;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.qa.GetQACommentData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoCommentListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 描述 资讯二级评论列表逻辑
 * <p>
 */
public class RInfoCommentListPresenter extends ABasePresenter<IRInfoCommentListView> {
    public RInfoCommentListPresenter() {
    }

    //日志输出用的参数副本，不含验证令牌
    private static String paramsForLog(HttpParams params) {
        // The same copy-then-strip approach as the other presenters, so the request itself keeps
        // its token.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.removeUrl("token");
        return logParams.toString();
    }

    //分页加载资讯二级评论列表内容
    public void getCommentList(String headrenter) {
        HttpParams paramspost = new HttpParams();
        // Token and user id are sent only when the view has user info, so the list can be
        // requested without a login; the reply and like calls send them unconditionally.
        if (getmMvpView().getUserInfo() != null) {
            paramspost.put("token", getmMvpView().getUserToken());//验证令牌
            paramspost.put("user_id", getmMvpView().getUserId_2());//用户ID
        }

        paramspost.put("limit", "10"); //每页条数
        // The news id goes out under the key id here, but as news_id in getReplyComment.
        paramspost.put("id", getmMvpView().getnews_id());//资讯ID
        paramspost.put("pid", getmMvpView().getpid());//回复评论的评论ID
        paramspost.put("page", headrenter);//页码

        LogUtil.error("获取资讯二级评论列表", "json===" + paramsForLog(paramspost));

        // Even this paged list runs under the progress dialog, unlike the list in
        // MyRInfoPresenter, which uses SimpleCallBack.
        EasyHttp.post("/api/Public/news/").params("service", "NewsComment.GetNewsCommentReplyList").params(paramspost).execute(new CallBackProxy<CustomApiResult<GetQACommentData>, GetQACommentData>(new ProgressDialogCallBack<GetQACommentData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (RInfoCommentListPresenter.this.isViewAttached()) {
                            // super.onError sits inside the attachment check, so the dialog
                            // callback's own error handling runs only while the view is attached.
                            super.onError(e);
                            LogUtil.error("获取资讯二级评论列表", "e==" + e.getMessage());
                            // The resolver failure message becomes a check-network prompt; any
                            // other message is shown as it is.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetQACommentData result) {
                        if (RInfoCommentListPresenter.this.isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取资讯二级评论列表", "resule==" + new Gson().toJson(result));
                                // Code 0 passes getInfo() to onRequestSuccess; any other code
                                // passes msg to onRequestFailure.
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
                }

        );
    }

    //评论回复
    public void getReplyComment() {
        HttpParams paramspost = new HttpParams();

        paramspost.put("token", getmMvpView().getUserToken());//验证令牌
        paramspost.put("user_id", getmMvpView().getUserId_2());//用户ID
        paramspost.put("news_id", getmMvpView().getnews_id());//资讯ID
        // Reply text is read from getvalue() at call time, and no empty check happens here.
        paramspost.put("content", getmMvpView().getvalue()); //回复评论内容
        // This uses the same AddNewsComment service as RInfoCommentPresenter, but pid carries the
        // view's parent comment id instead of "0", and no isanony or type fields are sent.
        paramspost.put("pid", getmMvpView().getpid()); //回复的评论ID

        LogUtil.error("获取资讯评论回复", "json===" + paramsForLog(paramspost));

        EasyHttp.post("/api/Public/news/").params("service", "NewsComment.AddNewsComment").params(paramspost).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (RInfoCommentListPresenter.this.isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取资讯评论回复", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {

                                getmMvpView().onResultCommentting(false, "请检查网络!");
                            } else {

                                getmMvpView().onResultCommentting(false, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (RInfoCommentListPresenter.this.isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取资讯评论回复", "resule==" + new Gson().toJson(result));
                                // Only code 0 yields onResultCommentting(true, msg); every other
                                // code, and a null body, yields false.
                                if (result.getCode() == 0) {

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
                }
        );

    }

    //评论点赞
    public void getReplyLike() {
        HttpParams paramspost = new HttpParams();

        paramspost.put("token", getmMvpView().getUserToken());//验证令牌
        paramspost.put("user_id", getmMvpView().getUserId_2());//用户ID
        // comment_id is filled from getpid(), the same value that the list and reply calls send as
        // pid.
        paramspost.put("comment_id", getmMvpView().getpid());//评论ID
        // The news id is sent under the key id, matching getCommentList rather than
        // getReplyComment.
        paramspost.put("id", getmMvpView().getnews_id()); //资讯ID

        LogUtil.error("获取资讯评论点赞", "json===" + paramsForLog(paramspost));

        EasyHttp.post("/api/Public/news/").params("service", "NewsComment.NewsCommentLiked").params(paramspost).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (RInfoCommentListPresenter.this.isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取资讯评论点赞", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {

                                getmMvpView().onResultLike(false, "请检查网络!");
                            } else {

                                getmMvpView().onResultLike(false, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (RInfoCommentListPresenter.this.isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取资讯评论点赞", "resule==" + new Gson().toJson(result));
                                // The result mapping mirrors the reply call, through onResultLike.
                                if (result.getCode() == 0) {
                                    getmMvpView().onResultLike(true, result.getMsg());
                                } else {
                                    getmMvpView().onResultLike(false, result.getMsg());
                                }
                            } else {
                                // A null body counts as failure with a generic request-error text.
                                getmMvpView().onResultLike(false, "请求出错了~");
                            }

                        }
                    }
                }) {
                }
        );

    }

}
