/*
 * Static helpers that send API calls through EasyHttp. Both post overloads hit the same relative
 * path, adding a "service" parameter before the caller's parameters, and unwrap a CustomApiResult
 * into a DataBean. One delivers to a callback and returns a Disposable, the other returns an
 * Observable for the caller to subscribe to.
 */
package com.talvivan.www.subjects.http.network;

import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.http.DataBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class HttpClientInst {

    /**
     * Executes immediately; the returned Disposable lets the caller cancel the request.
     */
    public static Disposable post(String service, HttpParams params, SimpleCallBack<DataBean> callback) {

        Disposable disposable = EasyHttp.post("/courtiers/Public/api/")
                .params("service",service)
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<DataBean>, DataBean>(callback) {
                });

        return disposable;
    }

    /**
     * Nothing is sent until the caller subscribes to the returned Observable.
     */
    public static Observable<DataBean> post(String service, HttpParams params) {
        Observable<DataBean> observable = EasyHttp.post("/courtiers/Public/api/")
                .params("service",service)
                .params(params)
                .execute(new CallClazzProxy<CustomApiResult<DataBean>, DataBean>(DataBean.class) {
                });
        
        return observable;
    }

    /**
     * Requests a fixed absolute URL and subscribes at once with consumers that ignore both the
     * result and any error. The Disposable from subscribe is not kept, so the call cannot be
     * cancelled.
     */
    public static void get(){
        EasyHttp.get("http://apis.juhe.cn/mobile/get")
                .execute(new CallClazzProxy<CustomApiResult<DataBean>, DataBean>(DataBean.class) {
                }).subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }
}
