/*
 * Wraps one question reply: the int code and String msg sit beside info, a single GetQAInfo that
 * stays null until setInfo runs, while an unset code reads 0.
 */
package com.talvivan.www.subjects.apiresult.qa;

public class GetQAInfoData {

    private int code;
    private String msg;
    private GetQAInfo info;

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

    public GetQAInfo getInfo() {
        return info;
    }

    public void setInfo(GetQAInfo info) {
        this.info = info;
    }

}
