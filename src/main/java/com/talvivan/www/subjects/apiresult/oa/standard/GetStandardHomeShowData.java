/*
 * Envelope for one work-standard form: code and msg report the outcome, and info, null until set,
 * carries the categories with their work items, pictures and videos.
 */
package com.talvivan.www.subjects.apiresult.oa.standard;

/**
 * The reply of Office.Mobile_Home.Home_show_2: one form.
 */
public class GetStandardHomeShowData {

    private int code;
    private String msg;
    private GetStandardHomeShowInfoData info;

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

    public GetStandardHomeShowInfoData getInfo() {
        return info;
    }

    public void setInfo(GetStandardHomeShowInfoData info) {
        this.info = info;
    }
}
