/*
 * Pairs an int code and a msg string with one GetSchoolScoreInfoData, whose score is a string.
 * Unset code reads 0 and unset fields read null.
 */
package com.talvivan.www.subjects.apiresult.school;

public class GetSchoolScoreData {

    private int code;
    private String msg;
    private GetSchoolScoreInfoData info;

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

    public GetSchoolScoreInfoData getInfo() {
        return info;
    }

    public void setInfo(GetSchoolScoreInfoData info) {
        this.info = info;
    }

}
