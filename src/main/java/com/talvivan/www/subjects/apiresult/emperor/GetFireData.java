/*
 * Pairs the status code and message with one dismissal object; info stays null until set, so
 * callers must check it before reading any of its fields.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the dismissal detail: code 0 with info, else msg.
 */
public class GetFireData {

    private int code;
    private String msg;
    private GetFireInfoData info;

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

    public GetFireInfoData getInfo() {
        return info;
    }

    public void setInfo(GetFireInfoData info) {
        this.info = info;
    }
}
