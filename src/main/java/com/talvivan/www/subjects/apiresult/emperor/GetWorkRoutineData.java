package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the daily work item detail: code 0 with info, else msg.
 */
public class GetWorkRoutineData {

    private int code;
    private String msg;
    private GetWorkRoutineInfoData info;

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

    public GetWorkRoutineInfoData getInfo() {
        return info;
    }

    public void setInfo(GetWorkRoutineInfoData info) {
        this.info = info;
    }
}
