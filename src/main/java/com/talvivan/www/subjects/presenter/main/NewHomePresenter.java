/*
 * Feeds the home screen with a one-time banner, a paged mixed list with one-page-ahead
 * prefetching, and a marquee loaded once. onGetHomeData requests a visible page, and its success
 * callback shows the list, calls preLoad for the next page and starts the marquee. A prefetched
 * reply is stored in preData under the request's parameter string, and the next onGetHomeData for
 * that page takes the stored list instead of calling the network, then prefetches the page after.
 * Asking for page 1 clears preData and cancels both in-flight requests. The getedBanner and
 * loadedMarquee flags stop repeat loads, and loadedMarquee is reset on failure so a later page can
 * retry.
 */
package com.talvivan.www.subjects.presenter.main;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetHomeData;
import com.talvivan.www.subjects.apiresult.main.GetHomeInfoData;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdData;
import com.talvivan.www.subjects.apiresult.main.MarqueeResp;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.INewHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class NewHomePresenter extends ABasePresenter<INewHomeView> {
    public NewHomePresenter() {
    }

    /**
     * disposable tracks the request for the visible page and preDisposable the prefetch, and both
     * are cancelled only when page 1 is requested again.
     */
    Disposable disposable, preDisposable;
    /**
     * The keys are HttpParams.toString() strings, so a stored page is found only when a later
     * request builds identical parameters.
     */
    HashMap<String, List<GetHomeInfoData>> preData = new HashMap<>();
    /**
     * Set only after a code-0 banner reply, after which onGetHomeInfo does nothing for the rest of
     * this presenter's life.
     */
    boolean getedBanner = false;
    boolean loadedMarquee = false;

    public void onGetHomeInfo() {
        // Banner loading repeats on every call until one succeeds, and after that it is skipped.
        if (!isViewAttached() || getedBanner) return;

        EasyHttp.post("/api/Public/api/")
                .params("service", "Home.GetAd")
                .execute(new CallBackProxy<CustomApiResult<HomeGetAdData>, HomeGetAdData>
                        (new SimpleCallBack<HomeGetAdData>() {
                            @Override
                            public void onError(ApiException e) {
                                LogUtil.error("获取首页轮播图", "e==" + e.getMessage());
                                if (isViewAttached()) {
                                    // Except for the resolver failure, each message, including the
                                    // two login-state texts, is passed to the view unchanged.
                                    if (e.getMessage().equals("无法解析该域名"))
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    else if (e.getMessage().equals("非法请求：登录信息过期") || e.getMessage().equals("非法请求：未登录"))
                                        getmMvpView().onRequestFailure(e.getMessage());
                                    else
                                        getmMvpView().onRequestFailure(e.getMessage());
                                }
                            }

                            @Override
                            public void onSuccess(HomeGetAdData result) {
                                LogUtil.error("获取首页轮播图", new Gson().toJson(result));
                                if (isViewAttached()) {
                                    if (result != null) {
                                        if (result.getCode() == 0) {
                                            // The flag is set before the view callback, so a
                                            // second onGetHomeInfo made from within that callback
                                            // does not fetch again.
                                            getedBanner = true;
                                            getmMvpView().onSendSuccessBanner(result.getInfo());
                                        } else
                                            getmMvpView().onRequestFailure(result.getMsg());
                                    } else {
                                        getmMvpView().onRequestFailure("请求出错了~");
                                    }
                                }
                            }
                        }) {
                });
    }

    public void onGetHomeData(String page) {
        if (!isViewAttached()) return;

        HttpParams params = new HttpParams();
        if (getmMvpView().getUserInfo() != null) {
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
        }
        // Fixed filters are sent alongside the type and mode that the view chooses.
        params.put("usertype", "2");
        params.put("type", getmMvpView().gettype());
        params.put("modetype", getmMvpView().getmodetype());
        params.put("page", page);
        params.put("limit", "10");
        // The service is placed inside params, unlike the other calls, so it becomes part of both
        // the prefetch key and the cache key.
        params.put("service", "Home.GetCompreList");
        // Example: a prefetch for page 3 stores its list under the string of params holding
        // page=3. A later call with page "3" builds the same entries, produces the same string,
        // and finds that entry.
        String preKey = params.toString();

        LogUtil.error("获取新首页列表数据", "page=" + page);

        // 如果是第一页就不从预加载里取数据
        if (!TextUtils.equals("1", page) && getFromPreData(preKey)) {
            preLoad(params, Integer.valueOf(page) + 1);
            return;
        }

        // 如果是第一页，清空数据
        if (TextUtils.equals("1", page)) {
            // A fresh first page starts a new list, so prefetched pages from the old filters are
            // dropped.
            preData.clear();
        }
        // 取消请求，第一页才取消
        try {
            // Cancelling on page 1 stops a slow reply for an old list from reaching the view after
            // a refresh.
            if (TextUtils.equals("1", page) && disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            if (TextUtils.equals("1", page) && preDisposable != null && !preDisposable.isDisposed()) {
                preDisposable.dispose();
            }
        } catch (Exception e) {
        }

        // Page 1 may be served from the disk cache under the params key as well as from the
        // server, while later pages always bypass the cache.
        CacheMode cacheMode = CacheMode.CACHEANDREMOTE;
        if (!"1".equals(page)) cacheMode = CacheMode.NO_CACHE;

        disposable = EasyHttp.post("/api/Public/api/")
                .params(params)
                .cacheMode(cacheMode) //可以单独为每个请求设置缓存模式
                .cacheKey(params.toString())
                .execute(getCallBackProxy(params, Integer.valueOf(page), null));
    }

    /**
     * Receives the same HttpParams object used for the visible page and changes only its page
     * entry, so the filters and credentials stay identical and the key lines up with the next
     * onGetHomeData call.
     */
    void preLoad(HttpParams params, int nextPage) {
        if (!isViewAttached()) return;

        // put replaces the earlier page value, so params now describes the next page and its
        // string serves as the storage key.
        params.put("page", nextPage + "");
        LogUtil.error("预加载首页列表数据", "page=" + nextPage);

        String key = params.toString();
        preDisposable = EasyHttp.post("/api/Public/api/")
                .params(params)
                .execute(getCallBackProxy(params, Integer.valueOf(nextPage), key));
    }

    /**
     * An empty or null preKey returns the display callback, and any other key returns a prefetch
     * callback that stores its result under that key. page is the number of the page being
     * requested and is used to work out the next one.
     */
    CallBackProxy getCallBackProxy(HttpParams params, int page, String preKey) {
        if (TextUtils.isEmpty(preKey))
            return new CallBackProxy<CustomApiResult<GetHomeData>, GetHomeData>
                    (new SimpleCallBack<GetHomeData>() {
                        @Override
                        public void onError(ApiException e) {
                            if (isViewAttached()) {
                                LogUtil.error("获取新首页列表数据", "e==" + e.getMessage());
                                if (e.getMessage().equals("无法解析该域名"))
                                    getmMvpView().onRequestFailure("请检查网络!");
                                else
                                    getmMvpView().onRequestFailure(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(GetHomeData result) {
                            if (isViewAttached()) {
                                if (result != null) {
                                    Log.i("获取新首页列表数据", "成功");
                                    if (result.getCode() == 0) {
                                        getmMvpView().onRequestSuccess(result.getInfo());
                                        // The prefetch runs only after a successful visible page,
                                        // so at most one page ahead is fetched, and the prefetch
                                        // callback does not chain further on its own.
                                        preLoad(params, page + 1);
                                        // Called after every successful page, but loadedMarquee
                                        // turns it into a no-op once a load is in flight or done.
                                        loadMarqueeMsg();
                                    } else
                                        getmMvpView().onRequestFailure(result.getMsg());
                                } else {
                                    Log.i("获取新首页列表数据", "失败");
                                    getmMvpView().onRequestFailure("请求出错了~");
                                }
                            }
                        }
                    }) {
            };
        return new CallBackProxy<CustomApiResult<GetHomeData>, GetHomeData>
                (new SimpleCallBack<GetHomeData>() {
                    // Prefetch errors are dropped, which leaves no entry in preData, so that page
                    // is later requested normally.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(GetHomeData result) {
                        if (isViewAttached()) {
                            if (result != null) {
                                Log.i("预加载首页列表数据", "成功");
                                if (result.getCode() == 0) {
                                    // Only code-0 replies received while the view is attached are
                                    // stored.
                                    preData.put(preKey, result.getInfo());
                                }
                            }
                        }
                    }
                }) {
        };
    }

    // 预加载的数据存在时直接交给界面
    boolean getFromPreData(String key) {
        if (preData.containsKey(key)) {
            // remove delivers each prefetched page at most once, so asking for the same page again
            // goes to the network.
            getmMvpView().onRequestSuccess(preData.remove(key));
            return true;
        }
        return false;
    }

    public void loadMarqueeMsg() {
        if (loadedMarquee) return;
        // The flag is set before the request is sent, so calls that overlap the request return
        // early.
        loadedMarquee = true;

        HttpParams params = new HttpParams();
        // params is still empty here, so the log shows the empty parameter string.
        LogUtil.error("获取首页跑马灯消息", "json===" + params.toString());
        EasyHttp.post("/api/Public/api/")
                .params("service", "Home.GetMarquee")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<MarqueeResp>, MarqueeResp>
                        (new SimpleCallBack<MarqueeResp>() {
                            @Override
                            public void onError(ApiException e) {
                                // Resetting the flag lets the next successful list page try the
                                // marquee again.
                                loadedMarquee = false;
                            }

                            @Override
                            public void onSuccess(MarqueeResp result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取首页跑马灯消息", new Gson().toJson(result));
                                        if (result.getCode() == 0)
                                            getmMvpView().setMarqueeData(result.getInfo());
                                        else
                                            loadedMarquee = false;
                                    } else {
                                        loadedMarquee = false;
                                    }
                                }
                            }
                        }) {
                });
    }

}
