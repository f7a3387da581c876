/*
 * Presenter behind the question-and-answer page of one user: it loads that user's profile info, a
 * paged list of their questions or answers, and follows or unfollows them. Each method reads its
 * inputs from IQAMineView at call time (uid, type, user id and token) and posts through EasyHttp
 * with a ProgressDialogCallBack wrapped in CallBackProxy. Results reach the view only while it is
 * attached. The profile and list requests report through different view callbacks
 * (onRequestSuccess/onRequestFailure and ongetSuccessQA/ongetFailureQA), so their outcomes stay
 * apart even when both run at once.
 */
package com.talvivan.www.subjects.presenter.qa;

import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeData;
import com.talvivan.www.subjects.apiresult.qa.GetQAPersonData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.qa.IQAMineView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class QAMinePresenter extends ABasePresenter<IQAMineView> {

    /**
     * 获取问他人的信息
     */
    public void getQAMineInfo() {
        HttpParams params = new HttpParams();
        // Viewer identity (token, user_id) is optional and sent only when a user exists, while
        // uid, the person whose page is shown, is always sent.
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        String uid = getmMvpView().getuid();
        params.put("uid", uid);
        // 日志中不输出 token
        LogUtil.error("获取问答他的信息", "uid===" + uid);

        // The service name is a request parameter, not part of the path, so several calls share
        // the "/api/Public/wd/" endpoint and differ only in this value.
        EasyHttp.post("/api/Public/wd/").params("service",
                "PersonalQuestion.GetPersonalQuestionInfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetQAPersonData>, GetQAPersonData>(new ProgressDialogCallBack<GetQAPersonData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            Log.e("获取问答他的信息", "e==" + e.getMessage());
                            // Only the exact domain-resolution message is replaced by a "check the
                            // network" prompt; all other errors pass their own text to
                            // onRequestFailure.
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetQAPersonData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                LogUtil.error("获取问答他的信息", "result==" + new Gson().toJson(data));
                                // Code 0 means success and only data.getInfo() is handed on; a
                                // nonzero code forwards the server's msg.
                                if (data.getCode() == 0) {
                                    getmMvpView().onRequestSuccess(data.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(data.getMsg());
                                }
                            } else {
                                // A null payload is still reported as a failure, so the view is
                                // not left waiting.
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }

                    }


                }) {
                });

    }

    /**
     * 获取他的问答列表
     */
    public void getHomeData(String nowpage) {
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        String uid = getmMvpView().getuid();
        // The type from the view is sent as given and is not checked here; the server uses it
        // along with uid to choose which list to return.
        String type = getmMvpView().gettype();
        params.put("page", nowpage);
        // The limit is fixed at "10", so callers page only through nowpage, for example "1" for
        // the first ten and "2" for the next.
        params.put("limit", "10");
        params.put("uid", uid);
        params.put("type", type);
        // 日志中不输出 token
        LogUtil.error("获取他的问答列表", "page===" + nowpage + "===uid===" + uid + "===type===" + type);

        EasyHttp.post("/api/Public/wd/")
                .params("service", "PersonalQuestion.GetPersonalQuestionList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMQAHomeData>, GetMQAHomeData>(new ProgressDialogCallBack<GetMQAHomeData>(mProgressDialog) {

                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            Log.e("获取他的问答列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                // List errors go to ongetFailureQA rather than onRequestFailure,
                                // so a failed list load is not confused with a failed profile
                                // load.
                                getmMvpView().ongetFailureQA("请检查网络!");
                            } else {
                                getmMvpView().ongetFailureQA(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetMQAHomeData data) {
                        if (isViewAttached()) {
                            if (data != null) {
                                LogUtil.error("获取他的问答列表", "result==" + new Gson().toJson(data));
                                if (data.getCode() == 0) {
                                    // On code 0 the list info goes to ongetSuccessQA; this is the
                                    // list's own success path, apart from the profile's
                                    // onRequestSuccess.
                                    getmMvpView().ongetSuccessQA(data.getInfo());
                                } else {
                                    getmMvpView().ongetFailureQA(data.getMsg());
                                }
                            } else {
                                getmMvpView().ongetFailureQA("请求出错了~");
                            }
                        }

                    }


                }) {
                });

    }


    /**
     * 关注或取消关注
     *
     * @param follow_user_id 被关注人id
     */
    public void onGetFollow(String follow_user_id) {
        HttpParams params = new HttpParams();
        // This needs a logged-in user: toString() is called on both values, so a null user id or
        // token throws NullPointerException before any request is sent.
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        // gz_user_id carries the target user, while user_id is the one doing the following.
        params.put("gz_user_id", follow_user_id);
        // 日志中不输出 token
        LogUtil.error("粉丝关注", "gz_user_id===" + follow_user_id);
        // This call uses a different base path from the other two, and it sends no follow or
        // unfollow flag, so the server decides which way to toggle.
        EasyHttp.post("/courtiers/Public/api/").params("service", "Center.ConfirmCancelFans")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            Log.e("粉丝关注", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onLoginFailure(e.getMessage());
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData data) {
                        if (isViewAttached()) {
                            // This logs before the null check; Gson writes a null payload as the
                            // text "null", so the log line is still written.
                            LogUtil.error("粉丝关注", new Gson().toJson(data));
                            if (data != null) {
                                // getFollowResult gets true only for code 0, and the server's msg
                                // is passed in both branches so the view can show its text either
                                // way.
                                if (data.getCode() == 0) {
                                    getmMvpView().getFollowResult(true, data.getMsg());
                                } else {
                                    getmMvpView().getFollowResult(false, data.getMsg());
                                }
                            } else {
                                // A null payload counts as a failed toggle with a generic message.
                                getmMvpView().getFollowResult(false, "请求出错了~");
                            }
                        }
                    }


                }) {
                });
    }
}
