/*
 * Posts news-related requests with EasyHttp and forwards each outcome to the attached
 * IRInfoDataView: hot recommendations, article detail, like, two kinds of collect, follow, paged
 * comments and share logging. Each public method builds an HttpParams map and adds token and
 * user_id when the view reports a logged-in user. It logs the map with the token stripped, then
 * posts it with a "service" parameter that selects the backend operation. A CallBackProxy names
 * CustomApiResult as the response wrapper, and the inner callback receives the typed data class.
 * The view and the progress dialogs (mProgressDialog, mBackCancelProgressDialog) come from
 * ABasePresenter. The view must be attached when a method is called, because getmMvpView() is used
 * directly before any request is sent.
 */
package com.talvivan.www.subjects.presenter.rinfo;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoCommentData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoDetailData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoDataView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * 职责：资讯数据model
 */
public class RInfoDataPresenter extends ABasePresenter<IRInfoDataView> {

    /**
     * 日志用参数，去掉token
     */
    private static String paramsForLog(HttpParams params) {
        // Builds a separate HttpParams by merging the request's entries into a new instance, so
        // removing "token" here affects only the logged text. The request itself still sends the
        // token.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        return logParams.toString();
    }

    /**
     * 1.1.获取热门推荐
     *
     * @param title [标题：搜索时传递，其他默认不传]
     */
    public void getHot(String title) {
        // token and user_id are added only when getUserInfo() is non-null, so anonymous users send
        // neither key. The server then answers without user context.
        HttpParams json = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            json.put("token", getmMvpView().getUserToken());
            json.put("user_id", getmMvpView().getUserId_2());
        }
        json.put("type", String.valueOf(4));
        // A null or empty title leaves the key out, which requests the plain recommendation list.
        // A non-empty title, for example "abc", adds title=abc and turns the call into a search.
        if (!TextUtils.isEmpty(title)) {
            json.put("title", title);
        }
        LogUtil.error("获取资讯热门推荐列表", "json===" + paramsForLog(json));
        // The service name is added by a separate params call after the shared map, so both travel
        // in the same POST to /api/Public/api/.
        EasyHttp.post("/api/Public/api/")
                .params(json)
                .params("service", "OperUtil.GetRecommendList")
                .execute(new CallBackProxy<CustomApiResult<GetRInfoHomeData>, GetRInfoHomeData>(new SimpleCallBack<GetRInfoHomeData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Responses can arrive after the screen has gone. Returning when the view
                        // is detached drops the result instead of calling into a view that is no
                        // longer attached.
                        if (!isViewAttached()) {
                            return;
                        }
                        LogUtil.error("获取资讯热门推荐列表", "e==" + e.getMessage());
                        // Only an exact match on the resolver message is replaced with the
                        // friendlier "check network" text. Every other error message reaches the
                        // view unchanged.
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetRInfoHomeData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null) {
                            LogUtil.error("获取资讯热门推荐列表", "成功");
                            // A code of 0 is treated as success, and only then is getInfo() handed
                            // to the view. Any other code is reported as a failure using the
                            // server's message.
                            if (result.getCode() == 0) {
                                getmMvpView().getOnHotResultSuccess(result.getInfo());
                            } else {
                                // A message containing "暂无" is replaced with a fixed "no
                                // recommendation data" text. An empty or unrelated message is
                                // passed through as the server sent it.
                                if (!TextUtils.isEmpty(result.getMsg()) && result.getMsg().contains("暂无")) {
                                    getmMvpView().onRequestFailure("暂无推荐数据");
                                } else {
                                    getmMvpView().onRequestFailure(result.getMsg());
                                }
                            }
                        } else {
                            LogUtil.error("获取资讯热门推荐列表", "失败");
                            // A null body gets a generic error text, so the view always receives
                            // exactly one callback per response.
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }


    /**
     * 1.2.获取资讯头部详情
     *
     * @param id [id]
     */
    public void getInfoData(String id) {
        HttpParams json = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            json.put("token", getmMvpView().getUserToken());
            json.put("user_id", getmMvpView().getUserId_2());
        }
        json.put("id", id);
        // Here the service name is put into the same map before logging, so it appears in the log
        // line, unlike in getHot.
        json.put("service", "News.GetNewsInfo");
        LogUtil.error("获取咨询头部详情", "json===" + paramsForLog(json));
        // mBackCancelProgressDialog is the dialog used for this request. The other dialog-backed
        // requests use mProgressDialog.
        EasyHttp.post("/api/Public/news/")
                .params(json)
                .execute(new CallBackProxy<CustomApiResult<GetRInfoDetailData>, GetRInfoDetailData>(new ProgressDialogCallBack<GetRInfoDetailData>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // super.onError, the base ProgressDialogCallBack handling, runs only after
                        // the attach check passes. If the view is gone, it is skipped along with
                        // the rest.
                        super.onError(e);
                        LogUtil.error("获取咨询头部详情", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onRequestFailure("请检查网络!");
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetRInfoDetailData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null) {
                            // The whole result is serialized with a fresh Gson instance just for
                            // the log line. This adds cost on every successful response.
                            LogUtil.error("获取咨询头部详情", "result==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 1.3.获取资讯点赞
     *
     * @param id [id]
     */
    public void getLikeData(String id) {
        HttpParams json = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            json.put("token", getmMvpView().getUserToken());
            json.put("user_id", getmMvpView().getUserId_2());
        }
        json.put("id", id);
        LogUtil.error("获取资讯点赞", "json===" + paramsForLog(json));
        // The service name goes in before the shared map. Both still end up as parameters of the
        // same POST to /api/Public/news/.
        EasyHttp.post("/api/Public/news/")
                .params("service", "News.NewsLiked")
                .params(json)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        super.onError(e);
                        LogUtil.error("获取资讯点赞", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onLikeResult("请检查网络!");
                        } else {
                            getmMvpView().onLikeResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null) {
                            LogUtil.error("获取资讯点赞", "result==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                // On success the message is both toasted and passed to
                                // onLikeResult. On failure only onLikeResult fires. The view
                                // receives text without a success flag, so it cannot tell the two
                                // apart from that callback alone.
                                getmMvpView().toast(result.getMsg());
                                getmMvpView().onLikeResult(result.getMsg());
                            } else {
                                getmMvpView().onLikeResult(result.getMsg());
                            }
                        } else {
                            getmMvpView().onLikeResult("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 1.4.获取资讯收藏
     *
     * @param id [id]
     */
    public void getCollectData(String id) {
        HttpParams json = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            json.put("token", getmMvpView().getUserToken());
            json.put("user_id", getmMvpView().getUserId_2());
        }
        json.put("id", id);
        LogUtil.error("获取资讯收藏", "json===" + paramsForLog(json));
        EasyHttp.post("/api/Public/news/")
                .params("service", "News.NewsCollect")
                .params(json)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        super.onError(e);
                        LogUtil.error("获取资讯收藏", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onCollectResult("请检查网络!");
                        } else {
                            getmMvpView().onCollectResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null) {
                            LogUtil.error("获取资讯收藏", "result==" + new Gson().toJson(result));
                            // Both branches forward getMsg() in the same way, so the result code
                            // does not change what the view receives. Only the server's message
                            // text differs between outcomes.
                            if (result.getCode() == 0) {
                                getmMvpView().onCollectResult(result.getMsg());
                            } else {
                                getmMvpView().onCollectResult(result.getMsg());
                            }
                        } else {
                            getmMvpView().onCollectResult("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 1.4.获取新资讯收藏
     *
     * @param aid [aid]
     */
    public void getNewCollectData(String aid) {
        HttpParams json = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            json.put("token", getmMvpView().getUserToken());
            json.put("user_id", getmMvpView().getUserId_2());
        }
        // This variant sends aid and a fixed type "4" to OperUtil.AddCancelCollect on
        // /api/Public/api/ instead of id to News.NewsCollect.
        json.put("aid", aid);
        json.put("type", "4");
        LogUtil.error("获取新资讯收藏", "json===" + paramsForLog(json));
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddCancelCollect")
                .params(json)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        super.onError(e);
                        LogUtil.error("获取新资讯收藏", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onCollectResult("请检查网络!");
                        } else {
                            getmMvpView().onCollectResult(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null) {
                            LogUtil.error("获取新资讯收藏", "result==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                // Results go to the same onCollectResult as getCollectData, so the
                                // view cannot tell which of the two requests produced a given
                                // message.
                                getmMvpView().onCollectResult(result.getMsg());
                            } else {
                                getmMvpView().onCollectResult(result.getMsg());
                            }
                        } else {
                            getmMvpView().onCollectResult("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 1.6.粉丝关注
     *
     * @param userId [userId]
     */
    public void onGetFollow(String userId) {
        HttpParams json = new HttpParams();
        // Unlike the other methods, there is no getUserInfo() check here. The caller must be
        // logged in, because toString() on a null user id or token throws before any request is
        // sent.
        json.put("user_id", getmMvpView().getUserId_2().toString());
        json.put("token", getmMvpView().getUserToken().toString());
        // The method's userId argument is sent as gz_user_id, while user_id carries the current
        // user's own id.
        json.put("gz_user_id", userId);
        LogUtil.error("粉丝关注", "json===" + paramsForLog(json));
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.ConfirmCancelFans")
                .params(json)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // Here super.onError runs before the attach check, so the base dialog
                        // handling happens even when the view has already detached.
                        super.onError(e);
                        if (!isViewAttached()) {
                            return;
                        }
                        LogUtil.error("粉丝关注", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().getFollowResult(false, "请检查网络!");
                        } else {
                            // Two exact server messages about an expired or missing login are
                            // routed to onLoginFailure. Any other error goes to getFollowResult
                            // with false.
                            if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().getFollowResult(false, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        // The log is written before the attach check. A null result serializes to
                        // the text "null" rather than failing.
                        LogUtil.error("粉丝关注", new Gson().toJson(result));
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null) {
                            if (result.getCode() == 0) {
                                // The boolean is true only for code 0, so the view learns the
                                // outcome from the flag and can show the message separately.
                                getmMvpView().getFollowResult(true, result.getMsg());
                            } else {
                                getmMvpView().getFollowResult(false, result.getMsg());
                            }
                        } else {
                            getmMvpView().getFollowResult(false, "请求出错了~");
                        }
                    }
                }) {
                });
    }


    /**
     * 1.7.获取资讯评论列表
     *
     * @param id [id]
     */
    public void getAnswerInfo(String id, String page) {
        HttpParams json = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            json.put("token", getmMvpView().getUserToken());
            json.put("user_id", getmMvpView().getUserId_2());
        }
        json.put("id", id);
        json.put("page", page);
        // The page size is fixed at 10. page is sent as given, so the caller tracks which page
        // comes next, for example "1", then "2".
        json.put("limit", "10");
        json.put("service", "NewsComment.GetNewsCommentList");
        LogUtil.error("获取资讯评论列表", "json===" + paramsForLog(json));
        EasyHttp.post("/api/Public/news/")
                .params(json)
                .execute(new CallBackProxy<CustomApiResult<GetRInfoCommentData>, GetRInfoCommentData>(new SimpleCallBack<GetRInfoCommentData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) {
                            return;
                        }
                        LogUtil.error("获取资讯评论列表", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名")) {
                            getmMvpView().onCommentFailure("请检查网络!");
                        } else {
                            getmMvpView().onCommentFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetRInfoCommentData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (result != null) {
                            LogUtil.error("获取资讯评论列表", "result==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                getmMvpView().onCommentSuccess(result.getInfo());
                            } else {
                                getmMvpView().onCommentFailure(result.getMsg());
                            }
                        } else {
                            getmMvpView().onCommentFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 提交分享记录
     *
     * @param aid
     */
    public void submitShareRecord(String aid, String type) {
        // Only a null type falls back to "4". An empty string is sent as it is.
        if (type == null) {
            type = "4";
        }
        HttpParams json = new HttpParams();
        // Without a logged-in user the method returns before any request is built or sent, so
        // share logging is skipped silently.
        if (getmMvpView().getUserInfo() == null)
            return;
        if (getmMvpView() != null) {
            json.put("user_id", getmMvpView().getUserId_2());
            json.put("token", getmMvpView().getUserToken());
        }
        json.put("aid", aid);
        json.put("type", type);
        json.put("service", "OperUtil.AddShareLog");
        LogUtil.error("提交分享记录时", "json===" + paramsForLog(json));
        // The request is fire-and-forget. Both callbacks do nothing beyond the attach check, so
        // neither success nor failure reaches the view.
        EasyHttp.post("/api/Public/api/")
                .params(json)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached()) {
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached()) {
                            return;
                        }
                    }
                }) {
                });
    }

}
