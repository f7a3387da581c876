/*
 * Wraps a list result as an int code, a message and a list of GetUsageRcordInfoData entries. An
 * unset list stays null rather than empty, so callers must check it before iterating.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

public class GetUsageRecordData {

    private int code;
    private String msg;
    private List<GetUsageRcordInfoData> info;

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

    public List<GetUsageRcordInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetUsageRcordInfoData> info) {
        this.info = info;
    }
}
