/*
 * Wraps a reply whose info is a List of GetCompanyDemandInfoData; code defaults to 0 and msg and
 * info to null, so an unset reply has no list to iterate.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

public class GetCompanyDemandData {

    private int code;
    private String msg;
    private List<GetCompanyDemandInfoData> info;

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

    public List<GetCompanyDemandInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetCompanyDemandInfoData> info) {
        this.info = info;
    }
}
