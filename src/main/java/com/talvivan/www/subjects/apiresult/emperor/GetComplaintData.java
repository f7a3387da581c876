/*
 * Pairs the status code and message with one complaint object; info is null until set, and nothing
 * here links its presence to the code, so callers check both.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the complaint detail: code 0 with info, else msg.
 */
public class GetComplaintData {

    private int code;
    private String msg;
    private GetComplaintInfoData info;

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

    public GetComplaintInfoData getInfo() {
        return info;
    }

    public void setInfo(GetComplaintInfoData info) {
        this.info = info;
    }
}
