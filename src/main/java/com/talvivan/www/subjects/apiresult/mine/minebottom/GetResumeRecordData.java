/*
 * Reply envelope holding a list of GetResumeRecordInfoData rows with an int status code and a
 * message.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

public class GetResumeRecordData {

    private int code;
    private String msg;
    /**
     * Null rather than empty when unset, so check before iterating.
     */
    private List<GetResumeRecordInfoData> info;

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

    public List<GetResumeRecordInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetResumeRecordInfoData> info) {
        this.info = info;
    }
}
