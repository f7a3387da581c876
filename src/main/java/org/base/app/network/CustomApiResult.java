/*
 * Adapts EasyHttp's ApiResult to responses that carry their status in ret, where only 200 counts
 * as success.
 */
package org.base.app.network;

import com.zhouyou.http.model.ApiResult;

/**
 * 统一返回类(业务逻辑)，在这里面可以根据项目实际情况修改，判断返回成功的逻辑和失败的划分
 */
public class CustomApiResult<T> extends ApiResult<T> {

    private int ret;

    @Override
    public boolean isOk() {
        return ret == 200;
    }

    @Override
    public int getCode() {
        return ret;
    }

}
