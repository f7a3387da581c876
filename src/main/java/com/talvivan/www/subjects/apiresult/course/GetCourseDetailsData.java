/*
 * Wraps a reply with a status code, a message and one lesson detail object; info is null until
 * set, so callers must check it even when the code reports success.
 */
package com.talvivan.www.subjects.apiresult.course;

public class GetCourseDetailsData {

    private int code;
    private String msg;
    private GetCourseDetailsInfoData info;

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

    public GetCourseDetailsInfoData getInfo() {
        return info;
    }

    public void setInfo(GetCourseDetailsInfoData info) {
        this.info = info;
    }

}
