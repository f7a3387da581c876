/*
 * Envelope for the answers of a question: info is a List of GetQAnswerInfoData that is null until
 * setInfo is called, and getInfo returns that same list rather than a copy.
 */
package com.talvivan.www.subjects.apiresult.qa;

import java.util.List;

public class GetQAnswerData {

    private int code;
    private String msg;
    private List<GetQAnswerInfoData> info;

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

    public List<GetQAnswerInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetQAnswerInfoData> info) {
        this.info = info;
    }

}
