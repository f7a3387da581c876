/*
 * Uploads a local file to a server-given place and returns the URL the server reports. The place
 * comes from the caller's route, else the config held by GetOSSConfigureData, else a fresh
 * Siteconfig.Getossinfo request whose answer loadConfig also writes to shared preferences. post
 * sends the file's bytes with OkHttp, reads the "object" field of the JSON answer as the URL, and
 * deliver moves the outcome to the main thread. The public image and file methods differ only in
 * which fields of UpImageBean they fill and which callback interface they report to.
 */
package com.talvivan.www.subjects.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.apiresult.GetOSSConfigureData;
import com.talvivan.www.subjects.apiresult.GetOSSConfigureInfoData;
import com.talvivan.www.subjects.apiresult.UpImageBean;
import com.talvivan.www.subjects.apiresult.login.AccountInfoData;
import com.talvivan.www.subjects.utils.LogUtil;
import com.talvivan.www.subjects.utils.LoginUtil;
import com.talvivan.www.subjects.utils.MySharedPreferences;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Uploads pictures and files: asks the server where to upload (Siteconfig.Getossinfo, kept in
 * GetOSSConfigureData), posts the file's bytes there, and hands back the URL the file is served
 * under (UpImageBean.getUrl) on the main thread.
 */
public class OssPresenterImp {

    /**
     * One client shared by every instance, so all uploads reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context mContext;
    /**
     * Bound to the main looper so deliver can hand results to screen code from OkHttp's background
     * threads.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public OssPresenterImp(Context context) {
        mContext = context;
    }

    /**
     * Callback of loadConfig; onConfig receives the config built from the JSON just written to
     * preferences.
     */
    private interface OnConfig {
        void onConfig(GetOSSConfigureInfoData config);

        void onError(String msg);
    }

    /**
     * Callback of upload; each public upload method adapts it to StateInterfaces or UploadFile.
     */
    private interface OnUploaded {
        void onUploaded(String url);

        void onError(String msg);
    }

    /**
     * Fetches the upload place for the given kind of upload (the chat's) and keeps it.
     */
    public void onGetSalesVolume(String userId, String token, String type) {
        // loadConfig takes the user id and token from the logged-in user; with no listener, a
        // fetched config is only stored and a failure goes unreported.
        loadConfig(type, null);
    }

    /**
     * Fetches the upload place of the customer screens and keeps it.
     */
    public void onGetFZCOSS(String token) {
        // Requests the "fzc" kind; with no listener the result is only stored for later uploads.
        loadConfig("fzc", null);
    }

    public void upLoadImage(String path, StateInterfaces callback) {
        // The overloads funnel into upLoadImagetime with null for what they leave out: no time,
        // and no route, so upload falls back to the stored or fetched config.
        upLoadImagetime(path, callback, null, null);
    }

    public void upLoadImage(String path, StateInterfaces callback, GetOSSConfigureInfoData route) {
        upLoadImagetime(path, callback, null, route);
    }

    public void upLoadImagetime(String path, StateInterfaces callback, String time) {
        upLoadImagetime(path, callback, time, null);
    }

    /**
     * time and path are copied into the result bean unchanged so the caller can match each answer
     * to its request.
     */
    public void upLoadImagetime(final String path, final StateInterfaces callback, final String time, GetOSSConfigureInfoData route) {
        upload(path, route, new OnUploaded() {
            @Override
            public void onUploaded(String url) {
                // Runs on the main thread, because post reports through deliver, except for a
                // missing file, which post reports directly.
                UpImageBean bean = new UpImageBean();
                bean.setUrl(url);
                bean.setTime(time);
                bean.setAbsolutepath(path);
                callback.success(bean);
            }

            @Override
            public void onError(String msg) {
                callback.error(msg);
            }
        });
    }

    public void uploadfile(String path, UploadFile callback) {
        // Same fallback as the image overloads: nulls for time, type and file time, and no route.
        uploadfiletime(path, callback, null, null, null, null);
    }

    public void uploadfiletime(String path, UploadFile callback, String time, String mestype, String filetime) {
        uploadfiletime(path, callback, time, mestype, filetime, null);
    }

    /**
     * Same flow as upLoadImagetime, but it also fills mestype and filetime and reports through
     * successfile and errorfile.
     */
    public void uploadfiletime(final String path, final UploadFile callback, final String time, final String mestype,
                               final String filetime, GetOSSConfigureInfoData route) {
        upload(path, route, new OnUploaded() {
            @Override
            public void onUploaded(String url) {
                UpImageBean bean = new UpImageBean();
                bean.setUrl(url);
                bean.setTime(time);
                bean.setType(mestype);
                bean.setFiletime(filetime);
                bean.setAbsolutepath(path);
                callback.successfile(bean);
            }

            @Override
            public void onError(String msg) {
                callback.errorfile(msg);
            }
        });
    }

