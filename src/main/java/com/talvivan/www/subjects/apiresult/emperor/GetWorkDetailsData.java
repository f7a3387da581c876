/*
 * Wraps the reply for a work report detail as an int code, a text message and one
 * GetWorkDetailsInfoData, each with a plain getter and setter.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the work report detail: code 0 with info, else msg.
 */
public class GetWorkDetailsData {

    private int code;
    private String msg;
    /**
     * If setInfo is never called this stays null, and code still reads as the int default of 0.
     */
    private GetWorkDetailsInfoData info;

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

    public GetWorkDetailsInfoData getInfo() {
        return info;
    }

    public void setInfo(GetWorkDetailsInfoData info) {
        this.info = info;
    }
}
