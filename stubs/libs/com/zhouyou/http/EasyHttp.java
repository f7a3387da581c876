// Stand-in for RxEasyHttp (com.zhouyou.http): holds the app's HTTP set-up (base URL, OkHttp client
// builder with its interceptors and Dns) and creates the requests.
package com.zhouyou.http;

import android.app.Application;
import android.content.Context;

import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static Application context;
    private static EasyHttp instance;
    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private String baseUrl;

    private EasyHttp() {
    }

    public static void init(Application app) {
        context = app;
    }

    /** The Application given to init, or null; its cache dir holds cached responses. */
    public static Context getContext() {
        return context;
    }

    public static synchronized EasyHttp getInstance() {
        if (instance == null) {
            instance = new EasyHttp();
        }
        return instance;
    }

    /** Relative request urls are resolved against this url. */
    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public EasyHttp addInterceptor(Interceptor interceptor) {
        okHttpClientBuilder.addInterceptor(interceptor);
        return this;
    }

    /** The builder every request's client is made from (for example to set a Dns). */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
        return okHttpClientBuilder;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
