/*
 * Holds the code, msg and GetPersonCaseInfoData payload of that reply. The accessors keep the
 * exact info object passed in, so edits made to it after setInfo show through getInfo.
 */
package com.talvivan.www.subjects.apiresult.main;

/**
 * The reply of ResumeWorks.GetPersonCaseInfo.
 */
public class GetPersonCaseData {

    private int code;
    private String msg;
    private GetPersonCaseInfoData info;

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

    public GetPersonCaseInfoData getInfo() {
        return info;
    }

    public void setInfo(GetPersonCaseInfoData info) {
        this.info = info;
    }
}
