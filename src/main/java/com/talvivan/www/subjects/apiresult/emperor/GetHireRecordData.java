/*
 * Holds a list reply as an int code, a text message and a list of GetHireRecordInfoData records,
 * which are set and read through plain accessors that do no checking.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.util.List;

public class GetHireRecordData {

    private int code;
    private String msg;
    /**
     * This stays null until setInfo runs, and the setter keeps the caller's own list, so later
     * changes to that list show through getInfo.
     */
    private List<GetHireRecordInfoData> info;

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

    public List<GetHireRecordInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetHireRecordInfoData> info) {
        this.info = info;
    }
}
