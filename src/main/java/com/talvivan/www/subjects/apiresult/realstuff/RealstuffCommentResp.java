/*
 * Envelope pairing code and msg with info, a List of RealstufComment; info is null until setInfo
 * runs, and getInfo returns that list itself without copying.
 */
package com.talvivan.www.subjects.apiresult.realstuff;

import java.util.List;

/**
 * One page of a post's comments or of a comment's replies.
 */
public class RealstuffCommentResp {

    private int code;
    private String msg;
    private List<RealstufComment> info;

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

    public List<RealstufComment> getInfo() {
        return info;
    }

    public void setInfo(List<RealstufComment> info) {
        this.info = info;
    }
}
