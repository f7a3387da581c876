/*
 * Three plain fields with get and set pairs; unlike WechatPayInfoData, it does not implement
 * Serializable.
 */
package com.talvivan.www.subjects.model.pay;

/**
 * An Alipay order: info is the order string for PayTask.
 */
public class AliPayData {

    /**
     * code reads 0 when absent, so 0 cannot be told apart from a missing code.
     */
    private int code;
    private String msg;
    private String info;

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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
