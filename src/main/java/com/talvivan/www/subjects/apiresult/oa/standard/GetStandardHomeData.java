/*
 * Envelope shared by the department and entry calls. Both return a flat list of
 * GetStandardHomeInfoData, which a caller tells apart by bm_pid, 0 for departments; info is null
 * until set.
 */
package com.talvivan.www.subjects.apiresult.oa.standard;

import java.util.List;

/**
 * The reply of Office.Mobile_Home.Home_dept and Home_child: departments or entries.
 */
public class GetStandardHomeData {

    private int code;
    private String msg;
    private List<GetStandardHomeInfoData> info;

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

    public List<GetStandardHomeInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetStandardHomeInfoData> info) {
        this.info = info;
    }
}
