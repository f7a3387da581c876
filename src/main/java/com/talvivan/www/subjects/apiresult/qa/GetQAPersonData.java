/*
 * Envelope for an author page reply, pairing the int code and String msg with one
 * GetQAPersonInfoData in info, which stays null until setInfo is called.
 */
package com.talvivan.www.subjects.apiresult.qa;

public class GetQAPersonData {

    private int code;
    private String msg;
    private GetQAPersonInfoData info;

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

    public GetQAPersonInfoData getInfo() {
        return info;
    }

    public void setInfo(GetQAPersonInfoData info) {
        this.info = info;
    }
}
