/*
 * Wraps a reply with a status code, a message and the list of comment entries; getInfo returns the
 * stored list itself, so changes to it alter this reply.
 */
package com.talvivan.www.subjects.apiresult.course;

import java.util.List;

public class GetCourseCommentData {

    private int code;
    private String msg;
    private List<GetCourseCommentInfoData> info;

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

    public List<GetCourseCommentInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetCourseCommentInfoData> info) {
        this.info = info;
    }

}
