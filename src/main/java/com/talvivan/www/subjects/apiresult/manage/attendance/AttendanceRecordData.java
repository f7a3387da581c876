/*
 * Wraps one reply as an int code, a text message and a single AttendanceRecordInfoData object, not
 * a list, through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.manage.attendance;

/**
 * Reply of the attendance month.
 */
public class AttendanceRecordData {

    private int code;
    private String msg;
    /**
     * Null until set, so callers reading the month need to check it before use.
     */
    private AttendanceRecordInfoData info;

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

    public AttendanceRecordInfoData getInfo() {
        return info;
    }

    public void setInfo(AttendanceRecordInfoData info) {
        this.info = info;
    }
}
