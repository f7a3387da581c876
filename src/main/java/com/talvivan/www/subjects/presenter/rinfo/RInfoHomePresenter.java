/*
 * Loads the data for the news home screen and hands each outcome to an attached IRInfoHomeView.
 * Each public method builds a set of form parameters and posts it through EasyHttp to the shared
 * news endpoint, with a service name that selects the backend operation. A CallBackProxy then
 * unwraps the CustomApiResult envelope into a typed result. A response with code 0 goes to the
 * view's success callback. Any other code, a null result or a transport error goes to the matching
 * failure callback with a message. Every callback touches the view only after isViewAttached
 * confirms it is still there.
 */
package com.talvivan.www.subjects.presenter.rinfo;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdData;
import com.talvivan.www.subjects.apiresult.rinfo.GetRInfoHomeData;
import com.talvivan.www.subjects.apiresult.rinfo.GetZXParametersData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.rinfo.IRInfoHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class RInfoHomePresenter extends ABasePresenter<IRInfoHomeView> {
    /**
     * Requests one page of ten news items, filtered by the view's type. The first page is read
     * from cache and then refreshed from the network; later pages always go to the network.
     */
    public void getHomeData(final String curPage) {
        HttpParams params = new HttpParams();
        // Token and user id are sent only when the view reports a logged-in user. Otherwise the
        // list is requested without them.
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("page", curPage);
        params.put("limit", "10");
        params.put("type", getmMvpView().gettype());
        params.put("service", "Home.GetNewsList");
        LogUtil.error("获取资讯首页列表", "json===" + params.toString());

        // Example: curPage "1" keeps CACHEANDREMOTE, so a cached copy can be used alongside the
        // fresh one, while curPage "2" switches to NO_CACHE. The cache key is the whole parameter
        // string, so each combination of page, type and user gets its own cache entry.
        CacheMode type = CacheMode.CACHEANDREMOTE;
        if (!"1".equals(curPage)) {
            type = CacheMode.NO_CACHE;
        }
        EasyHttp.post("/api/Public/news/")
                .params(params)
                .cacheMode(type)
                .cacheKey(params.toString())
                .execute(new CallBackProxy<CustomApiResult<GetRInfoHomeData>, GetRInfoHomeData>(new SimpleCallBack<GetRInfoHomeData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取资讯首页列表", "e==" + e.getMessage());
                            // A domain-resolution failure message is replaced by a short prompt to
                            // check the network; any other error text is passed to the view as
                            // received.
                            if (e.getMessage().equals("无法解析该域名"))
                                getmMvpView().onRequestFailure("请检查网络!");
                            else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetRInfoHomeData result) {
                        if (!isViewAttached())
                            return;
                        if (result != null) {
                            LogUtil.error("获取资讯首页列表", "成功");
                            // Code 0 marks success and only the info payload reaches the view; any
                            // other code passes the server's message on as a failure.
                            if (result.getCode() == 0) {
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            // A null result has no message of its own, so a generic request-error
                            // text is used instead.
                            LogUtil.error("获取资讯首页列表", "失败");
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * Uses the same paging and first-page caching as getHomeData, but asks for the user's
     * collected news and sends no type filter. The token pair is still added only for a logged-in
     * user.
     */
    public void getHomeCollectData(final String curPage){
        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("limit", "10");
        params.put("page", curPage);
        params.put("service", "Home.GetMyCollectNewsList");
        LogUtil.error("获取资讯首页列表收藏", "json===" + params.toString());

        CacheMode type = CacheMode.CACHEANDREMOTE;
        if (!"1".equals(curPage)) {
            type = CacheMode.NO_CACHE;
        }

        EasyHttp.post("/api/Public/news/")
                .params(params)
                .cacheMode(type)
                .cacheKey(params.toString())
                .execute(new CallBackProxy<CustomApiResult<GetRInfoHomeData>, GetRInfoHomeData>(new SimpleCallBack<GetRInfoHomeData>() {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached())
                            return;
                        LogUtil.error("获取资讯首页列表收藏", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名"))
                            getmMvpView().onRequestFailure("请检查网络!");
                        else {
                            getmMvpView().onRequestFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetRInfoHomeData result) {
                        if (!isViewAttached())
                            return;
                        if (result != null) {
                            LogUtil.error("获取资讯首页列表收藏", "成功");
                            if (result.getCode() == 0) {
                                getmMvpView().onRequestSuccess(result.getInfo());
                            } else {
                                getmMvpView().onRequestFailure(result.getMsg());
                            }
                        } else {
                            LogUtil.error("获取资讯首页列表收藏", "失败");
                            getmMvpView().onRequestFailure("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 资讯平台
     */
    public void getZXPlatfrom(){
        // The params object stays empty, so the only field sent is the service name set directly
        // on the request. No cache mode is chosen here.
        HttpParams params = new HttpParams();
        LogUtil.error("获取平台列表", "json===" + params.toString());
        EasyHttp.post("/api/Public/news/")
                .params("service", "Home.GetParametersList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetZXParametersData>, GetZXParametersData>(new ProgressDialogCallBack<GetZXParametersData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (!isViewAttached())
                            return;
                        // super.onError is reached only while the view is attached; after it, the
                        // failure goes to GetFailurePlatForm.
                        super.onError(e);
                        LogUtil.error("获取平台列表", "e==" + e.getMessage());
                        if (e.getMessage().equals("无法解析该域名"))
                            getmMvpView().GetFailurePlatForm("请检查网络!");
                        else {
                            getmMvpView().GetFailurePlatForm(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetZXParametersData result) {
                        if (!isViewAttached())
                            return;
                        if (result != null) {
                            LogUtil.error("获取平台列表", "resule==" + result.toString());
                            if (result.getCode() == 0) {
                                // The whole response object, not just its info part, is handed to
                                // the view.
                                getmMvpView().GetSuccessPlatForm(result);
                            } else {
                                getmMvpView().GetFailurePlatForm(result.getMsg());
                            }
                        } else {
                            getmMvpView().GetFailurePlatForm("请求出错了~");
                        }
                    }
                }) {
                });
    }

    /**
     * 获取首页banner信息
     */
    public void onGetBannerInfo() {
        // Returns before any request is built when no view is attached, so a detached screen
        // triggers no banner call.
        if (!isViewAttached())
            return;
        HttpParams params = new HttpParams();
        LogUtil.error("获取首页职位列表", "json===" + params.toString());
        EasyHttp.post("/api/Public/news/")
                .params("service", "Home.GetAd")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<HomeGetAdData>, HomeGetAdData>(new SimpleCallBack<HomeGetAdData>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error("获取首页轮播图", "e==" + e.getMessage());
                        if (isViewAttached()) {
                            // Login-expired and not-logged-in messages are matched separately, but
                            // they reach onSendFailureBanner unchanged, the same as any message
                            // other than the domain-resolution one.
                            if (e.getMessage().equals("无法解析该域名"))
                                getmMvpView().onSendFailureBanner("请检查网络!");
                            else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                getmMvpView().onSendFailureBanner(e.getMessage());
                            } else {
                                getmMvpView().onSendFailureBanner(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(HomeGetAdData result) {
                        if (!isViewAttached())
                            return;
                        if (result != null) {
                            // The result is serialized with Gson only to produce the log line.
                            LogUtil.error("获取首页轮播图", new Gson().toJson(result));
                            if (result.getCode() == 0) {
                                getmMvpView().onSendSuccessBanner(result.getInfo());
                            } else {
                                getmMvpView().onSendFailureBanner(result.getMsg());
                            }
                        } else {
                            getmMvpView().onSendFailureBanner("请求出错了~");
                        }
                    }
                }) {
                });
    }
}
