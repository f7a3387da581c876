/*
 * Wraps a course release reply as an int code, a msg text and one CoursesReleaseBean in info.
 */
package com.talvivan.www.subjects.apiresult.main;

public class CoursesReleaseData {

    private int code;
    private String msg;
    /**
     * Null until set, so callers check it before reading.
     */
    private CoursesReleaseBean info;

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

    public CoursesReleaseBean getInfo() {
        return info;
    }

    public void setInfo(CoursesReleaseBean info) {
        this.info = info;
    }

}
