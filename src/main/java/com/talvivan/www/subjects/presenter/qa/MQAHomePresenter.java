/*
 * Presenter for the Q&A home screen. Each public method posts one service call to /api/Public/wd/
 * through EasyHttp and hands the decoded result or an error text to the attached IMQAHomeView.
 * Every callback first checks isViewAttached. It then passes the info payload on code 0, the
 * server message on any other code, and a generic text on a null result; an unresolvable-domain
 * error becomes a check-the-network prompt. The two paged list loaders share the disposable field,
 * so either one's main-thread page-1 load cancels whichever request is still running. The platform
 * list reaches the view at most once per presenter.
 */
package com.talvivan.www.subjects.presenter.qa;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.main.HomeGetAdData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAHomeData;
import com.talvivan.www.subjects.apiresult.qa.GetMQAParametersData;
import com.talvivan.www.subjects.basemvp.ABasePresenter;
import com.talvivan.www.subjects.ui.view.qa.IMQAHomeView;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.MyUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.disposables.Disposable;

public class MQAHomePresenter extends ABasePresenter<IMQAHomeView> {


    /**
     * Only ever set to true and never cleared here, so after the first delivered list, later calls
     * to getQAPlatfrom deliver no success to the view; failures still get through.
     */
    boolean loadedPlatform=false;

