/*
 * Wraps a reply whose info is one GetHireCompanyInfoData; code stays 0 and msg and info stay null
 * until set, so getInfo can return null.
 */
package com.talvivan.www.subjects.apiresult.main;

public class GetHireCompanyData {

    private int code;
    private String msg;
    private GetHireCompanyInfoData info;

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

    public GetHireCompanyInfoData getInfo() {
        return info;
    }

    public void setInfo(GetHireCompanyInfoData info) {
        this.info = info;
    }
}
