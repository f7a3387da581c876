/*
 * Holds the reply for a list of leaves as an int code, a text message and a list of
 * GetLeaveRecordInfoData, exposed through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.util.List;

/**
 * Reply of the leave (and absence) list.
 */
public class GetLeaveRecordData {

    private int code;
    private String msg;
    /**
     * This is null if never set. The setter keeps the caller's list itself, so changes made to
     * that list later show up here too.
     */
    private List<GetLeaveRecordInfoData> info;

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

    public List<GetLeaveRecordInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetLeaveRecordInfoData> info) {
        this.info = info;
    }
}
