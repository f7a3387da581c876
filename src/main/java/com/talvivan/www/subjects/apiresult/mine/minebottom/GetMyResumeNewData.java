/*
 * Reply envelope wrapping one GetMyResumeInfoNewData with an int status code and a message; it has
 * accessors only.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

public class GetMyResumeNewData {

    private int code;
    private String msg;
    /**
     * Null when unset, so reading resume fields needs a null check first.
     */
    private GetMyResumeInfoNewData info;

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

    public GetMyResumeInfoNewData getInfo() {
        return info;
    }

    public void setInfo(GetMyResumeInfoNewData info) {
        this.info = info;
    }
}
