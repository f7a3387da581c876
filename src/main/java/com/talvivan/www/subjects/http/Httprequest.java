/*
 * Sends requests through EasyHttp with the backend method passed as the service parameter, unwraps
 * the reply into a DataBean and turns it into one HttpInterface call. loadDataPost posts caller
 * parameters and getData sends a bare GET. Both route a parsed reply through successs, which picks
 * ok or error from the bean's code. Transport failures and handling exceptions become error with
 * the local code -100.
 */
package com.talvivan.www.subjects.http;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talvivan.www.subjects.apiresult.CustomApiResult;
import com.talvivan.www.subjects.utils.LogUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.subsciber.IProgressDialog;

import java.io.IOException;

/**
 * 请求后台的封装类
 */

public class Httprequest {
    private static String TAG = "HttpRequest";
    private Context context;
    /**
     * Dialog factory: each getDialog call builds a new ProgressDialog on the saved context showing
     * a wait message.
     */
    private IProgressDialog mProgressDialog;
    /**
     * Code passed to error for network failures, IOExceptions while handling, or a null reply;
     * backend failures pass their own code instead.
     */
    private static final int JIE_XI_ERROR_CODE = -100;// 自定义的解析错误

    public Httprequest(final Context context) {
        this.context = context;
        mProgressDialog = new IProgressDialog() {
            @Override
            public Dialog getDialog() {
                ProgressDialog dialog = new ProgressDialog(context);
                dialog.setMessage("请稍候...");
                return dialog;
            }
        };
    }

    /**
     * @param method      方法名
     * @param parms       参数
     */
    public void loadDataPost(final String method, HttpParams parms, final HttpInterface httpInterface) {
        Log.d(TAG, "doPost()=》url:" + method + ",\n请求参数:" + parms.toString());

        // The path is relative to EasyHttp's configured base URL, and CallBackProxy unwraps the
        // CustomApiResult envelope so the callback receives only the inner DataBean.
        EasyHttp.post("/courtiers/Public/api/").params("service", method).params(parms)
                .execute(new CallBackProxy<CustomApiResult<DataBean>, DataBean>(new SimpleCallBack<DataBean>() {

                    @Override
                    public void onError(ApiException e) {
                        LogUtil.error(TAG, "ApiException!====>" + e.getMessage());
                        // The ApiException detail is only logged; the caller always sees -100 with
                        // a fixed network message.
                        httpInterface.error(JIE_XI_ERROR_CODE, "数据请求失败，请检查网络");
                    }

                    @Override
                    public void onSuccess(DataBean s) {
                        try {
                            LogUtil.error(TAG, "response!==Siteconfig.Getossinfo==>" + JSON.toJSONString(s));

                            successs(s, httpInterface);

                        } catch (IOException e) {
                            // An IOException thrown from successs is reported as a retry-later
                            // error with code -100.
                            e.printStackTrace();
                            LogUtil.error(TAG, "IOException!====>" + e.getMessage());
                            httpInterface.error(JIE_XI_ERROR_CODE, "数据请求错误，请稍后重试");
                        }
                    }
                }) {
                });
    }

    /**
     * get请求接口
     *
     * @param method        方法名
     */
    public void getData(final String method, final HttpInterface httpInterface) {
        LogUtil.error(TAG, "doGet()=》url:" + method);

        // Same envelope handling as loadDataPost, but on the /api path and with no parameters
        // besides service.
        EasyHttp.get("/api/Public/api/").params("service", method)
                .execute(new CallBackProxy<CustomApiResult<DataBean>, DataBean>(new SimpleCallBack<DataBean>() {

                    @Override
                    public void onError(ApiException e) {
                        Log.e(TAG, "ApiException!====>" + e.getMessage());
                        httpInterface.error(JIE_XI_ERROR_CODE, "数据请求失败，请检查网络");
                    }

                    @Override
                    public void onSuccess(DataBean s) {
                        try {
                            LogUtil.error(TAG, method + "====>" + JSON.toJSONString(s));
                            successs(s, httpInterface);

                        } catch (IOException e) {
                            e.printStackTrace();
                            Log.e(TAG, "IOException!====>" + e.getMessage());
                            httpInterface.error(JIE_XI_ERROR_CODE, "数据请求错误，请稍后重试");

                        }
                    }
                }) {
                });
    }

    /**
     * 请求成功后回掉的方法
     *
     * @throws IOException
     */
    private void successs(DataBean s, HttpInterface httpInterface) throws IOException {

        // Worked routing: code 0 calls ok with the info field's text, code 5 with msg "x" calls
        // error(5, "x"), and a null bean calls error(-100) with the network message.
        if (s != null) {
            int msgcode = s.getCode();
            if (msgcode == 0) {// 成功的回掉
                httpInterface.ok(s.getInfo().toString(), s);
            } else {// 后台返回的请求失败了
                httpInterface.error(msgcode, s.getMsg());
            }
        } else { // 无法识别的错误
            httpInterface.error(JIE_XI_ERROR_CODE, "数据请求失败，请检查网络");
        }
    }

}
