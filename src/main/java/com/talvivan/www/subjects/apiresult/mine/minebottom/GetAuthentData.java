/*
 * Wraps a reply as an int code, a text message and one GetAuthentInfoData object, all through
 * plain accessors.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

public class GetAuthentData {

    private int code;
    private String msg;
    /**
     * Null until set. In the same way, code reads 0 when it was never set.
     */
    private GetAuthentInfoData info;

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

    public GetAuthentInfoData getInfo() {
        return info;
    }

    public void setInfo(GetAuthentInfoData info) {
        this.info = info;
    }
}
