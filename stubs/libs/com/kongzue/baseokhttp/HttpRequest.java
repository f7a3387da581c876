// Stand-in for BaseOkHttp (com.kongzue.baseokhttp): a form POST or GET over OkHttp, run on OkHttp's
// own threads; the listener is called on the Android main thread.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.JsonResponseListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.JsonMap;
import com.kongzue.baseokhttp.util.Parameter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpRequest {
    private static final OkHttpClient client = new OkHttpClient();
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Parameter parameter = new Parameter();
    private ResponseListener responseListener;
    private JsonResponseListener jsonResponseListener;

    private HttpRequest(String url) {
        this.url = url;
    }

    /**
     * The context is ignored in this stub, while the library's builder keeps it with the request.
     */
    public static HttpRequest build(Context context, String url) {
        return new HttpRequest(url);
    }

    public static HttpRequest POST(Context context, String url, Parameter parameter, ResponseListener listener) {
        HttpRequest request = build(context, url).setResponseListener(listener);
        request.parameter.putAll(parameter);
        request.doPost();
        return request;
    }

    public static HttpRequest POST(Context context, String url, Parameter parameter, JsonResponseListener listener) {
        HttpRequest request = build(context, url).setJsonResponseListener(listener);
        request.parameter.putAll(parameter);
        request.doPost();
        return request;
    }

    public HttpRequest addHeaders(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpRequest addParameter(String key, Object value) {
        parameter.add(key, value);
        return this;
    }

    public HttpRequest setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public HttpRequest setJsonResponseListener(JsonResponseListener jsonResponseListener) {
        this.jsonResponseListener = jsonResponseListener;
        return this;
    }

    public void doPost() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : parameter.entrySet()) {
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(url).post(body.build()));
    }

    public void doGet() {
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> entry : parameter.entrySet()) {
            query.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(query.build()).get());
    }

    private void send(Request.Builder request) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    deliver(body, null);
                } else {
                    deliver(null, new IOException("HTTP " + response.code() + ": " + body));
                }
            }
        });
    }

    private void deliver(String body, Exception error) {
        JsonMap json = null;
        Exception jsonError = error;
        if (body != null && jsonResponseListener != null) {
            try {
                json = new JsonMap(body);
            } catch (Exception e) {
                jsonError = e;
            }
        }
        final JsonMap jsonResult = json;
        final Exception jsonErrorResult = jsonError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (responseListener != null) {
                responseListener.onResponse(body, error);
            }
            if (jsonResponseListener != null) {
                jsonResponseListener.onResponse(jsonResult, jsonErrorResult);
            }
        });
    }
}
