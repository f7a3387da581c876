/*
 * Wraps the reply for a resignation form as an int code, a text message and one
 * GetLaunchResignInfoData, all exposed through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the resignation form detail: code 0 with info, else msg.
 */
public class GetLaunchResignData {

    private int code;
    private String msg;
    /**
     * This stays null until setInfo is called, so a reader that checks only code can still meet a
     * null info.
     */
    private GetLaunchResignInfoData info;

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

    public GetLaunchResignInfoData getInfo() {
        return info;
    }

    public void setInfo(GetLaunchResignInfoData info) {
        this.info = info;
    }
}
