/*
 * Wraps a reply whose info is one GetHomeIandPageInfoData landing page, next to a code and a msg.
 * Info stays null until set, so reading the page needs a null check first.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetHomelandPageData {

    private int code;
    private String msg;
    private GetHomeIandPageInfoData info;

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

    public GetHomeIandPageInfoData getInfo() {
        return info;
    }

    public void setInfo(GetHomeIandPageInfoData info) {
        this.info = info;
    }
}
