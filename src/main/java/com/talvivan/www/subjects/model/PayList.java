/*
 * Wraps the recharge reply's code, msg and list of PaylistBean pay methods. getInfo returns the
 * stored list itself, which stays null when none was set, so callers check it before iterating.
 */
package com.talvivan.www.subjects.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Center.WalletRecharge: the pay methods.
 */
public class PayList implements Serializable {

    private int code;
    private String msg;
    private List<PaylistBean> info;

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

    public List<PaylistBean> getInfo() {
        return info;
    }

    public void setInfo(List<PaylistBean> info) {
        this.info = info;
    }
}
