/*
 * Maps calls to backend service names and hands them to one Httprequest, which sends the request
 * and reports through HttpInterface.
 */
package com.talvivan.www.subjects.http;

import android.content.Context;

import com.zhouyou.http.model.HttpParams;

/**
 * 网络请求。URL、参数拼接的类
 */

public class HttpSplicing {


    private Httprequest httprequest;

    public HttpSplicing(Context context) {
        httprequest = new Httprequest(context);
    }

    /**
     * 获取oss数据
     */
    public void getOssInfo(HttpParams httpParams, HttpInterface httpInterface) {
        // Sent by POST together with the caller's params.
        String service = "Siteconfig.Getossinfo";
        httprequest.loadDataPost(service, httpParams, httpInterface);
    }


    /**
     * 获取雇佣条件
     */
    public void onGetmetaInfo(HttpInterface httpInterface) {
        // Sent by GET with only the service name.
        String service = "Center.GetHireCondition";
        httprequest.getData(service, httpInterface);
    }

}
