// Stand-in for the Alibaba VOD upload SDK (not served). It uploads to the stand-in backend instead
// of the vendor's storage: each added file in turn gets onUploadStarted (where the app sets the
// upload auth and address from Siteconfig.Getaliuploadoauth), then its bytes are POSTed to that
// address on a background thread, with the auth in the Authorization header and the file name in
// X-File-Name. A 200 answer {"object":"<url>"} gives onUploadSucceed with that URL in getObject();
// an error answer {"code":..,"message":..}, or a failure to send, gives onUploadFailed.
// Callbacks arrive on the main thread. stop() drops the files still queued, cancels the file being
// sent and delivers no callback after it.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VODUploadClientImpl implements VODUploadClient {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private static OkHttpClient httpClient;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Queue<UploadFileInfo> files = new ArrayDeque<>();
    private final Map<UploadFileInfo, String[]> authAndAddress = new ConcurrentHashMap<>();
    private VODUploadCallback callback;
    private volatile boolean stopped;
    private volatile Call call;

    public VODUploadClientImpl(Context context) {
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        authAndAddress.put(info, new String[]{uploadAuth, uploadAddress});
    }

    @Override
    public void start() {
        uploadNext();
    }

    @Override
    public synchronized void stop() {
        stopped = true;
        files.clear();
        if (call != null) {
            call.cancel();
        }
    }

    private synchronized void uploadNext() {
        final UploadFileInfo info = files.poll();
        if (info == null || stopped) {
            return;
        }
        main.post(() -> {
            if (stopped) {
                return;
            }
            callback.onUploadStarted(info);
            new Thread(() -> upload(info), "vod-upload").start();
        });
    }

    private void upload(final UploadFileInfo info) {
        String[] auth = authAndAddress.remove(info);
        try {
            if (auth == null || auth[0] == null || auth[1] == null) {
                fail(info, "NoUploadAuth", "no upload auth and address were set for " + info.getFilePath());
                return;
            }
            File file = new File(info.getFilePath());
            if (!file.isFile()) {
                fail(info, "FileNotExist", "no file at " + info.getFilePath());
                return;
            }
            Request request = new Request.Builder()
                    .url(auth[1])
                    .headers(new Headers.Builder()
                            .add("Authorization", auth[0])
                            .addUnsafeNonAscii("X-File-Name", file.getName())
                            .build())
                    .post(RequestBody.create(OCTET_STREAM, file))
                    .build();
            call = client().newCall(request);
            try (Response response = call.execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    info.setObject(new JSONObject(body).getString("object"));
                    main.post(() -> {
                        if (!stopped) {
                            callback.onUploadSucceed(info);
                        }
                    });
                } else {
                    JSONObject error = parseOrEmpty(body);
                    fail(info, error.optString("code", String.valueOf(response.code())),
                            error.optString("message", response.message()));
                }
            }
        } catch (Exception e) {
            fail(info, e.getClass().getSimpleName(), e.getMessage());
        } finally {
            uploadNext();
        }
    }

    private void fail(final UploadFileInfo info, final String code, final String message) {
        main.post(() -> {
            if (!stopped) {
                callback.onUploadFailed(info, code, message);
            }
        });
    }

    private static JSONObject parseOrEmpty(String body) {
        try {
            return new JSONObject(body);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static synchronized OkHttpClient client() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }
}
