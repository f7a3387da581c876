/*
 * Sends question-and-answer requests over EasyHttp and turns each reply into a call on an attached
 * IMQAInfoView. The requests cover the hot list, question details, likes, two kinds of collect,
 * following a user, paged answer lists and share records. Each public method reads login data from
 * the view, builds HttpParams, and posts to one of two endpoint paths with a named service. A
 * CallBackProxy unwraps the CustomApiResult into the typed result. The callback then maps a
 * network error, a non-zero code or a null result to a failure message, and code 0 to the view's
 * success method. Request parameters are logged through paramsForLog so the token never reaches
 * the log.
 */
package com.talvivan.www.subjects.presenter.qa;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeData;
import com.talvivan.www.subjects.apiresult.qa.GetQAInfoData;
import com.talvivan.www.subjects.apiresult.qa.GetQAnswerData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.qa.IMQAInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

/**
 * Every request method reads user data from getmMvpView() before sending, so it must be called
 * while a view is attached. The callbacks check isViewAttached() again because the view can detach
 * while a request is in flight, and they then drop the result silently.
 */
public class MQAInfoPresenter extends ABasePresenter<IMQAInfoView> {

    public MQAInfoPresenter() {
    }

    /**
     * 用于日志输出的参数，去掉 token
     */
    private static String paramsForLog(HttpParams params) {
        // The token is removed only from this new object, so the real request keeps it and only
        // the logged string loses it.
        HttpParams copy = new HttpParams();
        copy.put(params);
        copy.remove("token");
        return copy.toString();
    }

