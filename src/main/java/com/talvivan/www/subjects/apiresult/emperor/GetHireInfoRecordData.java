/*
 * Pairs the status code and message with one hire record object; info is null until set, so
 * callers must check it before reading any record field, whatever the code says.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the hire record detail: code 0 with info, else msg.
 */
public class GetHireInfoRecordData {

    private int code;
    private String msg;
    private GetHireInfoRecordInfoData info;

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

    public GetHireInfoRecordInfoData getInfo() {
        return info;
    }

    public void setInfo(GetHireInfoRecordInfoData info) {
        this.info = info;
    }
}
