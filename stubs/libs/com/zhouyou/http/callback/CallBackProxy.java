// Stand-in for RxEasyHttp (com.zhouyou.http): created as an anonymous subclass, so that its type
// arguments (the ApiResult subclass to parse into, and the data type) can be read at run time.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {
    private final CallBack<R> callBack;

    public CallBackProxy(CallBack<R> callBack) {
        this.callBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return callBack;
    }
}
