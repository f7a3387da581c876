package com.talvivan.www.subjects.model.apublic;

import java.io.Serializable;

/**
 * The inner reply of a service (code 0 is success, msg, info) with a typed info.
 */
public class ReqData<T> implements Serializable {

    private int code;
    private String msg;
    private T info;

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

    public T getInfo() {
        return info;
    }

    public void setInfo(T info) {
        this.info = info;
    }
}
