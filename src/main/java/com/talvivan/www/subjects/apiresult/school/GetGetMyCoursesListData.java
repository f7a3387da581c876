/*
 * Pairs an int code and a msg string with a list of GetGetMyCoursesListInfoData. The list is
 * stored as given, so it may be null or empty, and it is shared rather than copied.
 */
package com.talvivan.www.subjects.apiresult.school;

import java.util.List;

public class GetGetMyCoursesListData {

    private int code;
    private String msg;
    private List<GetGetMyCoursesListInfoData> info;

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

    public List<GetGetMyCoursesListInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetGetMyCoursesListInfoData> info) {
        this.info = info;
    }

}
