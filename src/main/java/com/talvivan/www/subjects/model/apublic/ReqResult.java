package com.talvivan.www.subjects.model.apublic;

import java.io.Serializable;

/**
 * The whole reply of a service: ret 200 when the call went through, msg, and the inner data.
 */
public class ReqResult<T> implements Serializable {

    private int ret;
    private String msg;
    private ReqData<T> data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ReqData<T> getData() {
        return data;
    }

    public void setData(ReqData<T> data) {
        this.data = data;
    }
}
