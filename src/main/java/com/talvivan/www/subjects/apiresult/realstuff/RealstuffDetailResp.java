/*
 * Envelope pairing the int code and String msg with a single RealstufDetailData in info; code
 * reads 0 and info null until their setters run, and nothing here ties msg to code.
 */
package com.talvivan.www.subjects.apiresult.realstuff;

/**
 * The reply of Gh.GetGhInfo.
 */
public class RealstuffDetailResp {

    private int code;
    private String msg;
    private RealstufDetailData info;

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

    public RealstufDetailData getInfo() {
        return info;
    }

    public void setInfo(RealstufDetailData info) {
        this.info = info;
    }
}