    /**
     * Loads one page of the question list filtered by the view's platform and type; page is a
     * string such as "1", and only "1" counts as a fresh load.
     */
    public void getHomeData(final String page) {

        HttpParams params = new HttpParams();
        // Token and user id are sent only when the view has user info; without it the list is
        // requested anonymously.
        if(getmMvpView().getUserInfo()!=null){
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("page",page);
        // Page size is fixed at ten items.
        params.put("limit","10");
        params.put("platform",getmMvpView().getplatform());
        params.put("type", getmMvpView().gettype());

        LogUtil.error("获取问答首页列表回答","json==="+paramsForLog(params));
        try{
            // Only a first-page load started on the main thread cancels the previous list or
            // collect request, so an older slower response cannot overwrite the refreshed list;
            // later pages run alongside it. Any exception thrown here is ignored.
            if(MyUtils.isMainThread()&&TextUtils.equals("1",page)){
                if(disposable!=null&&!disposable.isDisposed()){
                    disposable.dispose();
                }
            }
        }catch (Exception e){
        }

        // Page 1 is served from cache and then from the network, so onSuccess can fire twice and
        // the view receives the first page twice; later pages skip the cache entirely.
        CacheMode cacheMode=CacheMode.CACHEANDREMOTE;
        if(!"1".equals(page))cacheMode=CacheMode.NO_CACHE;

        // The cache key is the whole parameter string including token, user id, platform and type,
        // so each user and filter keeps its own cached first page. The trailing {} makes the proxy
        // an anonymous subclass so its generic types survive erasure for the library to read.
        disposable=
                EasyHttp.post("/api/Public/wd/")
                        .params("service", "Home.GetQuestionList")
                        .params(params)
                        .cacheMode(cacheMode)
                        .cacheKey(params.toString())
                        .execute(new CallBackProxy<CustomApiResult<GetMQAHomeData>, GetMQAHomeData>(
                                new SimpleCallBack<GetMQAHomeData>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        if (isViewAttached()) {
                                            LogUtil.error("获取问答首页列表热门回答", "e==" + e.getMessage());
                                            // The message is compared by exact text; every message
                                            // other than the domain-resolution one reaches the
                                            // view unchanged.
                                            if(e.getMessage().equals("无法解析该域名")){
                                                getmMvpView().onRequestFailure("请检查网络!");
                                            } else {
                                                getmMvpView().onRequestFailure(e.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSuccess(GetMQAHomeData result) {
                                        // A result that arrives after the view detaches is dropped
                                        // without any call to the view.
                                        if(isViewAttached()){
                                            if (result != null) {
                                                LogUtil.error("获取问答首页列表热门回答", "result==" + new Gson().toJson(result));
                                                // Code 0 means success and getInfo carries the page
                                                // data; any other code shows the server's message.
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
     * Holds the latest getHomeData or getHomeCollectData request, which is how a first-page load
     * of either can cancel the other.
     */
    Disposable disposable;
    /**
     * Same flow as getHomeData for the user's collected questions, but without the type filter;
     * caching, cancelling and result handling follow the same rules.
     */
    public void getHomeCollectData(final String page) {
        HttpParams params = new HttpParams();
        if(getmMvpView().getUserInfo()!=null){
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("limit","10");
        params.put("platform",getmMvpView().getplatform());
        params.put("page",page);

        LogUtil.error("获取问答首页列表收藏回答","json==="+paramsForLog(params));

        try{
            // As in getHomeData, only a main-thread first-page load cancels the running list
            // request.
            if(MyUtils.isMainThread()&&TextUtils.equals("1",page)){
                if(disposable!=null&&!disposable.isDisposed()){
                    disposable.dispose();
                }
            }
        }catch (Exception e){
        }

        CacheMode cacheMode=CacheMode.CACHEANDREMOTE;
        // Page 1 goes cache then network; other pages go to the network only.
        if(!"1".equals(page))cacheMode=CacheMode.NO_CACHE;

        disposable=
                EasyHttp.post("/api/Public/wd/")
                        .params("service", "Home.GetMyCollectQuestionList")
                        .params(params)
                        .cacheMode(cacheMode)
                        .cacheKey(params.toString())
                        .execute(new CallBackProxy<CustomApiResult<GetMQAHomeData>, GetMQAHomeData>(
                                new SimpleCallBack<GetMQAHomeData>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        if (isViewAttached()) {
                                            LogUtil.error("获取问答首页列表收藏回答", "e==" + e.getMessage());
                                            if(e.getMessage().equals("无法解析该域名")){
                                                getmMvpView().onRequestFailure("请检查网络!");
                                            } else {
                                                getmMvpView().onRequestFailure(e.getMessage());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onSuccess(GetMQAHomeData result) {
                                        if(isViewAttached()){
                                            if (result != null) {
                                                // A code other than 0 sends the server message to
                                                // the same failure callback used for errors.
                                                LogUtil.error("获取问答首页列表收藏回答", "resule==" + new Gson().toJson(result));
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

    /**获取问答平台*/
    public void getQAPlatfrom() {

        // No parameters are added, so the request carries only the service name and is the same
        // for every user.
        HttpParams params = new HttpParams();
        LogUtil.error("获取平台列表", "json===" + params.toString());

        EasyHttp.post("/api/Public/wd/")
                .params("service", "Home.GetParametersList")
                .params(params)
                .cacheMode(CacheMode.CACHEANDREMOTE)
                .cacheKey("qa_platform")//自定义key
                .execute(new CallBackProxy<CustomApiResult<GetMQAParametersData>, GetMQAParametersData>(
                        new ProgressDialogCallBack<GetMQAParametersData>(mCloseableProgressDialog) {
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    // The base error handling runs only while the view is
                                    // attached.
                                    super.onError(e);
                                    LogUtil.error("获取平台列表", "e==" + e.getMessage());
                                    if(e.getMessage().equals("无法解析该域名")){
                                        getmMvpView().GetFailurePlatForm("请检查网络!");
                                    } else {
                                        getmMvpView().GetFailurePlatForm(e.getMessage());
                                    }
                                }
                            }
                            @Override
                            public void onSuccess(GetMQAParametersData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取平台列表", "resule==" + result.toString());
                                        if (result.getCode() == 0) {
                                            // 缓存和网络都会回调，平台列表只交给界面一次
                                            if(!loadedPlatform){
                                                loadedPlatform=true;
                                                getmMvpView().GetSuccessPlatForm(result.getInfo());
                                            }
                                        } else {
                                            // A non-zero code is reported even after a list was
                                            // delivered, because loadedPlatform guards only the
                                            // success path.
                                            getmMvpView().GetFailurePlatForm(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().GetFailurePlatForm("请求出错了~");
                                    }
                                }
                            }
                        }) {});

    }

    /**获取首页轮播图*/
    public void onGetBannerInfo() {

        // Nothing is requested when no view is attached at call time; unlike the list loaders, no
        // cache mode or cache key is set.
        if(isViewAttached()) {

            HttpParams params = new HttpParams();

            EasyHttp.post("/api/Public/wd/")
                    .params("service", "Home.GetAd")
                    .params(params)
                    .execute(new CallBackProxy<CustomApiResult<HomeGetAdData>, HomeGetAdData>(
                            new SimpleCallBack<HomeGetAdData>() {
                                @Override
                                public void onError(ApiException e) {
                                    if (isViewAttached()) {
                                        LogUtil.error("获取首页轮播图", "e==" + e.getMessage());
                                        // Only the domain-resolution message is rewritten;
                                        // login-expired and not-logged-in messages take their own
                                        // branch but, like every other message, reach the view
                                        // unchanged.
                                        if(e.getMessage().equals("无法解析该域名")){
                                            getmMvpView().onSendFailureBanner("请检查网络!");
                                        }else if (!e.getMessage().equals("非法请求：登录信息过期")
                                                && !e.getMessage().equals("非法请求：未登录")) {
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
                                            // Code 0 passes the banner info on; any other code
                                            // sends the server message to onSendFailureBanner.
                                            if (result.getCode() == 0) {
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

    /**获取今日问答*/
    public void getQAHomeTodayInfo() {

        // Always requests the first ten of today's questions, with no platform or type filter.
        HttpParams params = new HttpParams();
        if(getmMvpView().getUserInfo()!=null){
            params.put("token", getmMvpView().getUserToken());
            params.put("user_id", getmMvpView().getUserId_2());
        }
        params.put("limit", "10");
        params.put("page","1");

        LogUtil.error("获取问答首页列表今日问答","json==="+paramsForLog(params));

        // This request is not stored in disposable, so a list refresh never cancels it.
        EasyHttp.post("/api/Public/wd/")
                .params("service", "Home.GetTodayQuestionList")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetMQAHomeData>, GetMQAHomeData>(
                        new SimpleCallBack<GetMQAHomeData>() {
                            @Override
                            public void onError(ApiException e) {
                                if (isViewAttached()) {
                                    LogUtil.error("获取问答首页列表今日问答", "e==" + e.getMessage());
                                    if(e.getMessage().equals("无法解析该域名")){
                                        getmMvpView().onGetFailureTodayInfo("请检查网络!");
                                    } else {
                                        getmMvpView().onGetFailureTodayInfo(e.getMessage());
                                    }
                                }
                            }

                            @Override
                            public void onSuccess(GetMQAHomeData result) {
                                if (isViewAttached()) {
                                    if (result != null) {
                                        LogUtil.error("获取问答首页列表今日问答", "resule==" + new Gson().toJson(result));
                                        // Code 0 passes the question data to the today view
                                        // callback; other codes send the server message.
                                        if (result.getCode() == 0) {
                                            getmMvpView().onGetSuccessTodayInfo(result.getInfo());
                                        } else {
                                            getmMvpView().onGetFailureTodayInfo(result.getMsg());
                                        }
                                    } else {
                                        getmMvpView().onGetFailureTodayInfo("请求出错了~");
                                    }
                                }
                            }
                        }) {});
    }

    /**日志用的请求参数，不含token*/
    private String paramsForLog(HttpParams params) {
        // The token is removed from a separate HttpParams filled from params, so only the logged
        // copy loses the token key while the request is still built from params.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("token");
        return logParams.toString();
    }
}
