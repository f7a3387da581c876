/*
 * Reply envelope holding an int status, a message and one nested contact object, each kept as it
 * is with plain accessors.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

/**
 * The reply of Center.GetCustomerServiceInfo: code 0 and the customer service's contacts.
 */
public class GetCustomerServiceData {

    /**
     * An int field that is never set reads 0, so a missing code looks the same as an explicit 0.
     */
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
