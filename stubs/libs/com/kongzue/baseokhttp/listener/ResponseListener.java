// Stand-in for BaseOkHttp (com.kongzue.baseokhttp): gets the body text, or null and the error.
package com.kongzue.baseokhttp.listener;

public interface ResponseListener {
    void onResponse(String response, Exception error);
}
