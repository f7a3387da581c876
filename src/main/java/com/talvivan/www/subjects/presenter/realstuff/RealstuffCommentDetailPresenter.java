/*
 * Sends three kinds of POST requests to the same gh endpoint for a comment's detail screen, and
 * the "service" parameter picks which one runs: loading a page of replies under one comment,
 * posting a reply, or liking. Each method reads its inputs from the attached view at the moment it
 * is called: token, user id, item id, comment id and reply text. It logs the parameters with the
 * token masked, then hands EasyHttp a proxied callback that unwraps the data type from the
 * CustomApiResult wrapper. The callbacks report back to the view only while it is still attached.
 * They treat result code 0 as success, and treat any other code, a null body or a transport error
 * as failure.
 */
package com.talvivan.www.subjects.presenter.realstuff;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.realstuff.RealstuffCommentResp;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffCommentDetailView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Every request parameter comes from the attached view, and all three requests share the inherited
 * mProgressDialog, so a view must be attached before any method here is called.
 */
public class RealstuffCommentDetailPresenter extends ABasePresenter<IRealstuffCommentDetailView> {

    /**
     * 获取二级评论列表
     */
    public void getCommentList(String page) {
        HttpParams params = new HttpParams();

        // Token and user id are added only when the view reports user info, so replies can still
        // load without them; the other two methods always send both.
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        // The page size is fixed at 10 and the page is passed through unchanged, so the caller
        // must track which page comes next.
        params.put("limit", "10");
        params.put("id", getmMvpView().getGh_id());//干货id
        params.put("pid", getmMvpView().getpid());//评论id
        params.put("page", page);
        // The token is hidden before logging; for example, params text containing token=abc123 is
        // logged as token=***.
        LogUtil.error("获取干货二级评论列表", "json===" + maskToken(params.toString(), getmMvpView().getUserToken()));

        // All three methods post to this one path, and only the service value differs between
        // them.
        EasyHttp.post("/api/Public/gh/")
                .params("service", "GhComment.GetGhCommentReplyList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<RealstuffCommentResp>, RealstuffCommentResp>(new ProgressDialogCallBack<RealstuffCommentResp>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // A response can arrive after the view has gone, so this guard skips the
                        // base callback's error handling as well as the view calls.
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取干货二级评论列表", "e==" + e.getMessage());
                            // Only this exact message text becomes the network-check prompt; any
                            // other exception message is shown to the user as received.
                            if ("无法解析该域名".equals(e.getMessage())) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(RealstuffCommentResp result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取干货二级评论列表", "resule==" + new Gson().toJson(result));
                                // Code 0 is the only success case: the payload from getInfo goes
                                // to the view, and any other code forwards the server's message as
                                // a failure.
                                if (result.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            } else {
                                // A null body is reported as a failure with a generic message
                                // rather than passed on.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }

                }) {
                });
    }



    /**
     * 评论回复
     */
    public void getReplyComment() {
        HttpParams params = new HttpParams();
        // Unlike getCommentList, the credentials here are sent without first checking for user
        // info.
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("id", getmMvpView().getGh_id());//干货id
        // The reply text is read from getvalue and posted under the parent comment id in pid,
        // using the same service that creates top-level comments.
        params.put("content", getmMvpView().getvalue());
        params.put("pid",getmMvpView().getpid() );//评论id
        LogUtil.error("获取干货评论回复", "json===" + maskToken(params.toString(), getmMvpView().getUserToken()));

        EasyHttp.post("/api/Public/gh/")
                .params("service", "GhComment.AddGhComment")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取干货评论回复", "e==" + e.getMessage());
                            if ("无法解析该域名".equals(e.getMessage())) {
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
                                LogUtil.error("获取干货评论回复", "resule==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // Both outcomes go through one view callback, with a boolean
                                    // flag alongside the server's message.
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
     * 回复点赞
     */
    public void getReplyLike() {
        HttpParams params = new HttpParams();
        params.put("token", getmMvpView().getUserToken());
        params.put("user_id", getmMvpView().getUserId_2());
        // The value sent as pid by the other two methods is sent here under the key comment_id.
        params.put("comment_id", getmMvpView().getpid());//评论id
        params.put("id", getmMvpView().getGh_id());//干货id
        LogUtil.error("获取干货评论点赞", "json===" + maskToken(params.toString(), getmMvpView().getUserToken()));

        EasyHttp.post("/api/Public/gh/")
                .params("service", "GhComment.GhCommentLiked")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取干货评论点赞", "e==" + e.getMessage());
                            // This is the same error mapping as the other requests: only the exact
                            // host-resolution message is replaced with the network-check prompt.
                            if ("无法解析该域名".equals(e.getMessage())) {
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
                                LogUtil.error("获取干货评论点赞", "resule==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // Code 0 reports true together with the server's message; any
                                    // other code reports false with that message.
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
     * 日志输出前隐藏token
     */
    private static String maskToken(String text, String token) {
        // Null text or a null token returns the text as is, and so does an empty token, because
        // replacing an empty string would insert *** between every character.
        if (text == null || token == null || token.isEmpty()) {
            return text;
        }
        // Every occurrence is replaced; for example, "token=abc, user_id=7" with token "abc"
        // becomes "token=***, user_id=7".
        return text.replace(token, "***");
    }

}
