/*
 * Wraps the reply for a work suspension detail as an int code, a text message and one
 * GetSuspendWorkInfoData, all through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the work suspension detail: code 0 with info, else msg.
 */
public class GetSuspendWorkData {

    private int code;
    private String msg;
    /**
     * This is null when never set, so a caller that reads code alone can still meet a null info.
     */
    private GetSuspendWorkInfoData info;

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

    public GetSuspendWorkInfoData getInfo() {
        return info;
    }

    public void setInfo(GetSuspendWorkInfoData info) {
        this.info = info;
    }
}
