/*
 * Wraps a reply whose info is a list of GetSystemMessageInfoData messages, with a code and a msg.
 * The getter returns the stored list itself, so changes made to it alter this reply's contents.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

public class GetSystemMessageData {

    private int code;
    private String msg;
    private List<GetSystemMessageInfoData> info;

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

    public List<GetSystemMessageInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetSystemMessageInfoData> info) {
        this.info = info;
    }
}
