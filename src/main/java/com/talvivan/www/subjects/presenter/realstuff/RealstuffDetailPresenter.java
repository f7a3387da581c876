/*
 * Sends the network requests behind one "gh" item's detail screen and reports each result back to
 * an IRealstuffDetailView. The requests cover the header detail, a page of comments, a like, a
 * collect toggle, hot recommendations, a follow toggle and a share record. Each method builds
 * HttpParams, adds a "service" name that selects the backend operation, and posts to a shared path
 * with EasyHttp. CallBackProxy parses the response as a CustomApiResult envelope and passes the
 * inner data to onSuccess. Every callback checks isViewAttached before touching the view, so
 * replies that arrive after detach reach no screen. The presenter keeps no state of its own
 * between calls, so the methods can be called in any order.
 */
package com.talvivan.www.subjects.presenter.realstuff;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.realstuff.RealstuffCommentResp;
import com.talvivan.www.subjects.apiresult.realstuff.RealstuffDetailResp;
import com.talvivan.www.subjects.apiresult.realstuff.RealstuffListResp;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffDetailView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * The progress dialogs mBackCancelProgressDialog and mProgressDialog, and the view accessors, come
 * from ABasePresenter; only the header request uses the first dialog.
 */
public class RealstuffDetailPresenter extends ABasePresenter<IRealstuffDetailView> {


