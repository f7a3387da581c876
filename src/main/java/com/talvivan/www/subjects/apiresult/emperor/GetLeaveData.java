/*
 * Wraps the reply for a leave detail as an int code, a text message and one GetLeaveInfoData, each
 * with a plain getter and setter.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the leave detail: code 0 with info, else msg.
 */
public class GetLeaveData {

    private int code;
    private String msg;
    /**
     * This is null unless setInfo has been called with a value.
     */
    private GetLeaveInfoData info;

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

    public GetLeaveInfoData getInfo() {
        return info;
    }

    public void setInfo(GetLeaveInfoData info) {
        this.info = info;
    }
}
