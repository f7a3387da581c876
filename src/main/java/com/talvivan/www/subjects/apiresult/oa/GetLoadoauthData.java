/*
 * Holds the upload-permission reply: a numeric code, a message, and a GetLoadoauthInfoData in
 * info.
 */
package com.talvivan.www.subjects.apiresult.oa;

public class GetLoadoauthData {

    private int code;
    private String msg;
    /**
     * info is null until set; an unset code reads 0, so check code before reading info.
     */
    private GetLoadoauthInfoData info;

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

    public GetLoadoauthInfoData getInfo() {
        return info;
    }

    public void setInfo(GetLoadoauthInfoData info) {
        this.info = info;
    }
}
