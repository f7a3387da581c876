/*
 * Envelope pairing code and msg with one GetRInfoDetailInfoData in info; info stays null until
 * setInfo is called, so readers must handle a reply in which it was never set.
 */
package com.talvivan.www.subjects.apiresult.rinfo;

/**
 * The reply of News.GetNewsInfo.
 */
public class GetRInfoDetailData {

    private int code;
    private String msg;
    private GetRInfoDetailInfoData info;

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

    public GetRInfoDetailInfoData getInfo() {
        return info;
    }

    public void setInfo(GetRInfoDetailInfoData info) {
        this.info = info;
    }
}
