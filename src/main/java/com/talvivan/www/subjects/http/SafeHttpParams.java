/*
 * HttpParams whose string put stores an empty string instead of null, so callers can pass nullable
 * values.
 */
package com.talvivan.www.subjects.http;

import com.zhouyou.http.model.HttpParams;

/**
 * 用于网络请求的参数，若value为null，则put为“”
 */

public class SafeHttpParams extends HttpParams {
    @Override
    public void put(String key, String value) {
        super.put(key, value == null ? "" : value);
    }
}
