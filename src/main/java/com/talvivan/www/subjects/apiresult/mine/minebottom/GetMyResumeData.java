/*
 * Reply envelope wrapping one GetMyResumeInfoData with an int status code and a message; it has
 * accessors only.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

public class GetMyResumeData {

    private int code;
    private String msg;
    /**
     * Null when unset, so reading its fields needs a null check first.
     */
    private GetMyResumeInfoData info;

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

    public GetMyResumeInfoData getInfo() {
        return info;
    }

    public void setInfo(GetMyResumeInfoData info) {
        this.info = info;
    }
}
