/*
 * Wraps a reply that carries one GetMessageNoticCountInfoData as info. The int code reads 0 and
 * msg reads null when never set.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetMessageNoticCountData {

    private int code;
    private String msg;
    private GetMessageNoticCountInfoData info;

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

    public GetMessageNoticCountInfoData getInfo() {
        return info;
    }

    public void setInfo(GetMessageNoticCountInfoData info) {
        this.info = info;
    }
}
