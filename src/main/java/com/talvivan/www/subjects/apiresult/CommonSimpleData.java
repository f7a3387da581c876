package com.talvivan.www.subjects.apiresult;

import java.io.Serializable;

/**
 * The reply of a request that returns no data of its own: code 0 is success, otherwise msg tells
 * why not.
 */
public class CommonSimpleData implements Serializable {

    private int code;
    private String msg;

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
}
