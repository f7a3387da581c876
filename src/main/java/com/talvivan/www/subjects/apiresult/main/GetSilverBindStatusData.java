/*
 * Wraps a reply of code, msg and one GetSilverBindStatusInfoData. Code is a primitive int, so a
 * missing code reads 0 and cannot be told apart from an explicit 0.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetSilverBindStatusData {

    private int code;
    private String msg;
    private GetSilverBindStatusInfoData info;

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

    public GetSilverBindStatusInfoData getInfo() {
        return info;
    }

    public void setInfo(GetSilverBindStatusInfoData info) {
        this.info = info;
    }
}
