/*
 * Pairs the status code and message with one contact object whose single field is wechat; info is
 * null until set, so callers must check it before reading that field.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the customer service contact detail: code 0 with info, else msg.
 */
public class GetCustomerServiceData {

    private int code;
    private String msg;
    private GetCustomerServiceInfoData info;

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

    public GetCustomerServiceInfoData getInfo() {
        return info;
    }

    public void setInfo(GetCustomerServiceInfoData info) {
        this.info = info;
    }
}
