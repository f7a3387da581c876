/*
 * Wraps the tip reply: an int code, a msg and one GetRewardPayInfoData, each kept exactly as set
 * and read back unchanged.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetRewardPayData {

    private int code;
    private String msg;
    private GetRewardPayInfoData info;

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

    public GetRewardPayInfoData getInfo() {
        return info;
    }

    public void setInfo(GetRewardPayInfoData info) {
        this.info = info;
    }
}
