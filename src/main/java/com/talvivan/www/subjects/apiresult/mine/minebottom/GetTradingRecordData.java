/*
 * Wraps one trading result as an int code, a message and a single GetTradingRecordInfoData
 * payload. The payload stays null when it was never set, so check it before reading the totals or
 * the list.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

public class GetTradingRecordData {

    private int code;
    private String msg;
    private GetTradingRecordInfoData info;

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

    public GetTradingRecordInfoData getInfo() {
        return info;
    }

    public void setInfo(GetTradingRecordInfoData info) {
        this.info = info;
    }
}