    /**
     * Requests the recommended (hot) question list, optionally filtered by a title keyword.
     * Results go to getOnHotResultSuccess, and every failure path goes to onRequestFailure.
     */
    public void getHot(String title) {
        HttpParams params = new HttpParams();
        // The token and user_id are sent only when the view reports a logged-in user, so anonymous
        // users still get the list, just without user-specific fields.
        if (!(getmMvpView().getUserInfo() == null)) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        // The fixed type 5 is also what getNewCollectData and the default in submitShareRecord
        // send to the same OperUtil services.
        params.put("type", String.valueOf(5));
        // An empty or null title adds no title key at all, rather than sending an empty filter.
        if(!TextUtils.isEmpty(title))
        params.put("title", title);
        LogUtil.error("获取问答热门","json==="+paramsForLog(params));
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.GetRecommendList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMQAHomeData>, GetMQAHomeData>(new SimpleCallBack<GetMQAHomeData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取问答热门","e=="+e.getMessage());
                            // A failed domain lookup is reported with a fixed check-network hint
                            // instead of the raw library text. Every other error message is passed
                            // through unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetMQAHomeData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取获取问答热门","result=="+new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    getmMvpView().getOnHotResultSuccess(result.getInfo());
                                } else {
                                    // A non-zero code whose message contains the no-data marker is
                                    // shown as a fixed no-recommendations text. For example, code
                                    // 1 with that marker in the message yields the fixed text,
                                    // while code 1 with any other message shows the server's
                                    // message as-is.
                                    if(!TextUtils.isEmpty(result.getMsg())&&result.getMsg().contains("暂无")){
                                        getmMvpView().onRequestFailure("暂无推荐数据");
                                    }else {
                                        getmMvpView().onRequestFailure(result.getMsg());
                                    }

                                }
                            } else {
                                // A reply that parses to null is reported with a generic
                                // request-error text, the same fallback every method here uses.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Loads one question's details by id and hands the info to onRequestSuccess. It is the only
     * request here that uses mBackCancelProgressDialog.
     */
    public void getInfoData(String id) {
        HttpParams params = new HttpParams();
        if (!(getmMvpView().getUserInfo() == null)) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("id", id);
        // Unlike the other methods, the service name is placed inside the params map rather than
        // chained separately. It still ends up in the same form body.
        params.put("service", "Question.GetQuestionInfo");
        LogUtil.error("获取问答详情","json==="+paramsForLog(params));
        EasyHttp.post("/api/Public/wd/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetQAInfoData>, GetQAInfoData>(new ProgressDialogCallBack<GetQAInfoData>(mBackCancelProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Passes the error to the progress-dialog callback's own handling
                            // first, before the view is told.
                            super.onError(e);
                            Log.e("获取问答详情","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetQAInfoData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取问答详情","result=="+new Gson().toJson(result));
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
     * Sends a like for question id to the Question.QuestionLiked service. The view learns the
     * outcome only through onLikeResult with a message string.
     */
    public void getLikeData(String id) {
        HttpParams params = new HttpParams();
        if (!(getmMvpView().getUserInfo() == null)) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("id", id);
        LogUtil.error("获取问答点赞","json==="+paramsForLog(params));
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Question.QuestionLiked")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            Log.e("获取问答点赞","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onLikeResult("请检查网络!");
                            } else {
                                getmMvpView().onLikeResult(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取问答点赞","result=="+new Gson().toJson(result));
                                // On code 0 the server message is both toasted and passed to
                                // onLikeResult. Otherwise it is only passed on, so the view
                                // receives the same kind of string for success, server refusal and
                                // network failure.
                                if (result.getCode() == 0) {
                                    getmMvpView().toast(result.getMsg());
                                    getmMvpView().onLikeResult(result.getMsg());
                                } else {
                                    getmMvpView().onLikeResult(result.getMsg());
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
     * Collects a question through the Question.QuestionCollect service on the wd path, keyed by
     * id.
     */
    public void getCollectData(String id) {
        HttpParams params = new HttpParams();
        if (!(getmMvpView().getUserInfo() == null)) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("id", id);
        LogUtil.error("获取问答收藏","json==="+paramsForLog(params));
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Question.QuestionCollect")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取问答收藏","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onCollectResult("请检查网络!");
                            } else {
                                getmMvpView().onCollectResult(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取问答收藏","result=="+new Gson().toJson(result));
                                // Both branches forward the server message unchanged, so
                                // onCollectResult cannot tell a successful collect from a refused
                                // one by its argument.
                                if (result.getCode() == 0) {
                                    getmMvpView().onCollectResult(result.getMsg());
                                } else {
                                    getmMvpView().onCollectResult(result.getMsg());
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
     * Collects through the general OperUtil.AddCancelCollect service on the api path, keyed by aid
     * with type 5. Its outcome arrives at the same onCollectResult as getCollectData, so the view
     * cannot tell which call answered.
     */
    public void getNewCollectData(String aid) {
        HttpParams params = new HttpParams();
        if (!(getmMvpView().getUserInfo() == null)) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("aid", aid);
        params.put("type", "5");

        LogUtil.error("获取新问答收藏","json==="+paramsForLog(params));
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddCancelCollect")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取新问答收藏","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onCollectResult("请检查网络!");
                            } else {
                                getmMvpView().onCollectResult(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取新问答收藏","result=="+new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    getmMvpView().onCollectResult(result.getMsg());
                                } else {
                                    getmMvpView().onCollectResult(result.getMsg());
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
     * Follows the user followUserId, or cancels the follow, through Center.ConfirmCancelFans.
     * Unlike the other requests, it has no logged-in check and always sends user_id and token,
     * calling toString() on both values.
     */
    public void onGetFollow(String followUserId) {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        params.put("gz_user_id", followUserId);
        LogUtil.error("粉丝关注","json==="+paramsForLog(params));
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.ConfirmCancelFans")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("粉丝关注","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().getFollowResult(false, "请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().getFollowResult(false, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (isViewAttached()) {
                            // This log runs before the null check, and Gson writes a null result
                            // as the text null rather than failing.
                            LogUtil.error("粉丝关注", new Gson().toJson(result));
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    // The boolean tells the view whether the follow change
                                    // succeeded. It is true only for code 0, and every error and
                                    // null path sends false with a message.
                                    getmMvpView().getFollowResult(true, result.getMsg());
                                } else {
                                    getmMvpView().getFollowResult(false, result.getMsg());
                                }
                            } else {
                                getmMvpView().getFollowResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * Fetches one page of answers for question id. The page value is sent as the caller gives it,
     * and limit is fixed at 10 answers per page.
     */
    public void getAnswerInfo(String id, String page) {
        HttpParams params = new HttpParams();
        if (!(getmMvpView().getUserInfo() == null)) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("id", id);
        params.put("page", page);
        params.put("limit", "10");
        LogUtil.error("获取问答回答列表","json==="+paramsForLog(params));
        EasyHttp.post("/api/Public/wd/")
                .params("service", "QuestionReply.GetQuestionReplyList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetQAnswerData>, GetQAnswerData>(new SimpleCallBack<GetQAnswerData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取问答回答列表","e=="+e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onAnswerFailure("请检查网络!");
                            } else {
                                getmMvpView().onAnswerFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetQAnswerData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取问答回答列表","result=="+new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    getmMvpView().onAnswerSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onAnswerFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onAnswerFailure("请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    /**
     * 添加分享记录
     *
     * @param aid
     * @param type
     */
    public void submitShareRecord(String aid, String type) {
        // When the caller gives no type, it falls back to 5, the same type the question collect
        // and hot-list calls send.
        if (type == null) {
            type = "5";
        }
        HttpParams params = new HttpParams();
        // Anonymous users record no share. The method returns before any request is built or sent.
        if (getmMvpView().getUserInfo() == null) {
            return;
        }
        if (getmMvpView() != null) {
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
        }
        params.put("aid", aid);
        params.put("type", type);
        params.put("service", "OperUtil.AddShareLog");
        EasyHttp.post("/api/Public/api/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                    @Override
                    public void onSuccess(CommonSimpleData commonSimpleData) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                }) {

                });
    }

}
