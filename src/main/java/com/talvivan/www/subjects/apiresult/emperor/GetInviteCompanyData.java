/*
 * Wraps one invitation reply as an int code, a text message and a single GetInviteCompanyInfoData,
 * each held in a field with a plain getter and setter.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the hire invitation detail: code 0 with info, else msg.
 */
public class GetInviteCompanyData {

    /**
     * If the code is never set it reads as 0, the Java default for int, while msg and info read as
     * null.
     */
    private int code;
    private String msg;
    private GetInviteCompanyInfoData info;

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

    public GetInviteCompanyInfoData getInfo() {
        return info;
    }

    public void setInfo(GetInviteCompanyInfoData info) {
        this.info = info;
    }
}
