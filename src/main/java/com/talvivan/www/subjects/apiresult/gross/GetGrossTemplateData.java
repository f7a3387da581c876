/*
 * Holds the template reply as code, msg and a single GetGrossTemplateInfoData carrying the rates.
 */
package com.talvivan.www.subjects.apiresult.gross;

/**
 * The reply of Gross.GrossOper.GetGrossTemplateInfo: code 0 with the chosen site's rates.
 */
public class GetGrossTemplateData {

    private int code;
    private String msg;
    /**
     * Null until set, and nothing ties it to code, so callers need a null check before reading
     * rates.
     */
    private GetGrossTemplateInfoData info;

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

    public GetGrossTemplateInfoData getInfo() {
        return info;
    }

    public void setInfo(GetGrossTemplateInfoData info) {
        this.info = info;
    }
}
