/*
 * Holds a withdrawal reply: an int code that reads 0 until set, the message, and a
 * GetWithdrawInfoData as info, each returned unchanged.
 */
package com.talvivan.www.subjects.model.wallet;

public class GetWithdrawData {

    private int code;
    private String msg;
    private GetWithdrawInfoData info;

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

    public GetWithdrawInfoData getInfo() {
        return info;
    }

    public void setInfo(GetWithdrawInfoData info) {
        this.info = info;
    }
}
