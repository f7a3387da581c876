/*
 * Envelope pairing the int code and String msg with info, a List of GetRInfoCommentInfoData; info
 * is null until setInfo is called, and getInfo hands back that same list.
 */
package com.talvivan.www.subjects.apiresult.rinfo;

import java.util.List;

/**
 * One page of an article's comments (NewsComment.GetNewsCommentList).
 */
public class GetRInfoCommentData {

    private int code;
    private String msg;
    private List<GetRInfoCommentInfoData> info;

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

    public List<GetRInfoCommentInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetRInfoCommentInfoData> info) {
        this.info = info;
    }
}
