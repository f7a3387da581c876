// Stand-in for BaseOkHttp (com.kongzue.baseokhttp): gets the JSON body as a map, or null and the error.
package com.kongzue.baseokhttp.listener;

import com.kongzue.baseokhttp.util.JsonMap;

public interface JsonResponseListener {
    void onResponse(JsonMap response, Exception error);
}