    /**
     * 页头详情
     *
     * @param id
     */
    public void getInfoData(String id) {
        // Token and user_id are sent only when the view reports user info, so a guest still
        // fetches the header with just the id.
        final HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("id", id);

        // Both requests to "/api/Public/gh/" share one URL, and this service value decides which
        // operation the server runs.
        params.put("service", "Gh.GetGhInfo");

        LogUtil.error("获取干货头部详情", "json===" + params.toString());

        // The empty body "{ }" at the end of the proxy makes an anonymous subclass, the usual way
        // to keep its generic types readable at runtime for parsing.
        EasyHttp.post("/api/Public/gh/")
                .params(params)

                .execute(new CallBackProxy<CustomApiResult<RealstuffDetailResp>, RealstuffDetailResp>(new ProgressDialogCallBack<RealstuffDetailResp>(mBackCancelProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // The dialog callback gets its own error handling first, before the attach
                        // check can skip the rest.
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取干货头部详情", "e==" + e.getMessage());

                            // The library's domain-resolution failure text becomes a friendly
                            // network prompt, and any other message is shown unchanged.
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onSuccess(RealstuffDetailResp dataResult) {
                        if (isViewAttached()) {
                            if (dataResult != null) {
                                LogUtil.error("获取干货头部详情", "result==" + new Gson().toJson(dataResult));

                                // Code 0 is the only success value; any other code sends the
                                // server's msg to the same failure callback used for transport
                                // errors.
                                if (dataResult.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(dataResult.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(dataResult.getMsg());
                                }
                            } else {
                                // An empty parsed body is reported with a fixed generic error text
                                // rather than ignored.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }

                        }
                    }
                }) {
                });
    }

    /****
     * 获取评论列表
     */
    public void getAnswerInfo(String id, String page) {
        final HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("id", id);
        // The page value is passed through untouched as a string, so the caller owns the paging
        // count.
        params.put("page", page);
        // The page size is fixed at 10 comments per request.
        params.put("limit", "10");
        params.put("service", "GhComment.GetGhCommentList");
        LogUtil.error("获取干货评论列表", "json===" + params.toString());

        EasyHttp.post("/api/Public/gh/")
                .params(params)

                .execute(
                        new CallBackProxy<CustomApiResult<RealstuffCommentResp>, RealstuffCommentResp>(new SimpleCallBack<RealstuffCommentResp>() {
                            @Override
                            public void onError(ApiException e) {

                                if (isViewAttached()) {
                                    LogUtil.error("获取干货评论列表", "e==" + e.getMessage());
                                    if(e.getMessage().equals("无法解析该域名")){
                                        getmMvpView().onCommentFailure("请检查网络!");
                                    }else {
                                        getmMvpView().onCommentFailure(e.getMessage());
                                    }
                                }

                            }

                            @Override
                            public void onSuccess(RealstuffCommentResp dataResult) {
                                if (isViewAttached()) {
                                    if (dataResult != null) {
                                        LogUtil.error("获取干货评论列表", "result==" + new Gson().toJson(dataResult));

                                        if (dataResult.getCode() == 0) {
                                            getmMvpView().onCommentSuccess(dataResult.getInfo());
                                        } else {
                                            getmMvpView().onCommentFailure(dataResult.getMsg());
                                        }
                                    } else {

                                        getmMvpView().onCommentFailure("请求出错了~");
                                    }
                                }


                            }
                        }) {
                        }
                );


    }


    /****
     * 点赞
     */
    public void getLikeData(String id) {
        final HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("id", id);
        LogUtil.error("获取干货点赞", "json===" + params.toString());

        // The service name is added straight onto the request instead of into params, so the
        // logged params above do not include it.
        EasyHttp.post("/api/Public/gh/")
                .params("service", "Gh.GhLiked")
                .params(params)

                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取干货点赞", "e==" + e.getMessage());

                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onLikeResult("请检查网络!");
                            }else {
                                getmMvpView().onLikeResult(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData likeResult) {
                        if (isViewAttached()) {
                            if (likeResult != null) {
                                LogUtil.error("获取干货点赞", "result==" + new Gson().toJson(likeResult));

                                // On success the server message is toasted and also reported. On
                                // failure it is only reported, so the view gets the text in both
                                // cases.
                                if (likeResult.getCode() == 0) {
                                    getmMvpView().toast(likeResult.getMsg());
                                    getmMvpView().onLikeResult(likeResult.getMsg());
                                } else {
                                    getmMvpView().onLikeResult(likeResult.getMsg());
                                }
                            } else {
                                getmMvpView().onLikeResult("请求出错了~");

                            }
                        }
                    }
                }) {
                });
    }


    /**
     * 收藏/取消收藏干货
     *
     * @param id
     */
    public void getNewCollectData(String id) {
        // The request has the same token and user_id rule as the others, but the id travels under
        // the key "aid" here.
        HttpParams httpParams = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("user_id", getmMvpView().getUserId_2());
        }
        httpParams.put("aid", id);//文章ID
        // The type value "2" is the same one getHot sends and submitShareRecord uses by default.
        httpParams.put("type", "2");

        LogUtil.error("新获取干货收藏", "json===" + httpParams.toString());

        // Collect, hot, follow and share requests go to "/api/Public/api/" rather than the gh
        // path.
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddCancelCollect")
                .params(httpParams)

                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("新获取干货收藏", "e==" + e.getMessage());

                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onCollectResult("请检查网络!");
                            }else {
                                getmMvpView().onCollectResult(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData collectResult) {
                        if (isViewAttached()) {
                            if (collectResult != null) {

                                LogUtil.error("新获取干货收藏", "result==" + new Gson().toJson(collectResult));
                                // The view gets only the server message whatever the code, with no
                                // success flag, so it must read the outcome from the text.
                                if (collectResult.getCode() == 0) {
                                    getmMvpView().onCollectResult(collectResult.getMsg());
                                } else {
                                    getmMvpView().onCollectResult(collectResult.getMsg());
                                }
                            } else {
                                getmMvpView().onCollectResult("请求出错了~");
                            }
                        }
                    }
                }) {
                });


    }


    /**
     * 根据标题获取干货热门推荐
     */
    public void getHot( String title) {
        // SafeHttpParams is used here, while the other methods build a plain HttpParams.
        final HttpParams params = new SafeHttpParams();
        if(getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("type", String.valueOf(2));
        // The title is added only when it is non-empty; a null or "" title sends the request
        // without a title filter.
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        LogUtil.error("获取干货热门", "json===" + params.toString());

        EasyHttp.post("/api/Public/api/")
                .params(params)
                .params("service", "OperUtil.GetRecommendList")


                .execute(new CallBackProxy<CustomApiResult<RealstuffListResp>, RealstuffListResp>(new SimpleCallBack<RealstuffListResp>() {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取干货热门", "e==" + e.getMessage());
                            if(e.getMessage().equals("无法解析该域名")){
                                getmMvpView().onRequestFailure("请检查网络!");
                            }else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(RealstuffListResp dataResult) {
                        if (isViewAttached()) {
                            if (dataResult != null) {
                                LogUtil.error("获取干货热门", "result==" + new Gson().toJson(dataResult));

                                if (dataResult.getCode() == 0) {
                                    // Success has its own callback, but failures reuse
                                    // onRequestFailure, the same callback the header request uses.
                                    getmMvpView().getOnHotResultSuccess(dataResult.getInfo());
                                } else {
                                    // The isEmpty guard keeps contains from running on a null msg.
                                    // For example, a msg of null goes to the else branch and is
                                    // passed on as-is, while a msg containing "暂无" is replaced by
                                    // a fixed no-recommendation text.
                                    if (!TextUtils.isEmpty(dataResult.getMsg()) && dataResult.getMsg().contains("暂无")) {
                                        getmMvpView().onRequestFailure("暂无推荐数据");
                                    } else {
                                        getmMvpView().onRequestFailure(dataResult.getMsg());
                                    }
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }


/****
 * 粉丝关注
 */
    public void onGetFollow(String id ) {
        final HttpParams params = new HttpParams();
        // Unlike the other methods, user_id and token are always added here, without checking
        // getUserInfo first.
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        // The id passed in is the user to follow or unfollow, and it is sent as gz_user_id.
        params.put("gz_user_id", id);// 被关注人id

        LogUtil.error("粉丝关注", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.ConfirmCancelFans")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        // The dialog callback's error handling runs before the attach check, so it
                        // happens even when the view is gone.
                        super.onError(e);
                        if (!isViewAttached()) {
                            return;
                        }
                        LogUtil.error("粉丝关注", "e==" + e.getMessage());
                        if(e.getMessage().equals("无法解析该域名")){
                            getmMvpView().getFollowResult(false, "请检查网络!");
                        }else {
                            // The two login-problem messages ("expired" and "not logged in") are
                            // sent to onLoginFailure so the view can ask the user to sign in. All
                            // other errors become a false follow result.
                            if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().getFollowResult(false, e.getMessage());
                            }
                        }


                    }

                    @Override
                    public void onSuccess(CommonSimpleData getFollowResult) {

                        // The result is logged before the attach check, so it is logged even after
                        // the view detaches.
                        LogUtil.error("粉丝关注", new Gson().toJson(getFollowResult));

                        if (!isViewAttached()) {
                            return;
                        }


                        if (getFollowResult != null) {

                            // The boolean passed to getFollowResult is true only for code 0. A
                            // null body or any other code reports false together with a message.
                            if (getFollowResult.getCode() == 0) {
                                getmMvpView().getFollowResult(true, getFollowResult.getMsg());
                            } else {
                                getmMvpView().getFollowResult(false, getFollowResult.getMsg());
                            }
                        } else {
                            getmMvpView().getFollowResult(false, "请求出错了~");

                        }
                    }
                }) {
                });

    }

    /**
     * 提交分享记录
     * @param aid
     * @param type 为空时按 "2" 提交
     */
    public void submitShareRecord(String aid, String type) {
        // Only null falls back to "2"; an empty string is kept and sent as given.
        if (type == null) {
            type = "2";
        }
        HttpParams params = new HttpParams();
        // With no user info the method returns before any request is made, so share records are
        // sent only for a logged-in user.
        if (getmMvpView().getUserInfo() != null) {
            if (getmMvpView() != null) {
                params.put("user_id", getmMvpView().getUserId_2());
                params.put("token", getmMvpView().getUserToken());
            }
        } else {
            return;
        }

        params.put("aid", aid);
        params.put("type", type);
        // The service name is put into params here, so it shows in the log below, unlike the like
        // and collect requests.
        params.put("service", "OperUtil.AddShareLog");

        LogUtil.error("提交分享记录时","json===" + params.toString());

        EasyHttp.post("/api/Public/api/")
                .params(params)

                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {

                    // Both callbacks do nothing, so the request is fire-and-forget and neither an
                    // error nor the result reaches the view.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData hotListResult) {
                        if (isViewAttached()) {
                        }
                    }
                }) {
                });
    }

}
