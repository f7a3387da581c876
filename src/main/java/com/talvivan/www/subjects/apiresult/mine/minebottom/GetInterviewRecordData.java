/*
 * Reply envelope carrying a list of GetInterviewRecordInfoData rows with an int status code and a
 * message.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

public class GetInterviewRecordData {

    private int code;
    private String msg;
    /**
     * May be null rather than empty when unset, so iterate only after a null check.
     */
    private List<GetInterviewRecordInfoData> info;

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

    public List<GetInterviewRecordInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetInterviewRecordInfoData> info) {
        this.info = info;
    }
}
