package com.talvivan.www.subjects.http;

import com.google.gson.Gson;

/**
 * Parses one JSON text into a bean of the given class; getBean is null when the text is empty or
 * not that bean's JSON.
 */
public class HttpJsonBean<T> {

    private T bean;

    public HttpJsonBean(String json, Class<T> clazz) {
        try {
            bean = new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            bean = null;
        }
    }

    public T getBean() {
        return bean;
    }
}
