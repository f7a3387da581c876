/*
 * Reply envelope holding one GetRecordInfoData, an int status code and a message, with plain
 * accessors.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

public class GetRecordData {

    /**
     * An unset int reads 0, the same as an explicit 0.
     */
    private int code;
    private String msg;
    private GetRecordInfoData info;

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

    public GetRecordInfoData getInfo() {
        return info;
    }

    public void setInfo(GetRecordInfoData info) {
        this.info = info;
    }
}
