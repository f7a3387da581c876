/*
 * Wraps a reply whose info is a single GetDemandInfoData; code is 0 and msg and info are null
 * until their setters run.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetDemandData {

    private int code;
    private String msg;
    private GetDemandInfoData info;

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

    public GetDemandInfoData getInfo() {
        return info;
    }

    public void setInfo(GetDemandInfoData info) {
        this.info = info;
    }
}
