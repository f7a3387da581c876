// Stand-in for RxEasyHttp (com.zhouyou.http): created as an anonymous subclass; names the ApiResult
// subclass to parse into and the data type that the returned Observable emits.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

import java.lang.reflect.Type;

public abstract class CallClazzProxy<T extends ApiResult<R>, R> {
    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
