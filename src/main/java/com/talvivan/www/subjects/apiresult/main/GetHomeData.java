/*
 * Wraps a reply whose info is a list of GetHomeInfoData feed entries, next to a code and a msg. An
 * unset info stays null rather than becoming an empty list, so callers must test for both.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

public class GetHomeData {

    private int code;
    private String msg;
    private List<GetHomeInfoData> info;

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

    public List<GetHomeInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetHomeInfoData> info) {
        this.info = info;
    }
}
