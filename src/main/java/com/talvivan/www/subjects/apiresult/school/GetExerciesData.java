/*
 * Pairs an int code and a msg string with one GetExerciesInfoData. The setters are the only
 * writers, so unset code reads 0 and the others read null.
 */
package com.talvivan.www.subjects.apiresult.school;

public class GetExerciesData {

    private int code;
    private String msg;
    private GetExerciesInfoData info;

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

    public GetExerciesInfoData getInfo() {
        return info;
    }

    public void setInfo(GetExerciesInfoData info) {
        this.info = info;
    }

}
