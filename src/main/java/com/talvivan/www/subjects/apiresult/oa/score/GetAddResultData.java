/*
 * Wraps the outcome of adding a score: code and msg report the result, and info, null until set,
 * holds the full score and the points given.
 */
package com.talvivan.www.subjects.apiresult.oa.score;

/**
 * The reply of Mobile_Home_Increase.Add: the score given.
 */
public class GetAddResultData {

    private int code;
    private String msg;
    private GetAddResultInfoData info;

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

    public GetAddResultInfoData getInfo() {
        return info;
    }

    public void setInfo(GetAddResultInfoData info) {
        this.info = info;
    }
}
