/*
 * Describes a response with code, msg and an info payload, and keeps one process-wide copy of that
 * payload. getInstance fills the static cache on first use by reading JSON saved under file_name,
 * used as both file and key, and parsing it through setInstance.
 */
package com.talvivan.www.subjects.apiresult;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talvivan.www.subjects.utils.MySharedPreferences;

public class GetOSSConfigureData {
    private int code;
    private String msg;
    private GetOSSConfigureInfoData info;//	data 信息
    private static GetOSSConfigureInfoData ossBean;//创建一个对象，存放到内存中，用于全局共享
    public static String file_name = "GetOSSConfigureData";//将对应的信息存到文件中

    public static GetOSSConfigureInfoData getInstance(Context context) {
        if (ossBean == null) {

            ossBean = new GetOSSConfigureInfoData();
            String json = MySharedPreferences.Read(context, file_name, file_name);
            ossBean = setInstance(json);
        }
        return ossBean;
    }

    /**
     * Replaces the shared cache as a side effect; if parsing yields null, the next getInstance
     * call reads storage again.
     */
    public static GetOSSConfigureInfoData setInstance(String json) {
        ossBean = JSON.parseObject(json, GetOSSConfigureInfoData.class);
        return ossBean;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public GetOSSConfigureInfoData getInfo() {
        return info;
    }

    public void setInfo(GetOSSConfigureInfoData info) {
        this.info = info;
    }
}