    /**
     * Chooses the upload place in order: the caller's route, then the stored config, then a fresh
     * fetch of the "image" kind; a place without an upload address is passed over.
     */
    private void upload(final String path, GetOSSConfigureInfoData route, final OnUploaded listener) {
        if (route != null && !TextUtils.isEmpty(route.getUploadAddress())) {
            post(path, route, listener);
            return;
        }
        GetOSSConfigureInfoData config = GetOSSConfigureData.getInstance(mContext);
        if (config != null && !TextUtils.isEmpty(config.getUploadAddress())) {
            post(path, config, listener);
            return;
        }
        // Reached only when neither place has an address; loadConfig writes the fetched config to
        // preferences before post uses it.
        loadConfig("image", new OnConfig() {
            @Override
            public void onConfig(GetOSSConfigureInfoData config) {
                post(path, config, listener);
            }

            @Override
            public void onError(String msg) {
                listener.onError(msg);
            }
        });
    }

    /**
     * Posts Siteconfig.Getossinfo with the kind and the logged-in user's id and token; with no
     * user, both are sent as empty strings.
     */
    private void loadConfig(String type, final OnConfig listener) {
        AccountInfoData user = LoginUtil.getinit().getUserInfo();
        HttpParams params = new HttpParams();
        params.put("user_id", user == null ? "" : user.getUser_id());
        params.put("token", user == null ? "" : user.getToken());
        params.put("type", type);
        EasyHttp.post("/api/Public/api/")
                .params("service", "Siteconfig.Getossinfo")
                .params(params)
                .execute(new CallBackProxy<CustomApiResult<GetOSSConfigureData>, GetOSSConfigureData>(new SimpleCallBack<GetOSSConfigureData>() {
                    @Override
                    public void onError(ApiException e) {
                        // Without a listener, a request failure is silent.
                        if (listener != null) {
                            listener.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(GetOSSConfigureData data) {
                        // Only code 0 with an info counts as success; the info is serialised to
                        // JSON, written to preferences under GetOSSConfigureData.file_name, and
                        // parsed again by setInstance, and that result is what the listener gets.
                        if (data != null && data.getCode() == 0 && data.getInfo() != null) {
                            String json = new Gson().toJson(data.getInfo());
                            MySharedPreferences.Writ(mContext, GetOSSConfigureData.file_name, GetOSSConfigureData.file_name, json);
                            GetOSSConfigureInfoData config = GetOSSConfigureData.setInstance(json);
                            if (listener != null) {
                                listener.onConfig(config);
                            }
                        } else if (listener != null) {
                            // A null reply falls back to a fixed failure message; otherwise the
                            // server's msg is passed on.
                            listener.onError(data == null ? "上传失败" : data.getMsg());
                        }
                    }
                }) {
                });
    }

    private void post(String path, GetOSSConfigureInfoData config, final OnUploaded listener) {
        // A null path becomes an empty one, which is not a file, so it fails the same way as a
        // missing file.
        File file = new File(path == null ? "" : path);
        if (!file.isFile()) {
            // Reported directly, not through deliver, so this error reaches the listener on the
            // calling thread.
            listener.onError("文件不存在");
            return;
        }
        // Prefixing the current time in milliseconds and an underscore to, say, photo.jpg keeps
        // two uploads of the same file name from sending the same X-File-Name.
        String name = System.currentTimeMillis() + "_" + file.getName();
        // The file is sent as raw bytes; Authorization carries the config's upload auth and is
        // sent empty when none is set.
        Request request = new Request.Builder()
                .url(config.getUploadAddress())
                .header("Authorization", config.getUploadAuth() == null ? "" : config.getUploadAuth())
                .header("X-File-Name", name)
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures and timeouts end here with a hint to check the network.
                deliver(listener, null, "上传失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // A response body can be read only once, so it is kept in body for both the
                    // parse and the log.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(listener, null, "上传失败，请检查网络");
                    return;
                }
                try {
                    JSONObject json = new JSONObject(body);
                    // Success needs both a 2xx status and a non-empty "object" field, which
                    // becomes the URL handed back; otherwise the server's "message" is shown, or a
                    // default text.
                    if (response.isSuccessful() && !TextUtils.isEmpty(json.optString("object"))) {
                        deliver(listener, json.optString("object"), null);
                    } else {
                        deliver(listener, null, json.optString("message", "上传失败"));
                    }
                } catch (Exception e) {
                    // A body that is not JSON, including an empty one, ends here and is logged for
                    // diagnosis.
                    LogUtil.error("OssPresenterImp", "upload answer: " + body);
                    deliver(listener, null, "上传失败");
                }
            }
        });
    }

    /**
     * Exactly one of url and error is non-null; a null url always means an error, and posting to
     * the main-thread handler lets callbacks update views.
     */
    private void deliver(final OnUploaded listener, final String url, final String error) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (url != null) {
                    listener.onUploaded(url);
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
