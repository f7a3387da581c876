/*
 * Adapts ApiResult so the code is read from the ret field and a request counts as successful only
 * when ret is 200.
 */
package com.talvivan.www.subjects.apiresult;

import com.zhouyou.http.model.ApiResult;

public class CustomApiResult<T> extends ApiResult<T> {

    private int ret;

    //获取业务码,这里是 code,不一定跟Http请求响应码一样
   @Override public int getCode(){
        return ret;
    }
    //获取判断请求是否成功的条件,可以根据请求的code和约定的判断成功的code来确定
   @Override public boolean isOk(){
        return  ret == 200;}

}
