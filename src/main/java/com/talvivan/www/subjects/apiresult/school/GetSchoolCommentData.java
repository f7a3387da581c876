/*
 * Pairs an int code and a msg string with a list of GetSchoolCommentInfoData. The setter stores
 * the caller's list itself, so later changes to that list show here.
 */
package com.talvivan.www.subjects.apiresult.school;

import java.util.List;

public class GetSchoolCommentData {

    private int code;
    private String msg;
    private List<GetSchoolCommentInfoData> info;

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

    public List<GetSchoolCommentInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetSchoolCommentInfoData> info) {
        this.info = info;
    }

}
