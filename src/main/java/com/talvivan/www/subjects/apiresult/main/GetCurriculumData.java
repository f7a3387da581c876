/*
 * Wraps a reply whose info is one GetCurriculumInfoData object; code stays 0 and msg and info stay
 * null until set, so the info getter can return null.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetCurriculumData {

    private int code;
    private String msg;
    private GetCurriculumInfoData info;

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

    public GetCurriculumInfoData getInfo() {
        return info;
    }

    public void setInfo(GetCurriculumInfoData info) {
        this.info = info;
    }
}
