// Stand-in for RxEasyHttp (com.zhouyou.http): ordered request parameters (form fields or query).
package com.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds only string parameters, unlike RxEasyHttp's HttpParams, which also keeps file parameters
 * for uploads.
 */
public class HttpParams {
    public LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void remove(String key) {
        urlParamsMap.remove(key);
    }

    public void removeUrl(String key) {
        urlParamsMap.remove(key);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, String> entry : urlParamsMap.entrySet()) {
            if (result.length() > 0) {
                result.append('&');
            }
            result.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return result.toString();
    }
}
