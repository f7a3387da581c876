/*
 * Wraps a reply as an int code, a text message and a GetAddResumeInfoData object, whose only field
 * is an id String.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

public class GetAddResumeData {

    private int code;
    private String msg;
    /**
     * Null until set, so reading the new id requires checking getInfo() for null first.
     */
    private GetAddResumeInfoData info;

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

    public GetAddResumeInfoData getInfo() {
        return info;
    }

    public void setInfo(GetAddResumeInfoData info) {
        this.info = info;
    }
}
