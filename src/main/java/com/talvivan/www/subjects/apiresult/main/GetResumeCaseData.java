/*
 * Holds the code, msg and a single GetResumeCaseInfoData. Unlike its payload, this wrapper is not
 * Serializable, so only the info object can go through Java serialization.
 */
package com.talvivan.www.subjects.apiresult.main;

/**
 * The reply of Resume.GetResumeWorksInfo.
 */
public class GetResumeCaseData {

    private int code;
    private String msg;
    private GetResumeCaseInfoData info;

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

    public GetResumeCaseInfoData getInfo() {
        return info;
    }

    public void setInfo(GetResumeCaseInfoData info) {
        this.info = info;
    }
}
