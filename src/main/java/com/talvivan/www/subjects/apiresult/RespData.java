package com.talvivan.www.subjects.apiresult;

import java.io.Serializable;

/**
 * Base of the replies whose subclasses add their own info: code 0 is success, otherwise msg tells
 * why not.
 */
public class RespData implements Serializable {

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
