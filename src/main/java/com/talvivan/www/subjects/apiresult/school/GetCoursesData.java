/*
 * Pairs an int code and a msg string with one GetCoursesInfoData. The setters are the only
 * writers, so until set, code reads 0 and msg and info read null.
 */
package com.talvivan.www.subjects.apiresult.school;

public class GetCoursesData {

    private int code;
    private String msg;
    private GetCoursesInfoData info;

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

    public GetCoursesInfoData getInfo() {
        return info;
    }

    public void setInfo(GetCoursesInfoData info) {
        this.info = info;
    }

}
