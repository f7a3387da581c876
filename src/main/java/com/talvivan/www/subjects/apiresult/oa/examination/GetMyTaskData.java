/*
 * Wraps the papers reply: code, msg, and one GetMyTaskInfoData in info.
 */
package com.talvivan.www.subjects.apiresult.oa.examination;

/**
 * The reply of Mytask.Mytask: the papers of the user.
 */
public class GetMyTaskData {

    private int code;
    private String msg;
    /**
     * info is a single object that holds the list one level down, so the papers are reached as
     * getInfo().getInfo().
     */
    private GetMyTaskInfoData info;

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

    public GetMyTaskInfoData getInfo() {
        return info;
    }

    public void setInfo(GetMyTaskInfoData info) {
        this.info = info;
    }
}
