/*
 * Wraps a reply as an int code, a text message and a list of GetHireListInfoData entries, each
 * reached through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.manage;

import java.util.List;

/**
 * Reply of the old employer list.
 */
public class GetHireListData {

    private int code;
    private String msg;
    /**
     * Null until set. The getter hands back the stored list itself, so changes made through it
     * reach this reply.
     */
    private List<GetHireListInfoData> info;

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

    public List<GetHireListInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetHireListInfoData> info) {
        this.info = info;
    }
}
