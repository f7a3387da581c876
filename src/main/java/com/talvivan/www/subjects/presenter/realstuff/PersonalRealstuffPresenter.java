/*
 * Drives the screen showing another user's profile header and that user's list of posts, and lets
 * the viewer follow or unfollow them. Each method builds form parameters from values the view
 * supplies, posts them to a service on a shared endpoint, and routes the result back to the view.
 * Token and user id are sent with the header and list requests only when the view has user info,
 * so a viewer who is not signed in can still browse. Every callback checks that the view is
 * attached before reporting.
 */
package com.talvivan.www.subjects.presenter.realstuff;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.qa.GetQAPersonData;
import com.talvivan.www.subjects.apiresult.realstuff.RealstuffListResp;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.realstuff.IPersonalRealstuffView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

public class PersonalRealstuffPresenter extends ABasePresenter<IPersonalRealstuffView> {

    /**
     * 获取个人信息
     */
    public void getMineInfo() {
        HttpParams httpParams = new HttpParams();
        // The viewer's credentials are optional here, while uid, the profile being viewed, is
        // always sent.
        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("user_id", getmMvpView().getUserId_2());
        }
        httpParams.put("uid", getmMvpView().getuid());
        httpParams.put("service", "PersonalGh.GetPersonalGhInfo");
        LogUtil.error("获取干货他的头部信息", "uid==" + getmMvpView().getuid());
        PostRequest postRequest = EasyHttp.post("/api/Public/gh/");
        // The cache key is the full parameter string, so each combination of viewer and uid gets
        // its own cache entry.
        postRequest.params(httpParams).cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey(httpParams.toString())
                .execute(new CallBackProxy<CustomApiResult<GetQAPersonData>, GetQAPersonData>(new SimpleCallBack<GetQAPersonData>() {
            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    LogUtil.error("获取干货他的头部信息", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().onRequestFailure("请检查网络!");
                    } else {
                        getmMvpView().onRequestFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(GetQAPersonData person) {
                if (isViewAttached()) {
                    if (person != null) {
                        LogUtil.error("获取干货他的头部信息", "result==" + new Gson().toJson(person));
                        // Only code 0 counts as success. Its info payload is passed to the view,
                        // otherwise the server message is reported.
                        if (person.getCode() == 0) {
                            getmMvpView().onRequestSuccess(person.getInfo());
                        } else {
                            getmMvpView().onRequestFailure(person.getMsg());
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
     * 获取干货列表
     */
    public void getHomeData(String page) {
        // No page state is kept in this presenter. The caller chooses the page and passes it as a
        // string.
        HttpParams httpParams = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            httpParams.put("token", getmMvpView().getUserToken());
            httpParams.put("user_id", getmMvpView().getUserId_2());
        }
        httpParams.put("page", page);
        httpParams.put("limit", 10 + "");// 每页显示数量
        httpParams.put("uid", getmMvpView().getuid());
        // The view supplies the type value, which is sent alongside uid to select the list.
        httpParams.put("type", getmMvpView().gettype());
        LogUtil.error("获取他的干货列表", "page==" + page);
        PostRequest post = EasyHttp.post("/api/Public/gh/");
        post.params("service", "PersonalGh.GetPersonalGhList").params(httpParams).execute(new CallBackProxy<CustomApiResult<RealstuffListResp>, RealstuffListResp>(new ProgressDialogCallBack<RealstuffListResp>(mProgressDialog) {

            @Override
            public void onError(ApiException e) {
                if (isViewAttached()) {
                    // Here super.onError runs only when the view is still attached, unlike the
                    // other callbacks, which call it first.
                    super.onError(e);
                    LogUtil.error("获取他的干货列表", "e==" + e.getMessage());
                    if (e.getMessage().equals("无法解析该域名")) {
                        getmMvpView().ongetFailure("请检查网络!");
                    } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                        // Either login message goes to onLoginFailure. Every other error goes to
                        // ongetFailure.
                        getmMvpView().onLoginFailure(e.getMessage());
                    } else {
                        getmMvpView().ongetFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onSuccess(RealstuffListResp result) {
                if (isViewAttached()) {
                    if (result != null) {
                        LogUtil.error("获取他的干货列表", "result==" + new Gson().toJson(result));
                        // Code 0 passes the info payload to ongetSuccess. Any other code reports
                        // the server message through ongetFailure.
                        if (result.getCode() == 0) {
                            getmMvpView().ongetSuccess(result.getInfo());
                        } else {
                            getmMvpView().ongetFailure(result.getMsg());
                        }
                    } else {
                        getmMvpView().ongetFailure("请求出错了~");
                    }
                }
            }
        }) {
        });
    }


    /**
     * 粉丝关注
     */
    public void onGetFollow(String gzUserId) {
        HttpParams httpParams = new HttpParams();
        // Unlike the other requests here, credentials are always sent and toString is called on
        // them, so this method needs a signed-in viewer: a null id or token would throw.
        httpParams.put("user_id", getmMvpView().getUserId_2().toString());
        httpParams.put("token", getmMvpView().getUserToken().toString());
        httpParams.put("gz_user_id", gzUserId);
        LogUtil.error("粉丝关注", "gz_user_id==" + gzUserId);
        // This request goes to the general API endpoint rather than the one used for posts.
        PostRequest postRequest = EasyHttp.post("/api/Public/api/");
        postRequest.params("service", "Center.ConfirmCancelFans").params(httpParams).execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                LogUtil.error("粉丝关注", "e==" + e.getMessage());
                if (isViewAttached()) {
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
            public void onSuccess(CommonSimpleData result) {
                // Logged before the attach check. Gson renders a null result as the text "null",
                // so this line does not fail on a null body.
                LogUtil.error("粉丝关注", new Gson().toJson(result));
                if (isViewAttached()) {
                    if (result != null) {
                        if (result.getCode() == 0) {
                            // The outcome goes to getFollowResult as a success flag plus the
                            // server message, true only for code 0.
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
}
