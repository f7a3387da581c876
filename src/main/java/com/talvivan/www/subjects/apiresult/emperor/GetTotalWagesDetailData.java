/*
 * Wraps the reply for wage lines as an int code, a text message and one
 * GetTotalWagesDetailInfoData, each read and written through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the wage lines.
 */
public class GetTotalWagesDetailData {

    private int code;
    private String msg;
    /**
     * This is null until setInfo runs, and the setter keeps the caller's object as it is.
     */
    private GetTotalWagesDetailInfoData info;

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

    public GetTotalWagesDetailInfoData getInfo() {
        return info;
    }

    public void setInfo(GetTotalWagesDetailInfoData info) {
        this.info = info;
    }
}
