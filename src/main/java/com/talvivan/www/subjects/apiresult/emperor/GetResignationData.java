/*
 * Wraps the reply for a resignation detail as an int code, a text message and one
 * GetResignationInfoData, each with a plain accessor.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the resignation detail: code 0 with info, else msg.
 */
public class GetResignationData {

    private int code;
    private String msg;
    /**
     * This is null unless setInfo was called, which is why a reader checks it before
     * dereferencing.
     */
    private GetResignationInfoData info;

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

    public GetResignationInfoData getInfo() {
        return info;
    }

    public void setInfo(GetResignationInfoData info) {
        this.info = info;
    }
}
