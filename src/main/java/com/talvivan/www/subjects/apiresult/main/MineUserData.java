/*
 * Wraps a reply whose info is one MineUserInfoData, with an int code and a msg, all kept exactly
 * as set and returned by their getters.
 */
package com.talvivan.www.subjects.apiresult.main;

public class MineUserData {

    private int code;
    private String msg;
    private MineUserInfoData info;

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

    public MineUserInfoData getInfo() {
        return info;
    }

    public void setInfo(MineUserInfoData info) {
        this.info = info;
    }
}
