/*
 * Envelope for an answer's comments: code and msg give the outcome, and info, null until set,
 * holds one GetQACommentInfoData per comment.
 */
package com.talvivan.www.subjects.apiresult.qa;

import java.util.List;

public class GetQACommentData {

    private int code;
    private String msg;
    private List<GetQACommentInfoData> info;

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

    public List<GetQACommentInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetQACommentInfoData> info) {
        this.info = info;
    }

}
