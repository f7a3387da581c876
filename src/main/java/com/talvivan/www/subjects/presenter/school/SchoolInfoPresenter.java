/*
 * Sends course-related requests to the server and reports each outcome to the attached
 * ISchoolInfoView: the recommended list, course detail, a comment page, a score, a follow toggle,
 * a like, an exercise submission, a collect toggle and a share record. Each public method reads
 * login values and ids from the view when it is called, fills an HttpParams, logs it with the
 * token masked, and posts it with EasyHttp. CallBackProxy unwraps the CustomApiResult reply into
 * the data type, and the callbacks check isViewAttached before calling the view, because replies
 * arrive after the method has returned. Code 0 counts as success, any other code sends the server
 * message to a failure callback, and a null result gets a generic error text. Four of the requests
 * use ProgressDialogCallBack with the shared mProgressDialog.
 */
package com.talvivan.www.subjects.presenter.school;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.school.GetSchoolCommentData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolHomeData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolScoreData;
import com.talvivan.www.subjects.apiresult.school.GetSchoolTopicSubmitData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.school.ISchoolInfoView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;

/**
 * The presenter declares no fields of its own, so concurrent requests share no state beyond the
 * view and mProgressDialog; each method builds a fresh parameter set per call.
 */
public class SchoolInfoPresenter extends ABasePresenter<ISchoolInfoView> {

    //请求参数的日志文本，token 被遮盖
    private static String paramsForLog(HttpParams params) {
        // Masking works on a copy so the token that is actually posted stays intact; only the
        // logged text changes. For example, {token=abc, type=3} is logged as {token=***, type=3}.
        // The LinkedHashMap keeps the iteration order of the source map, so log lines list keys
        // the same way the request does.
        LinkedHashMap<String, String> map = new LinkedHashMap<>(params.urlParamsMap);
        // The check keeps logged-out requests from showing a token entry that was never sent.
        if (map.containsKey("token")) {
            map.put("token", "***");
        }
        return map.toString();
    }

