// Stand-in for BaseOkHttp (com.kongzue.baseokhttp): turns a JsonMap into a bean with Gson.
package com.kongzue.baseokhttp.util;

import com.google.gson.Gson;

public class JsonBean {

    public static <T> T getBean(JsonMap map, Class<T> beanClass) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(map), beanClass);
    }
}
