/*
 * Sends the case screen's requests to one POST endpoint, choosing the backend operation with a
 * "service" parameter: the hot list, case detail, collect, like, comment pages, follow or
 * unfollow, and share logging. Each method builds HttpParams, adding the user id and token either
 * unconditionally or only when getUserInfo is non-null. It then hands EasyHttp a CallBackProxy
 * that unwraps a CustomApiResult envelope into the typed result class. Server-side failures arrive
 * in onSuccess as a non-zero code. Transport and parse failures arrive in onError, where known
 * messages are remapped before reaching ICaseView callbacks.
 */
package com.talvivan.www.subjects.presenter.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllCaseList;
import com.talvivan.www.subjects.apiresult.main.GetCaseCommentData;
import com.talvivan.www.subjects.apiresult.main.GetResumeCaseData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.ICaseView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

/**
 * Presenter bound to ICaseView through ABasePresenter, which supplies getmMvpView, isViewAttached
 * and the progress dialogs passed to the dialog callbacks below.
 */
public class CasePresenter extends ABasePresenter<ICaseView> {


    private final String TAG = "=CasePresenter=";

    //获取热门
    public void getHot(String title) {
        // Loads the recommended list, with type fixed at "1" for this call.
        HttpParams params = new HttpParams();
        params.put("type", String.valueOf(1));

        // Null and empty titles both leave out the title parameter entirely, rather than sending
        // an empty value.
        if (!TextUtils.isEmpty(title))
            params.put("title", title);


        // Guests send neither user_id nor token; a logged-in user sends both together, so the
        // server never sees one without the other.
        if (getmMvpView().getUserInfo() != null) {
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());

        }
        // Gson serialises the HttpParams object itself, so the log shows its internal field layout
        // rather than a query string.
        LogUtil.error("案例热门列表数据", "=CasePresenter===热门==Params==" + new Gson().toJson(params));

