/*
 * Pairs an int code and a msg string with a list of GetSchoolHomeInfoData. The list is stored and
 * returned as the same object, with no copying or checks.
 */
package com.talvivan.www.subjects.apiresult.school;

import java.util.List;

public class GetSchoolHomeData {

    private int code;
    private String msg;
    private List<GetSchoolHomeInfoData> info;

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

    public List<GetSchoolHomeInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetSchoolHomeInfoData> info) {
        this.info = info;
    }

}
