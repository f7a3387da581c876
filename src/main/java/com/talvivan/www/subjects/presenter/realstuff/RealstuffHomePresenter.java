/*
 * Loads the data for the 干货 home screen: a paged list, a paged list of the user's collected
 * entries, the platform parameters and the banner ads. Each method posts to a "service" handler
 * through EasyHttp and passes the unwrapped result, or an error text, to the attached
 * IRealstuffHomeView. Both list loaders serve page 1 from cache and then the network, fetch later
 * pages from the network only, and key the cache on the full parameter set. Callbacks ignore
 * replies once the view is detached.
 */
package com.talvivan.www.subjects.presenter.realstuff;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdData;
import com.talvivan.www.subjects.apiresult.realstuff.RealstuffListResp;
import com.talvivan.www.subjects.apiresult.rinfo.GetZXParametersData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.http.SafeHttpParams;
import com.talvivan.www.subjects.ui.view.realstuff.IRealstuffHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

public class RealstuffHomePresenter extends ABasePresenter<IRealstuffHomeView> {

    /**
     * 干货首页列表
     */
    public void getHomeData(String pagenum) {
        // Token and user_id are added only when the view has user info. A visitor who is not
        // logged in still gets the list, just without those two fields.
        HttpParams params = new SafeHttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("page", pagenum);
        // The page size is fixed at 10. "service" is put into the params map rather than passed
        // separately, so it becomes part of params.toString() and therefore part of the cache key.
        params.put("limit", "10");
        params.put("type", getmMvpView().gettype());
        params.put("service", "Home.GetGhList");
        LogUtil.error("获取干货首页列表", "json===" + params.toString());
        // With pagenum "1" the mode stays CACHEANDREMOTE, so EasyHttp may deliver a cached page
        // and then the network result, and onRequestSuccess can fire twice. With "2" or any other
        // value the mode becomes NO_CACHE. The comparison is on the string, so "01" also counts as
        // a later page.
        CacheMode cacheMode = CacheMode.CACHEANDREMOTE;
        if (!"1".equals(pagenum)) {
            cacheMode = CacheMode.NO_CACHE;
        }
        EasyHttp.post("/api/Public/gh/")
                .params(params)
                .cacheMode(cacheMode)
                .cacheKey(params.toString())
                .execute(new CallBackProxy<CustomApiResult<RealstuffListResp>, RealstuffListResp>(new SimpleCallBack<RealstuffListResp>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取干货首页列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(RealstuffListResp bean) {
                        if (isViewAttached()) {
                            if (bean != null) {
                                LogUtil.error("获取干货首页列表", "result==" + new Gson().toJson(bean));
                                if (bean.getCode() == 0) {
                                    // Only the info part of the response reaches the view. A
                                    // non-zero code sends the server msg as a failure.
                                    getmMvpView().onRequestSuccess(bean.getInfo());
                                } else {
                                    getmMvpView().onRequestFailure(bean.getMsg());
                                }
                            } else {
                                getmMvpView().onRequestFailure("请求出错了~");
                            }
                        }
                    }
                }) {});
    }

    /**
     * 干货首页收藏列表
     */
    public void getHomeCollectData(String pagenum) {
        // This works the same way as getHomeData but calls Home.GetMyCollectGhList with no type.
        // It shares the onRequestSuccess and onRequestFailure callbacks, so the view must know
        // which list it requested.
        HttpParams params = new SafeHttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("limit", "10");
        params.put("page", pagenum);
        params.put("service", "Home.GetMyCollectGhList");
        LogUtil.error("获取干货首页列表收藏", "json===" + params.toString());
        // The same page-1-only caching rule applies, and the different service name keeps these
        // cache entries apart from the home list.
        CacheMode cacheMode = CacheMode.CACHEANDREMOTE;
        if (!"1".equals(pagenum)) {
            cacheMode = CacheMode.NO_CACHE;
        }
        EasyHttp.post("/api/Public/gh/")
                .params(params)
                .cacheMode(cacheMode)
                .cacheKey(params.toString())
                .execute(new CallBackProxy<CustomApiResult<RealstuffListResp>, RealstuffListResp>(new SimpleCallBack<RealstuffListResp>() {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            LogUtil.error("获取干货首页列表收藏", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().onRequestFailure("请检查网络!");
                            } else {
                                getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onSuccess(RealstuffListResp result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                LogUtil.error("获取干货首页列表收藏", "resule==" + new Gson().toJson(result));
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
                }) {});
    }

    /**
     * 获取干货平台
     */
    public void getZXPlatfrom() {
        // No parameters are added, so the logged string shows an empty set. Only the "service"
        // value picks the handler, and the progress dialog is shown during the request.
        HttpParams params = new HttpParams();
        LogUtil.error("获取平台列表", "json===" + params.toString());
        EasyHttp.post("/api/Public/gh/")
                .params("service", "Home.GetParametersList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetZXParametersData>, GetZXParametersData>(new ProgressDialogCallBack<GetZXParametersData>(mProgressDialog) {
                    @Override
                    public void onError(ApiException e) {
                        if (isViewAttached()) {
                            super.onError(e);
                            LogUtil.error("获取平台列表", "e==" + e.getMessage());
                            if (e.getMessage().equals("无法解析该域名")) {
                                getmMvpView().GetFailurePlatForm("请检查网络!");
                            } else {
                                getmMvpView().GetFailurePlatForm(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(GetZXParametersData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                // This logs the result's toString rather than its Gson JSON as the
                                // other callbacks do, and then passes the whole result object to
                                // the view on code 0.
                                LogUtil.error("获取平台列表", "resule==" + result.toString());
                                if (result.getCode() == 0) {
                                    getmMvpView().GetSuccessPlatForm(result);
                                } else {
                                    getmMvpView().GetFailurePlatForm(result.getMsg());
                                }
                            } else {
                                getmMvpView().GetFailurePlatForm("请求出错了~");
                            }
                        }
                    }
                }) {});
    }

    public void onGetBannerInfo() {
        // The attachment check happens before the request is built, so nothing is sent for a
        // detached view. The callbacks check again, because the view can detach while the request
        // is in flight.
        if (isViewAttached()) {
            HttpParams httpParams = new HttpParams();
            LogUtil.error("获取首页职位列表", "json===" + httpParams.toString());
            EasyHttp.post("/api/Public/gh/")
                    .params("service", "Home.GetAd")
                    .params(httpParams)
                    .execute(new CallBackProxy<CustomApiResult<HomeGetAdData>, HomeGetAdData>(new SimpleCallBack<HomeGetAdData>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                LogUtil.error("获取首页轮播图", "e==" + e.getMessage());
                                // Every branch ends in onSendFailureBanner, including the two
                                // session messages. Only the DNS-failure text is changed before it
                                // is shown.
                                if (e.getMessage().equals("无法解析该域名")) {
                                    getmMvpView().onSendFailureBanner("请检查网络!");
                                } else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录")) {
                                    getmMvpView().onSendFailureBanner(e.getMessage());
                                } else {
                                    getmMvpView().onSendFailureBanner(e.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onSuccess(HomeGetAdData result) {
                            if (isViewAttached()) {
                                if (result != null) {
                                    LogUtil.error("获取首页轮播图", new Gson().toJson(result));
                                    if (result.getCode() == 0) {
                                        // Only the info list of the ad response is passed on. Any
                                        // non-zero code reports the server msg through the same
                                        // failure callback.
                                        getmMvpView().onSendSuccessBanner(result.getInfo());
                                    } else {
                                        getmMvpView().onSendFailureBanner(result.getMsg());
                                    }
                                } else {
                                    getmMvpView().onSendFailureBanner("请求出错了~");
                                }
                            }
                        }
                    }) {});
        }
    }
}
