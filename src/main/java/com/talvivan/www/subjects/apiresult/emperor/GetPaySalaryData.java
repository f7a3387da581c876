/*
 * Wraps the reply for a pay detail as an int code, a text message and one GetPaySalaryInfoData,
 * each with a plain getter and setter.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the pay detail: code 0 with info, else msg.
 */
public class GetPaySalaryData {

    private int code;
    private String msg;
    /**
     * This stays null until setInfo runs, even when code holds its default of 0.
     */
    private GetPaySalaryInfoData info;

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

    public GetPaySalaryInfoData getInfo() {
        return info;
    }

    public void setInfo(GetPaySalaryInfoData info) {
        this.info = info;
    }
}
