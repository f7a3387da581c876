/*
 * Holds one reply made of an int code, a msg string and a single GetCaseRewardInfoData under info;
 * code stays 0 and msg and info stay null until their setters are called.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetCaseRewardData {

    private int code;
    private String msg;
    private GetCaseRewardInfoData info;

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

    public GetCaseRewardInfoData getInfo() {
        return info;
    }

    public void setInfo(GetCaseRewardInfoData info) {
        this.info = info;
    }
}
