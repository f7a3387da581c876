/*
 * Builds a form body from the parameter map and attaches the caller's tag to the request. The call
 * then goes to one shared OkHttpClient. Both callbacks run on OkHttp's worker thread, where the
 * body is read. Each result is then posted to the main thread, so MyCallBack methods can touch
 * views. A 2xx answer goes to onResponse. Other statuses, network errors and body-read errors go
 * to onError. cancel searches the same client's dispatcher by tag.
 */
package com.talvivan.www.subjects.utils;

import android.content.Context;
import android.net.ParseException;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a form to an absolute URL (the chat host) and hands the answer's body, or the failure, to
 * the callback on the main thread. Calls carry a tag, by which cancel drops those still running.
 */
public class OKHttpUtils {

    private static OKHttpUtils instance;
    /**
     * A single client per process, so its dispatcher knows every call that cancel has to look
     * through.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface MyCallBack {
        void onError(Request request, Exception e);

        /**
         * code is the HTTP status, result the body, tag the tag the call was made with.
         */
        void onResponse(int code, String result, String tag) throws ParseException;
    }

    private OKHttpUtils() {
    }

    public static synchronized OKHttpUtils newInstance(Context context) {
        if (instance == null) {
            instance = new OKHttpUtils();
        }
        return instance;
    }

    public void postAsyncContextData(String url, Context context, Map<String, String> params, final MyCallBack callBack, final String tag) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null parameter value is sent as an empty field instead of being left out.
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        // The tag stored on the request is what cancel compares with later.
        final Request request = new Request.Builder().url(url).tag(tag).post(form.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A call stopped by cancel ends here and reports nothing to the caller.
                if (call.isCanceled()) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                final String body;
                try {
                    // string() reads the whole body on the worker thread. The main-thread runnable
                    // then only receives the finished text.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A failed body read is reported through the same path as a network failure,
                    // including the cancel check.
                    onFailure(call, e);
                    return;
                }
                // For a non-2xx status the body read above is discarded, and the caller receives
                // an IOException such as "HTTP 404".
                final boolean ok = response.isSuccessful();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.onResponse(code, body, tag);
                        } else {
                            callBack.onError(request, new IOException("HTTP " + code));
                        }
                    }
                });
            }
        });
    }

    /**
     * Cancels the calls made with this tag that have not answered yet.
     */
    public void cancel(String tag) {
        // Both the queued and the running lists are checked, because a tagged call can be in
        // either one. A null tag cancels nothing.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
