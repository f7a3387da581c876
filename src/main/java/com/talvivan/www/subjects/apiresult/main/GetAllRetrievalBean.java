/*
 * Wraps a reply as an int code, a msg text and a single GetAllRetrievalInfoBean in info, through
 * plain getters and setters.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetAllRetrievalBean {

    private int code;
    private String msg;
    /**
     * Null until set, so callers check it before reading.
     */
    private GetAllRetrievalInfoBean info;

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

    public GetAllRetrievalInfoBean getInfo() {
        return info;
    }

    public void setInfo(GetAllRetrievalInfoBean info) {
        this.info = info;
    }
}
