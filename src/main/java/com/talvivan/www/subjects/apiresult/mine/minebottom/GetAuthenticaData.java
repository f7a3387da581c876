/*
 * Wraps a reply as an int code, a text message and one GetAuthenticaInfoData object, through plain
 * accessors.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

/**
 * The reply of the real-name verification services (AliCloud.Real_name_auth, Real_name_auth_verify).
 */
public class GetAuthenticaData {

    private int code;
    private String msg;
    /**
     * Null until set, so the verify status and token can only be read after checking that
     * getInfo() is not null.
     */
    private GetAuthenticaInfoData info;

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

    public GetAuthenticaInfoData getInfo() {
        return info;
    }

    public void setInfo(GetAuthenticaInfoData info) {
        this.info = info;
    }
}
