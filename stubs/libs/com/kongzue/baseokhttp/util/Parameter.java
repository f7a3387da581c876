// Stand-in for BaseOkHttp (com.kongzue.baseokhttp): ordered request parameters.
package com.kongzue.baseokhttp.util;

import java.util.LinkedHashMap;

public class Parameter extends LinkedHashMap<String, Object> {

    public Parameter add(String key, Object value) {
        put(key, value);
        return this;
    }
}
