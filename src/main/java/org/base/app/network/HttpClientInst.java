/*
 * Static helpers that send POST requests through the app's shared EasyHttp client. Each request
 * goes to the given service path with the method name added as a form parameter under PARAMS_KEY,
 * with retries off and 15-second read, write and connect timeouts. Responses are unwrapped from
 * CustomApiResult into DataBean. One overload delivers to a callback and returns a Disposable,
 * optionally reading a cache; the other returns an Observable.
 */
package org.base.app.network;

import android.text.TextUtils;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.base.app.application.MyApp;
import org.base.app.utils.LogUtil;

public class HttpClientInst {

    /**
     * Mutable and shared by every request; ProtocolAppBase's constructor resets it to "service",
     * and each later request uses whatever value it holds then.
     */
    public static String PARAMS_KEY = "service";

    public static Disposable post(String service, String method, HttpParams params, CallBack<CacheResult<DataBean>> callBack) {
        return post(service, method, params, callBack, null);
    }

    public static Disposable post(String service, String method, HttpParams params, CallBack<CacheResult<DataBean>> callBack, String callBackTag) {
        LogUtil.error("HttpClientInst", "++++post+++:" + service + "\n" + method + "\n" + params + "\n" + callBackTag);
        PostRequest postRequest = MyApp.getEasyHttp().post(service);
        postRequest.retryCount(0);
        postRequest.readTimeOut(15 * 1000);
        postRequest.writeTimeOut(15 * 1000);
        postRequest.connectTimeout(15 * 1000);
        // A non-empty tag turns on CACHEANDREMOTEDISTINCT keyed by that tag, so the callback may
        // be called for cached data and again for the network result.
        if (!TextUtils.isEmpty(callBackTag)) {
            postRequest.cacheMode(CacheMode.CACHEANDREMOTEDISTINCT);
            postRequest.cacheKey(callBackTag);
        }
        // Here the method entry is added after params, while the Observable overload adds it
        // before.
        postRequest = postRequest.params(params).params(PARAMS_KEY, method);

        //获取全部数据
        return postRequest.execute(new CallBackProxy<CustomApiResult<CacheResult<DataBean>>, CacheResult<DataBean>>(callBack) {
        });
    }

    public static Observable<DataBean> post(String service, String method, HttpParams params) {
        PostRequest postRequest = MyApp.getEasyHttp().post(service);
        postRequest.retryCount(0);
        postRequest.readTimeOut(15 * 1000);
        postRequest.writeTimeOut(15 * 1000);
        postRequest.connectTimeout(15 * 1000);
        postRequest = postRequest.params(PARAMS_KEY, method).params(params);
        return postRequest.execute(new CallClazzProxy<CustomApiResult<DataBean>, DataBean>(DataBean.class) {
        });
    }

    /**
     * Sends a GET whose successful result is discarded; only failures are logged.
     */
    public static void get() {
        String url = "http://apis.juhe.cn/mobile/get";

        EasyHttp.get(url)
                .execute(new CallClazzProxy<CustomApiResult<DataBean>, DataBean>(DataBean.class) {
                })
                .subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.error("HttpClientInst", "get: " + throwable);
                    }
                });
    }

}
