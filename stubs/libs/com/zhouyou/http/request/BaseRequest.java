// Stand-in for RxEasyHttp (com.zhouyou.http): the request builder shared by POST and GET. The HTTP
// runs on Schedulers.io() with OkHttp; results and errors are delivered on the Android main thread.
package com.zhouyou.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.cache.model.CacheResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    /** Codes of the ApiExceptions made for faults that are no server answer. */
    private static final int PARSE_ERROR = 1000;
    private static final int UNKNOWN = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int TIMEOUT_ERROR = 1005;

    private final String url;
    protected final HttpParams params = new HttpParams();
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private String cacheKey;
    private int retryCount;
    private long readTimeOut;
    private long writeTimeOut;
    private long connectTimeout;

    protected BaseRequest(String url) {
        this.url = url;
    }

    protected abstract Request buildRequest(HttpUrl url);

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** How often a request that failed on the network is sent again. */
    public R retryCount(int retryCount) {
        this.retryCount = retryCount;
        return (R) this;
    }

    /** In milliseconds, as are the other time-outs. */
    public R readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    public R writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (R) this;
    }

    public R connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    /**
     * Sends the request and parses the body into the proxy's ApiResult subclass. The callback gets
     * onStart, then onSuccess for each result (a cached one first in the CACHEANDREMOTE modes) and
     * onCompleted, or onError with the server's code and msg when the result is not ok. When the
     * proxy's data type is a CacheResult, the callback gets the CacheResult itself.
     */
    public <T> Disposable execute(CallBackProxy<? extends ApiResult<T>, T> proxy) {
        final CallBack<T> callBack = proxy.getCallBack();
        Type[] types = typeArguments(proxy.getClass());
        final boolean wrapped = rawType(types[1]) == CacheResult.class;
        Type apiType = types[0];
        if (wrapped && types[1] instanceof ParameterizedType) {
            Type dataType = ((ParameterizedType) types[1]).getActualTypeArguments()[0];
            apiType = TypeToken.getParameterized(rawType(types[0]), dataType).getType();
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callBack.onStart();
        } else {
            new Handler(Looper.getMainLooper()).post(callBack::onStart);
        }
        Disposable disposable = results(apiType).subscribeWith(new DisposableObserver<CacheResult<Object>>() {
            @Override
            public void onNext(CacheResult<Object> result) {
                callBack.onSuccess(wrapped ? (T) result : (T) result.data);
            }

            @Override
            public void onError(Throwable e) {
                callBack.onError((ApiException) e);
            }

            @Override
            public void onComplete() {
                callBack.onCompleted();
            }
        });
        if (callBack instanceof ProgressDialogCallBack) {
            ((ProgressDialogCallBack<T>) callBack).subscription(disposable);
        }
        return disposable;
    }

    /** Sends the request when subscribed; emits the data of each result or an ApiException. */
    public <T> Observable<T> execute(CallClazzProxy<? extends ApiResult<T>, T> proxy) {
        return results(typeArguments(proxy.getClass())[0]).map(result -> (T) result.data);
    }

    private Observable<CacheResult<Object>> results(final Type apiType) {
        final OkHttpClient client = client();
        final File cacheFile = cacheFile();
        final boolean readCache = cacheMode == CacheMode.CACHEANDREMOTE || cacheMode == CacheMode.CACHEANDREMOTEDISTINCT;
        return Observable.<CacheResult<Object>>create(emitter -> {
            try {
                String cached = readCache ? read(cacheFile) : null;
                Object cachedData = null;
                if (cached != null) {
                    try {
                        cachedData = parse(cached, apiType);
                    } catch (Exception e) {
                        cached = null;
                    }
                }
                if (cached != null) {
                    emitter.onNext(new CacheResult<>(true, cachedData));
                }
                String body = fetch(client, emitter);
                Object data = parse(body, apiType);
                write(cacheFile, body);
                if (cacheMode != CacheMode.CACHEANDREMOTEDISTINCT || !body.equals(cached)) {
                    emitter.onNext(new CacheResult<>(false, data));
                }
                emitter.onComplete();
            } catch (Throwable t) {
                emitter.tryOnError(toApiException(t));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.from(Looper.getMainLooper()));
    }

    private OkHttpClient client() {
        OkHttpClient.Builder builder = EasyHttp.getInstance().getOkHttpClientBuilder().build().newBuilder();
        if (readTimeOut > 0) {
            builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private String fetch(OkHttpClient client, ObservableEmitter<?> emitter) throws IOException, ApiException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        String baseUrl = EasyHttp.getInstance().getBaseUrl();
        if (httpUrl == null && baseUrl != null) {
            httpUrl = HttpUrl.get(baseUrl).resolve(url);
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("no base url for " + url);
        }
        Request request = buildRequest(httpUrl);
        // Retries follow at once, and retryCount starts at 0 unless set, while RxEasyHttp's
        // requests take EasyHttp's global retry settings and wait between attempts.
        for (int attempt = 0; ; attempt++) {
            Call call = client.newCall(request);
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException(response.code(), "网络错误(" + response.code() + ")");
                }
                return response.body().string();
            } catch (IOException e) {
                if (attempt >= retryCount || emitter.isDisposed()) {
                    throw e;
                }
            }
        }
    }

    private static Object parse(String body, Type apiType) throws ApiException {
        // As the library does: a String data type gets the whole body, unparsed, as an ok result.
        if (apiType instanceof ParameterizedType && ((ParameterizedType) apiType).getActualTypeArguments()[0] == String.class) {
            return body;
        }
        ApiResult<?> result = new Gson().fromJson(body, apiType);
        if (result == null) {
            throw new ApiException(PARSE_ERROR, "返回数据为空");
        }
        if (!result.isOk()) {
            throw new ApiException(result.getCode(), result.getMsg());
        }
        return result.getData();
    }

    private static ApiException toApiException(Throwable t) {
        if (t instanceof ApiException) {
            return (ApiException) t;
        } else if (t instanceof UnknownHostException) {
            return new ApiException(NETWORK_ERROR, "无法解析该域名");
        } else if (t instanceof SocketTimeoutException) {
            return new ApiException(TIMEOUT_ERROR, "连接超时");
        } else if (t instanceof ConnectException) {
            return new ApiException(NETWORK_ERROR, "连接失败");
        } else if (t instanceof IOException) {
            return new ApiException(NETWORK_ERROR, "网络错误");
        } else if (t instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, t.getMessage());
        }
        return new ApiException(UNKNOWN, "未知错误");
    }

    /** The cache entry of this request, in the app's cache dir; null when it uses no cache. */
    private File cacheFile() {
        Context context = EasyHttp.getContext();
        if (cacheMode == CacheMode.NO_CACHE || context == null) {
            return null;
        }
        String key = cacheKey != null ? cacheKey : url + "?" + params;
        // Each entry is a plain file under the cache dir that never expires and is never evicted,
        // while RxEasyHttp keeps its cache in a size-limited DiskLruCache whose entries can expire
        // by cache time.
        return new File(new File(context.getCacheDir(), "easyhttp"), ByteString.encodeUtf8(key).md5().hex());
    }

    private static String read(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readUtf8();
        }
    }

    private static void write(File file, String body) throws IOException {
        if (file != null) {
            file.getParentFile().mkdirs();
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeUtf8(body);
            }
        }
    }

    /** The type arguments of the anonymous proxy subclass: the ApiResult subclass and the data type. */
    private static Type[] typeArguments(Class<?> proxyClass) {
        Type superclass = proxyClass.getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments();
        }
        return new Type[]{ApiResult.class, Object.class};
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class<?>) type : Object.class;
    }
}