    //获取经验课热门推荐列表
    public void getHot(String title) {
        HttpParams params = new HttpParams();//网络请求参数
        // Token and user_id are added only when the view has user info, so anonymous users still
        // get recommendations, just without those fields.
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        // The type is fixed at "3" for this list; callers cannot change it.
        params.put("type", String.valueOf(3));
        // A null or empty title is left out entirely rather than sent as a blank filter.
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        LogUtil.error("获取经验课热门推荐列表", "json===" + paramsForLog(params));
        // Service is added by a chained params call rather than into the params map, so it does
        // not appear in the logged text above.
        EasyHttp.post("/api/Public/api/")//请求网址
                .params(params)
                .params("service", "OperUtil.GetRecommendList")//请求参数
                .execute(new CallBackProxy<CustomApiResult<GetSchoolHomeData>, GetSchoolHomeData>(new SimpleCallBack<GetSchoolHomeData>() {//请求回调
                    // Runs for transport and server-side exceptions. The view is skipped if it has
                    // already detached, which also skips the log line.
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取经验课热门推荐列表", "e==" + e.getMessage());
                            // Only this exact DNS failure text is swapped for a friendlier network
                            // hint; any other exception message is shown to the user unchanged.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetSchoolHomeData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课热门推荐列表", "result==" + new Gson().toJson(result));
                                // A zero code is the only success case; the list payload from
                                // getInfo goes to the hot-list callback.
                                if (result.getCode() == 0) {
                                    getmMvpView().getOnHotResultSuccess(result.getInfo());
                                } else {
                                    // Any non-zero code whose message contains "暂无" is shown as
                                    // the fixed "暂无推荐数据" text. The empty check comes first so
                                    // contains is never called on a null message.
                                    if (!TextUtils.isEmpty(result.getMsg()) && result.getMsg().contains("暂无")) {
                                        getmMvpView().onRequestFailure("暂无推荐数据");
                                    } else {
                                        getmMvpView().onRequestFailure(result.getMsg());
                                    }
                                }
                            } else {
                                // A null body after a successful transport gets the generic error
                                // text instead of being passed on.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {

                });
    }

    //获取经验课详情
    public void getHomeData() {
        HttpParams params = new HttpParams();//网络请求参数
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        // The course id comes from the view rather than a parameter, so the view must hold the
        // current id before this is called.
        params.put("id", getmMvpView().getid());
        // Here service goes into the params map, so unlike getHot it is included in the logged
        // request.
        params.put("service", "Courses.GetCoursesInfo");
        LogUtil.error("获取搜索经验课详情", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/courses/")//请求网址
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetSchoolData>, GetSchoolData>(new ProgressDialogCallBack<GetSchoolData>(mProgressDialog) {//请求回调
                    @Override
                    public void onError(ApiException e) {
                        // Runs ProgressDialogCallBack's own error handling for the shared dialog
                        // before the view is told; without it the dialog handling for this request
                        // would not run on failure.
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取搜索经验课详情", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetSchoolData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取搜索经验课详情", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // The detail payload goes to the general success callback,
                                    // while failures use the general failure callback shared with
                                    // getHot.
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

    //获取经验课课程评论内容
    public void getCommentInfo(String id, String page) {
        HttpParams params = new HttpParams();//网络请求参数
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        // The id and page are passed in by the caller as strings and sent as they are; the method
        // does no paging arithmetic.
        params.put("id", id);
        params.put("page", page);
        // The page size is fixed at 10 items, so the caller's page number selects each block of
        // 10.
        params.put("limit", "10");
        // The comment type comes from the view, so the same call serves whichever comment type the
        // view currently shows.
        params.put("type", getmMvpView().getcommenttype());
        params.put("service", "CoursesComment.GetCoursesCommentList");
        LogUtil.error("获取经验课评论列表", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/courses/")//请求网址
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetSchoolCommentData>, GetSchoolCommentData>(new SimpleCallBack<GetSchoolCommentData>() {//请求回调
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取经验课评论列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                // Comment failures go to their own callback instead of
                                // onRequestFailure, so a failed comment page can be handled
                                // without affecting the course detail shown by getHomeData.
                                getmMvpView().onCommentFailure("请检查网络!");
                            } else {
                                getmMvpView().onCommentFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetSchoolCommentData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课评论列表", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    getmMvpView().onCommentSuccess(result.getInfo());
                                } else {
                                    getmMvpView().onCommentFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onCommentFailure("请求出错了~");
                            }
                        }
                    }
                }) {

                });
    }

    //获取设置评分
    public void setScore(String score) {
        HttpParams params = new HttpParams();//网络请求参数
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        // The same view id that getHomeData sends as "id" is sent here under the key "aid".
        params.put("aid", getmMvpView().getid());
        params.put("score", score);
        params.put("service", "CoursesScore.AddCoursesScore");
        LogUtil.error("获取经验课评分", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/courses/")//请求网址
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetSchoolScoreData>, GetSchoolScoreData>(new ProgressDialogCallBack<GetSchoolScoreData>(mProgressDialog) {//请求回调
                    @Override
                    public void onError(ApiException e) {
                        // Lets the progress dialog callback run its error handling first, as in
                        // getHomeData.
                        super.onError(e);
                        if (isViewAttached()) {
                            LogUtil.error("获取经验课评分", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onSetScoreFailure("请检查网络!");
                            } else {
                                getmMvpView().onSetScoreFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetSchoolScoreData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课评分", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // The submitted score string is parsed only on success and
                                    // passed back with the server info, so the view gets the value
                                    // it sent; for example, "4.5" arrives as 4.5f.
                                    getmMvpView().onSetScoreSuccess(result.getInfo(), Float.valueOf(score));
                                } else {
                                    getmMvpView().onSetScoreFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onSetScoreFailure("请求出错了~");
                            }
                        }
                    }
                }) {

                });
    }

    //粉丝关注
    public void onGetFollow(String id_follow) {
        HttpParams params = new HttpParams();
        // Unlike the optional-login methods, user_id and token are always added here without
        // checking getUserInfo first.
        params.put("user_id", getmMvpView().getUserId_2().toString());//获取用户ID
        params.put("token", getmMvpView().getUserToken().toString());//获取Token
        // The id of the user being followed or unfollowed is passed in by the caller under
        // gz_user_id.
        params.put("gz_user_id", id_follow);
        LogUtil.error("粉丝关注", "json===" + paramsForLog(params));
        // Service is chained before the params, so it is part of the request but absent from the
        // logged text.
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.ConfirmCancelFans")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // The error is logged before the attach check, so it is recorded even when
                        // no view is left to show it.
                        LogUtil.error("粉丝关注", "e==" + e.getMessage());
                        if (isViewAttached()) {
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
                    public void onSuccess(CommonSimpleData response) {
                        LogUtil.error("粉丝关注", new Gson().toJson(response));
                        if (isViewAttached()) {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    // The boolean is true only for code 0. The server message is
                                    // passed in both branches so the view can show it either way.
                                    getmMvpView().getFollowResult(true, response.getMsg());
                                } else {
                                    getmMvpView().getFollowResult(false, response.getMsg());
                                }
                            } else {
                                getmMvpView().getFollowResult(false, "请求出错了~");
                            }
                        }
                    }
                }) {
                });
    }

    //课程点赞
    public void onGetCourseParise() {
        HttpParams params = new HttpParams();
        // Like onGetFollow, the like request always sends user_id and token regardless of login
        // state.
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("id", getmMvpView().getid());
        params.put("service", "Courses.CoursesLiked");
        LogUtil.error("获取经验课点赞", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/courses/")//请求网址
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {//请求回调
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取经验课点赞", "e==" + e.getMessage());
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
                                LogUtil.error("获取经验课点赞", "resule==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // Both branches make the same call, so the view gets only the
                                    // server message and cannot tell success from a non-zero code
                                    // through this callback.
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

    //获取经验课学习题上交
    public void onGetAddExercises() {
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("aid", getmMvpView().getid());
        // The exercise id and answer are read from the view at call time, so the view must hold
        // the current answer before this is called.
        params.put("wareid", getmMvpView().getwareid());
        params.put("answer", getmMvpView().getanswer());
        params.put("service", "Exercises.AddExercises");
        LogUtil.error("获取经验课练习题上交", "json===" + paramsForLog(params));
        EasyHttp.post("/api/Public/courses/")//请求网址
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetSchoolTopicSubmitData>, GetSchoolTopicSubmitData>(new SimpleCallBack<GetSchoolTopicSubmitData>() {//请求回调
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取经验课练习题上交", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onGetAddExercisesFailure("请检查网络!");
                            } else {
                                getmMvpView().onGetAddExercisesFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetSchoolTopicSubmitData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取经验课练习题上交", "resule==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // The whole result object is passed on, not just getInfo, so
                                    // the view reads its fields and code itself.
                                    getmMvpView().onGetAddExercisesSuccess(result);
                                } else {
                                    getmMvpView().onGetAddExercisesFailure(result.getMsg());
                                }
                            } else {
                                getmMvpView().onGetAddExercisesFailure("请求出错了~");
                            }
                        }
                    }


                }) {

                });
    }

    //获取资讯收藏
    public void getNewCollectData(String aid) {
        HttpParams params = new HttpParams();//网络请求参数
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("aid", aid);
        // The collect target type is fixed at "3", the same value submitShareRecord uses when its
        // type is null.
        params.put("type", "3");
        LogUtil.error("新获取资讯收藏", "json===" + paramsForLog(params));
        // Service is chained before the params, so it is absent from the logged text.
        EasyHttp.post("/api/Public/api/")//请求网址
                .params("service", "OperUtil.AddCancelCollect")//请求参数
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {//请求回调
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            // Here the dialog callback's error handling runs only while the view
                            // is attached, unlike getHomeData, setScore and onGetFollow, where it
                            // runs first and unconditionally.
                            super.onError(e);
                            LogUtil.error("新获取资讯收藏", "e==" + e.getMessage());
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
                                LogUtil.error("新获取资讯收藏", "result==" + new Gson().toJson(result));
                                if (result.getCode() == 0) {
                                    // As with the like request, both branches forward only the
                                    // server message, so success and a non-zero code reach the
                                    // view the same way.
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
     * 提交分享记录
     *
     * @param type 为 null 时按 "3" 提交
     */
    public void submitShareRecord(String aid, String type) {
        // Only null is replaced with "3"; an empty string is kept and sent as it is.
        if (type == null) {
            type = "3";
        }
        HttpParams params = new HttpParams();//网络请求参数
        // The method returns before any request when the user is not logged in, so share records
        // are only ever sent with user_id and token.
        if (getmMvpView().getUserInfo() == null) {
            return;
        } else {
            //已登录
            if (getmMvpView() != null) {
                params.put("user_id", getmMvpView().getUserId_2());
                params.put("token", getmMvpView().getUserToken());
            }
        }
        params.put("aid", aid);
        params.put("type", type);
        params.put("service", "OperUtil.AddShareLog");
        LogUtil.error("提交分享记录时", "json===" + paramsForLog(params));
        // The share record is sent without waiting for a result: both callbacks only check
        // attachment and do nothing else, so the view is never told whether the record was saved.
        EasyHttp.post("/api/Public/api/").params(params).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {//请求回调
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                }
            }

            @Override
            public void onSuccess(CommonSimpleData result) {
                if (isViewAttached()) {
                }
            }
        }) {
        });
    }
}
