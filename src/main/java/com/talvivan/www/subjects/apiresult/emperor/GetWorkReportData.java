/*
 * Holds the reply for a work report list as an int code, a text message and a list of
 * GetWorkReportInfoData, exposed through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.util.List;

/**
 * Reply of the work report list.
 */
public class GetWorkReportData {

    private int code;
    private String msg;
    /**
     * This is null if never set. The setter keeps the caller's list, so later changes to it show
     * through getInfo.
     */
    private List<GetWorkReportInfoData> info;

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

    public List<GetWorkReportInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetWorkReportInfoData> info) {
        this.info = info;
    }
}
