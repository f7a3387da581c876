/*
 * Wraps a reply with a status code, a message and a list of section entries; info stays null until
 * set, so callers must check it before iterating the sections.
 */
package com.talvivan.www.subjects.apiresult.course;

import java.util.List;

public class GetCourseHomeData {

    private int code;
    private String msg;
    private List<GetCourseHomeInfoData> info;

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

    public List<GetCourseHomeInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetCourseHomeInfoData> info) {
        this.info = info;
    }

}
