/*
 * Holds the calculate reply: an int code, a msg text and one GetCalculateInfoData object, each
 * through a plain getter and setter.
 */
package com.talvivan.www.subjects.apiresult.gross;

/**
 * The reply of Gross.GrossOper.GetCalculate: code 0 with the freight and gross-profit figures.
 */
public class GetCalculateData {

    private int code;
    private String msg;
    /**
     * Null until set, so guard it before use, since only the code 0 case is described as carrying
     * figures.
     */
    private GetCalculateInfoData info;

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

    public GetCalculateInfoData getInfo() {
        return info;
    }

    public void setInfo(GetCalculateInfoData info) {
        this.info = info;
    }
}
