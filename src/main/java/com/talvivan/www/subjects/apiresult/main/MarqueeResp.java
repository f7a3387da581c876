/*
 * Holds a code, a msg and info as a list of raw strings. Any markup in them is left for the code
 * that shows them to handle, and a null list means there are no lines.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

/**
 * The home marquee: one HTML text a line.
 */
public class MarqueeResp {

    private int code;
    private String msg;
    private List<String> info;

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

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }
}
