/*
 * Wraps a single GetAddCustomerData in info beside code and msg.
 */
package com.talvivan.www.subjects.apiresult.oa.anticollision;

/**
 * The reply of Mobile_Home_Increase.Show.
 */
public class GetAddCustomerInfoData {

    private int code;
    private String msg;
    /**
     * info stays null until set, and an unset code reads 0, so check code first.
     */
    private GetAddCustomerData info;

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

    public GetAddCustomerData getInfo() {
        return info;
    }

    public void setInfo(GetAddCustomerData info) {
        this.info = info;
    }
}
