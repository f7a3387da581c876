/*
 * Wraps one page of comments as code, msg and a list of GetCaseCommentInfoData, in the same
 * code-msg-info shape as the other reply classes here.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

/**
 * One page of a case's comments.
 */
public class GetCaseCommentData {

    private int code;
    private String msg;
    /**
     * Null until set; the page is stored as given, not merged with earlier pages.
     */
    private List<GetCaseCommentInfoData> info;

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

    public List<GetCaseCommentInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetCaseCommentInfoData> info) {
        this.info = info;
    }
}
