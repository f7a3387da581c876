/*
 * Wraps a WeChat pay reply: code and msg report the outcome, and info holds the WechatPayInfoData
 * order, null when absent.
 */
package com.talvivan.www.subjects.model.pay;

public class WeChatPayData {

    private int code;
    private String msg;
    private WechatPayInfoData info;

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

    public WechatPayInfoData getInfo() {
        return info;
    }

    public void setInfo(WechatPayInfoData info) {
        this.info = info;
    }
}
