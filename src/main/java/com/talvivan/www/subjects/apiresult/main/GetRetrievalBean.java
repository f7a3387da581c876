/*
 * Wraps a reply whose info is one GetRetrievalInfoBean, next to a code and a msg. The setters do
 * no checks, so a null info is stored as is.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetRetrievalBean {

    private int code;
    private String msg;
    private GetRetrievalInfoBean info;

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

    public GetRetrievalInfoBean getInfo() {
        return info;
    }

    public void setInfo(GetRetrievalInfoBean info) {
        this.info = info;
    }
}
