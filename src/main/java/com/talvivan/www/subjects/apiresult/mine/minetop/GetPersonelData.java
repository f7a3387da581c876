/*
 * Holds the reply for the personal profile: a numeric code, a message, and a single
 * GetPersonelInfoData in info.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

public class GetPersonelData {

    private int code;
    private String msg;
    /**
     * info is one object, not a list, and stays null until set; an unset code reads 0.
     */
    private GetPersonelInfoData info;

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

    public GetPersonelInfoData getInfo() {
        return info;
    }

    public void setInfo(GetPersonelInfoData info) {
        this.info = info;
    }
}
