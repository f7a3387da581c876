/*
 * Wraps one server reply as an int code, a msg and a single GetHireConditionInfoData payload. The
 * accessors only store and return their fields, so nothing is checked and the same info object is
 * kept.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetHireConditionData {

    private int code;
    private String msg;
    private GetHireConditionInfoData info;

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

    public GetHireConditionInfoData getInfo() {
        return info;
    }

    public void setInfo(GetHireConditionInfoData info) {
        this.info = info;
    }
}
