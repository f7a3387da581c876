/*
 * Drives a user's news profile screen: the header info for a uid supplied by the view, that user's
 * paged news list, and following or unfollowing a user. Each method builds form parameters from
 * the viewer's login data and the target uid, posts them through EasyHttp, and unwraps the
 * CustomApiResult envelope through CallBackProxy. The header and list requests use the news
 * endpoint, while the follow request uses a separate API path. Code 0 counts as success; other
 * codes, null results and transport errors reach the view's failure callbacks with a message. The
 * view is skipped once it is no longer attached.
 */
package com.talvivan.www.subjects.presenter.rinfo;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.qa.GetQAPersonData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoMineView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class RInfoMinePresenter extends ABasePresenter<IRInfoMineView> {
    /**
     * Loads the header for the uid the view supplies, adding the token pair only for a logged-in
     * viewer. It uses cache then remote, keyed on the full parameter string, so each viewer and
     * uid pair has its own cached header.
     */
    public void getMineInfo(){
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo()!=null){
            params.put("token",getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("uid",getmMvpView().getuid());
        params.put("service","PersonalNews.GetPersonalNewsInfo");

        LogUtil.error("获取资讯他的头部信息", "json===" + params.toString());

        EasyHttp.post("/api/Public/news/")
                .params(params)
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey(params.toString())
                .execute(new CallBackProxy<CustomApiResult<GetQAPersonData>, GetQAPersonData>(new SimpleCallBack<GetQAPersonData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached())
                            return;
                        LogUtil.error("获取资讯他的头部信息", "e==" + e.getMessage());
                        // A domain-resolution failure becomes a check-network prompt; every other
                        // error message is shown as received.
                        if (e.getMessage().equals("无法解析该域名"))
                            getmMvpView().onRequestFailure("请检查网络!");
                        else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetQAPersonData result) {
                        if (!isViewAttached())
                            return;
                        if (result != null) {
                            LogUtil.error("获取资讯他的头部信息", "result==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                // On code 0 only the info payload goes to onRequestSuccess; other
                                // codes forward the server message as a failure.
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
     * Loads one page of ten news items for the profile's uid, filtered by the view's type. No
     * cache mode is set, a progress dialog accompanies the request, and results go to
     * ongetSuccessQA and ongetFailureQA.
     */
    public void getHomeData(final String curPage) {
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("page", curPage);
        params.put("limit", "10");
        params.put("uid",getmMvpView().getuid());
        params.put("type",getmMvpView().gettype());
        LogUtil.error("获取他的资讯列表", "json===" + params.toString());

        EasyHttp.post("/api/Public/news/")
                .params("service","PersonalNews.GetPersonalNewsList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetRInfoHomeData>, GetRInfoHomeData>(new ProgressDialogCallBack<GetRInfoHomeData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached())
                            return;
                        // The base callback's onError runs only while the view is attached, before
                        // the view is given the failure.
                        super.onError(e);
                        LogUtil.error("获取他的资讯列表", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名"))
                            getmMvpView().ongetFailureQA("请检查网络!");
                        else {
                            getmMvpView().ongetFailureQA(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetRInfoHomeData result) {
                        if (!isViewAttached())
                            return;
                        if (result != null) {
                            LogUtil.error("获取他的资讯列表", "result==" + new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                getmMvpView().ongetSuccessQA(result.getInfo());
                            } else {
                                getmMvpView().ongetFailureQA(result.getMsg());
                            }
                        } else {
                            getmMvpView().ongetFailureQA("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * Toggles the follow state toward the user with the given uid. The viewer's id and token are
     * sent with the target as gz_user_id to Center.ConfirmCancelFans. Unlike the other methods,
     * the login fields are read without first checking getUserInfo.
     */
    public void onGetFollow(String uid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("user_id", getmMvpView().getUserId_2().toString());
        httpParams.put("token", getmMvpView().getUserToken().toString());
        httpParams.put("gz_user_id", uid);
        LogUtil.error("粉丝关注", "json===" + httpParams.toString());
        EasyHttp.post("/courtiers/Public/api/")
                .params("service", "Center.ConfirmCancelFans")
                .params(httpParams)
                .execute(new CallBackProxy<CustomApiResult<CommonSimpleData>, CommonSimpleData>(new ProgressDialogCallBack<CommonSimpleData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        // super.onError runs before the attachment check, so the base callback
                        // sees every error even after the view is gone.
                        super.onError(e);
                        if (!isViewAttached())
                            return;
                        LogUtil.error("粉丝关注", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名"))
                            getmMvpView().onRequestFailure("请检查网络!");
                        else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                            getmMvpView().onLoginFailure(e.getMessage());
                        } else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(CommonSimpleData result) {
                        if (!isViewAttached())
                            return;
                        // The log line comes before the null check; Gson writes a null result as
                        // the text null.
                        LogUtil.error("粉丝关注", new Gson().toJson(result));
                        if (result != null) {
                            // The server message is passed on both branches, and the boolean tells
                            // the view whether the follow change succeeded, with code 0 meaning
                            // true.
                            if (result.getCode() == 0) {
                                getmMvpView().getFollowResult(true, result.getMsg());
                            } else {
                                getmMvpView().getFollowResult(false, result.getMsg());
                            }

                        } else {
                            // A null result is reported as a failed change with a generic
                            // request-error text.
                            getmMvpView().getFollowResult(false, "请求出错了~");
                        }
                    }
                }) {
                });
    }
}
