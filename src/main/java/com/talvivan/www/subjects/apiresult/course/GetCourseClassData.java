/*
 * Wraps a reply carrying a status code, a message and a list of class entries; info stays null
 * until set, so a reply without it must be checked before iterating.
 */
package com.talvivan.www.subjects.apiresult.course;

import java.util.List;

public class GetCourseClassData {

    private int code;
    private String msg;
    private List<GetCourseClassInfoData> info;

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

    public List<GetCourseClassInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetCourseClassInfoData> info) {
        this.info = info;
    }

}