        // Sets the service on the request before the shared params are merged in, so both travel
        // as ordinary form fields of the same POST.
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.GetRecommendList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>(
                        new SimpleCallBack<GetAllCaseList>() {

                            // Receives network, HTTP and parse errors raised by EasyHttp, not
                            // server responses with a non-zero code; those go to onSuccess.
                            @Override
                            public void onError(ApiException e) {
                                // The callback can fire after the screen is gone, so the view is
                                // only touched while it is still attached.
                                if (isViewAttached()) {
                                    LogUtil.error("案例热门列表数据", "e==" + e.getMessage());
                                    // Only the exact resolve-failure text is swapped for a
                                    // friendlier network prompt; any other message, login errors
                                    // included, is shown as received.
                                    if (e.getMessage().equals("无法解析该域名"))
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    else
                                        getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetAllCaseList result) {
                                // Same attach guard as onError; a detached view gets no call at
                                // all, and no log is written either.
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("案例热门列表数据", "resule==" + new Gson().toJson(result));
                                        // A code of 0 marks success and passes the info payload
                                        // on; any other code is reported through the message.
                                        if (result.getCode() == 0) {
                                            getmMvpView().getOnHotResultSuccess(result.getInfo());
                                        } else {
                                            // A server message containing the "暂无" marker is
                                            // replaced with a fixed text. For example, "暂无数据"
                                            // becomes "暂无推荐数据", while "参数错误" is shown unchanged.
                                            if (!TextUtils.isEmpty(result.getMsg()) && result.getMsg().contains("暂无"))
                                                getmMvpView().onRequestFailure("暂无推荐数据");
                                            else
                                                getmMvpView().onRequestFailure(result.getMsg());

                                        }
                                    } else {
                                        // A null result, which the envelope unwrapping can yield,
                                        // goes to the hot-list failure callback rather than
                                        // onRequestFailure.
                                        getmMvpView().getOnHotResultFailer("请求出错了~");
                                    }
                                }
                            }
                        }
                ) {
                });
    }


    //获取案例详情
    public void OnGetCase(String id) {
        // Fetches one case's detail by id; the user fields are added only when logged in, so
        // guests can still view a case.
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());

        }
        // Here the service is put into the same HttpParams as the other fields instead of being
        // set on the request chain; the server receives it either way.
        params.put("id", id);
        params.put("service", "Resume.GetResumeWorksInfo");
        LogUtil.error("获取案例详情", "json===" + params.toString());

        EasyHttp.post("/api/Public/api/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetResumeCaseData>, GetResumeCaseData>(new ProgressDialogCallBack<GetResumeCaseData>(
                                mBackCancelProgressDialog) {

                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    // The superclass error handling runs only inside the attach
                                    // guard in this method, unlike the collect and like methods
                                    // that call it first.
                                    super.onError(e);
                                    LogUtil.error("获取案例详情", "e==" + e.getMessage());
                                    // The two exact login-error texts, expired session and not
                                    // logged in, are routed to onLoginFailure so the view can
                                    // prompt a new login instead of showing a plain error.
                                    if (e.getMessage().equals("无法解析该域名"))
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    else
                                        getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetResumeCaseData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取案例详情", "result==" + new Gson().toJson(result));
                                        if (result.getCode() == 0) {
                                            // Detail data goes to the generic success callback, so
                                            // this view's onRequestSuccess receives the
                                            // GetResumeCaseData payload.
                                            getmMvpView().onRequestSuccess(result.getInfo());
                                        } else {
                                            getmMvpView().onRequestFailure(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onRequestFailure("请求出错了~");
                                    }
                                }
                            }
                        }
                ) {
                });
    }


    //收藏简历
    public void OnCollectResume(String aid) {
        // Sends user_id and token without checking getUserInfo, so callers must only invoke this
        // for a logged-in user.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("aid", aid);

        LogUtil.error("收藏简历", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.ResumeWorksCollect")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(
                                mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // Lets the progress-dialog callback do its own error handling
                                // before the message is mapped.
                                super.onError(e);
                                LogUtil.error("收藏简历", "e==" + e.getMessage());
                                // Failures are reported as a false onInterviewResult instead of
                                // onRequestFailure, except for the two login messages.
                                if (e.getMessage().equals("无法解析该域名"))
                                    getmMvpView().onInterviewResult(false, "请检查网络!");
                                else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                                    getmMvpView().onLoginFailure(e.getMessage());
                                else
                                    getmMvpView().onInterviewResult(false, e.getMessage());
                            }
                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                // Code 0 gives true and any other code gives false; both cases
                                // pass the server message along so the view can show it.
                                if (result != null) {
                                    LogUtil.error("收藏简历", "result==" + result.toString());
                                    if (result.getCode() == 0) {
                                        getmMvpView().onInterviewResult(true, result.getMsg());
                                    } else {
                                        getmMvpView().onInterviewResult(false, result.getMsg());
                                    }
                                } else {
                                    getmMvpView().onInterviewResult(false, "请求出错了~");
                                }
                            }
                        }
                ) {

                });

    }

    //新版收藏简历
    public void OnNewCollectResume(String aid) {
        // Same collect action through the newer service, again requiring a logged-in user because
        // user_id and token are always sent.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("aid", aid);
        // Type is fixed at "1" for this call.
        params.put("type", "1");
        LogUtil.error("新收藏简历", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "OperUtil.AddCancelCollect")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(
                                mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // The dialog callback's error handling runs before the attach
                                // check, so it still runs after the view has detached.
                                super.onError(e);
                                LogUtil.error("新收藏简历", "e==" + e.getMessage());
                                if (isViewAttached()) {
                                    if (e.getMessage().equals("无法解析该域名"))
                                        getmMvpView().onInterviewResult(false, "请检查网络!");
                                    else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    else
                                        getmMvpView().onInterviewResult(false, e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                // Apart from the service name, type field and attach guards, the
                                // result mapping matches OnCollectResume, so both report through
                                // onInterviewResult.
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("新收藏简历", "result==" + result.toString());
                                        if (result.getCode() == 0) {
                                            getmMvpView().onInterviewResult(true, result.getMsg());
                                        } else {
                                            getmMvpView().onInterviewResult(false, result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onInterviewResult(false, "请求出错了~");
                                    }
                                }
                            }
                        }
                ) {

                });

    }

    //喜欢
    public void OnLikeResume(String aid) {
        // Likes a case by aid; like OnCollectResume, it sends the user fields unconditionally and
        // needs a logged-in user.
        HttpParams params = new HttpParams();
        params.put("user_id", getmMvpView().getUserId_2());
        params.put("token", getmMvpView().getUserToken());
        params.put("aid", aid);

        LogUtil.error("喜欢案例", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.ResumeWorksLiked")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(
                                mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                super.onError(e);
                                LogUtil.error("喜欢案例", "e==" + e.getMessage());
                                // Error paths share onInterviewResult with the collect methods,
                                // while the success paths below use the dedicated like callback.
                                if (isViewAttached()) {
                                    if (e.getMessage().equals("无法解析该域名"))
                                        getmMvpView().onInterviewResult(false, "请检查网络!");
                                    else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    else
                                        getmMvpView().onInterviewResult(false, e.getMessage());
                                }


                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("喜欢案例", "result==" + result.toString());
                                        // Server success or rejection is reported through
                                        // onLikeviewResult, with code 0 as the only success value.
                                        if (result.getCode() == 0) {
                                            getmMvpView().onLikeviewResult(true, result.getMsg());
                                        } else {
                                            getmMvpView().onLikeviewResult(false, result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onInterviewResult(false, "请求出错了~");
                                    }
                                }
                            }
                        }
                ) {

                });

    }

    //评论
    public void onGetComment(String aid, String page) {
        // Loads one page of comments; guests may read them, so the user fields are only added when
        // logged in.
        HttpParams params = new HttpParams();

        if (getmMvpView().getUserInfo() != null) {
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
        }
        params.put("aid", aid);
        // The page number is passed as a string, and the page size is fixed at 10 items per
        // request.
        params.put("page", page);
        params.put("limit", "10");
        LogUtil.error("评论", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.ResumeWorksCommentList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetCaseCommentData>, GetCaseCommentData>(
                        new SimpleCallBack<GetCaseCommentData>() {

                            @Override
                            public void onError(ApiException e) {
                                LogUtil.error("评论", "e==" + e.getMessage());
                                // Transport errors are reported through onInterviewResult with a
                                // false flag, and the two login messages still go to
                                // onLoginFailure.
                                if (isViewAttached()) {
                                    if (e.getMessage().equals("无法解析该域名"))
                                        getmMvpView().onInterviewResult(false, "请检查网络!");
                                    else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    else
                                        getmMvpView().onInterviewResult(false, e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(GetCaseCommentData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("评论", "result==" + new Gson().toJson(result));
                                        if (result.getCode() == 0) {
                                            // Code 0 delivers the info payload to onCommentResult;
                                            // a non-zero code or a null result goes to
                                            // onCommentFailer with a message.
                                            getmMvpView().onCommentResult(result.getInfo());
                                        } else {
                                            getmMvpView().onCommentFailer(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onCommentFailer("请求出错了~");
                                    }
                                }
                            }
                        }
                ) {
                });
    }

    //关注/取消关注
    public void onGetFollow(String followUserId) {
        HttpParams params = new HttpParams();
        // toString is called on the id and token, so both getters must return non-null values
        // here; this method also assumes a logged-in user.
        params.put("user_id", getmMvpView().getUserId_2().toString());
        params.put("token", getmMvpView().getUserToken().toString());
        // The account to follow or unfollow is sent as gz_user_id, alongside the caller's own
        // user_id.
        params.put("gz_user_id", followUserId);
        LogUtil.error("粉丝关注", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "Center.ConfirmCancelFans")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(
                                mProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                // Dialog error handling comes first; the message mapping after it
                                // matches OnGetCase, routing to onRequestFailure or
                                // onLoginFailure.
                                super.onError(e);
                                if (isViewAttached()) {
                                    LogUtil.error("粉丝关注", "e==" + e.getMessage());
                                    if (e.getMessage().equals("无法解析该域名"))
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                                        getmMvpView().onLoginFailure(e.getMessage());
                                    else
                                        getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(CommonSimpleData result) {
                                // Logs before the attach check, so the response is recorded even
                                // when the view is gone; Gson writes a null result as "null".
                                LogUtil.error("粉丝关注", new Gson().toJson(result));
                                if (isViewAttached()) {
                                    if (result != null) {
                                        // Code 0 gives getFollowResult(true, msg), any other code
                                        // gives false with the server message, and a null result
                                        // gives false with a fixed text.
                                        if (result.getCode() == 0) {
                                            getmMvpView().getFollowResult(true, result.getMsg());
                                        } else {
                                            getmMvpView().getFollowResult(false, result.getMsg());
                                        }

                                    } else {
                                        getmMvpView().getFollowResult(false, "请求出错了~");
                                    }
                                }

                            }
                        }
                ) {

                });

    }


    //提交分享记录
    public void submitShareRecord(String aid, String type) {
        // A null type defaults to "1"; any non-null value, including an empty string, is sent
        // unchanged. For example, null becomes "1" and "2" stays "2".
        String shareType = "1";
        if (type != null)
            shareType = type;

        HttpParams params = new HttpParams();
        // Guests return before any request is built, so shares by users who are not logged in are
        // never recorded.
        if (getmMvpView().getUserInfo() == null)
            return;

        if (getmMvpView() != null) {
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
        }
        params.put("aid", aid);
        params.put("type", shareType);
        // The service goes in with the other fields, as in OnGetCase, and is sent as part of the
        // same form body.
        params.put("service", "OperUtil.AddShareLog");

        EasyHttp.post("/api/Public/api/")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new SimpleCallBack<CommonSimpleData>() {
                             @Override
                             public void onError(ApiException e) {
                                 isViewAttached();
                             }

                             @Override
                             public void onSuccess(CommonSimpleData result) {
                                 isViewAttached();
                             }
                         }

                ) {
                });
    }

}
