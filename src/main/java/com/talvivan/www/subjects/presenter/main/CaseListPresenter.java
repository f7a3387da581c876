/*
 * Loads paged case lists and the search-filter options for an ICaseMoreListView, with cache
 * behaviour that depends on the page. The list call reads typeid and type from the view and builds
 * the query. It keys the cache on those fields before credentials are added, so signed-in and
 * anonymous users get the same cache key. The disposable field holds the last list request so that
 * a new first-page load can cancel one still running. The filter call uses one fixed cache key and
 * needs no user.
 */
package com.talvivan.www.subjects.presenter.main;

import android.text.TextUtils;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.GetAllCaseList;
import com.talvivan.www.subjects.apiresult.main.GetAllRetrievalBean;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.main.ICaseMoreListView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.disposables.Disposable;

public class CaseListPresenter extends ABasePresenter<ICaseMoreListView> {
    boolean    isFirst = true;
    /**
     * Handle to the most recent list request. It is replaced on every call and disposed only when
     * page 1 is requested again from the main thread.
     */
    Disposable disposable;

    /**
     * 更多案例列表
     *
     * @param type      页数
     * @param isRefresh 是否刷新
     */
    public void onGetAllusionWork(String type, boolean isRefresh) {
        // isTest is always false on this path, so view callbacks are never suppressed from here.
        onGetAllusionWork(type, isRefresh, false);
    }

    /**
     * 更多案例列表
     *
     * @param type      页数
     * @param isRefresh 是否刷新
     * @param isTest    为true时不回调界面
     */
    private void onGetAllusionWork(String type, boolean isRefresh, boolean isTest) {
        // Unlike the other presenters' methods, this one reads the view without checking
        // isViewAttached first, so it needs an attached view when called.
        HttpParams params = new HttpParams();
        params.put("typeid", getmMvpView().gettypeid());
        // The argument named type carries the page number, while the request field type comes from
        // the view.
        params.put("type", getmMvpView().gettype());
        params.put("limit", "10");//每页条数
        params.put("page", type);
        // The cache key is captured here, before user_id and token are added, so it holds only
        // typeid, type, limit and page.
        String params_cache = params.toString();
        if (getmMvpView().getUserInfo() != null) {
            params.put("user_id", getmMvpView().getUserId_2());
            params.put("token", getmMvpView().getUserToken());
        }
        LogUtil.error("案例首页列表数据", "json===" + params_cache);
        try {
            // 刷新第一页时取消上一次未完成的请求
            if (MyUtils.isMainThread()) {
                // Only a page-1 load cancels the previous request, so that an older load cannot
                // deliver results after a fresh first page. Loads of later pages never cancel
                // anything.
                if (TextUtils.equals("1", type)) {
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }

            }
        } catch (Exception e) {
        }
        // Page "1" without refresh uses CACHEANDREMOTE, page "1" with refresh uses ONLYREMOTE, and
        // any other page uses NO_CACHE. For example, type "3" gives NO_CACHE even when isRefresh
        // is true.
        CacheMode mode = CacheMode.CACHEANDREMOTE;
        if (!"1".equals(type)) {
            mode = CacheMode.NO_CACHE;
        } else {
            if (isRefresh) {
                mode = CacheMode.ONLYREMOTE;
            }
        }
        //请求服务接口
        disposable = EasyHttp.post("/api/Public/api/")
                .params("service", "ResumeWorks.GetResumeWorksList").params(params)
                .cacheMode(mode)
                .cacheKey(params_cache)
                .execute(new CallBackProxy<CustomApiResult<GetAllCaseList>, GetAllCaseList>(
                        new SimpleCallBack<GetAllCaseList>() {
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    if (isTest) {
                                        return;
                                    }
                                    LogUtil.error("案例首页列表数据", "e==" + e.getMessage());
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else {
                                        getmMvpView().onRequestFailure(e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(GetAllCaseList result) {
                                if (isViewAttached()) {
                                    if (isTest) {
                                        return;
                                    }
                                    if (result != null) {
                                        LogUtil.error("案例首页列表数据", "resule==" + result);
                                        if (result.getCode() == 0) {
                                            // Every successful page is reported with the fixed
                                            // flag "1", whatever page was requested.
                                            getmMvpView().onGetCaseSuccess(result.getInfo(), "1");//刷新
                                        } else {
                                            // Server-side failures go to onGetCaseFailure, while
                                            // transport errors go to onRequestFailure above.
                                            getmMvpView().onGetCaseFailure(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onGetCaseFailure("请求出错了~");
                                    }
                                }
                            }
                        }) {
                });

    }



    /**
     * 获取搜索条件数据
     */
    public void OnGetAllusionData() {
        HttpParams params = new HttpParams();
        // The service name is the only parameter, and the cache key is the service name itself, so
        // every caller shares one cached copy of the filter options.
        params.put("service", "Recruit.GetRetrievalCondition");
        //请求服务接口
        EasyHttp.post("/api/Public/api/").params(params)
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey("Recruit.GetRetrievalCondition")
                .execute(new CallBackProxy<CustomApiResult<GetAllRetrievalBean>, GetAllRetrievalBean>(
                        new SimpleCallBack<GetAllRetrievalBean>() {
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    LogUtil.error("获取检索条件信息", "e==" + e.getMessage());
                                    if (e.getMessage().equals("无法解析该域名")) {
                                        getmMvpView().onRequestFailure("请检查网络!");
                                    } else {
                                        getmMvpView().onRequestFailure(e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(GetAllRetrievalBean result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取检索条件信息", "resule==" + result.toString());
                                        if (result.getCode() == 0) {
                                            getmMvpView().onGetConditionSuccessResult(result.getInfo());
                                        } else {
                                            // A non-zero code goes to the condition-specific
                                            // failure callback, but a null result uses the general
                                            // onRequestFailure.
                                            getmMvpView().onGetConditionFailureResult(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onRequestFailure("请求出错了~");
                                    }
                                }
                            }
                        }) {
                });
    }
}
