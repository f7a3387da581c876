package org.base.app.network;

import java.io.Serializable;

/**
 * The inner reply of every service: code 0 is success, msg the server's text, info the payload
 * (any JSON, handed on to the parser as JSON again).
 */
public class DataBean implements Serializable {

    private int code;
    private String msg;
    private Object info;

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

    public Object getInfo() {
        return info;
    }

    public void setInfo(Object info) {
        this.info = info;
    }
}
