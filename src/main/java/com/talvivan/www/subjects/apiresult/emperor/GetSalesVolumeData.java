/*
 * Holds the reply for a sales volume form as an int code, a text message and one
 * GetSalvesVolumeInfoData, each with a plain getter and setter.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * Reply of the sales volume form.
 */
public class GetSalesVolumeData {

    private int code;
    private String msg;
    /**
     * This stays null until setInfo is called, and the setter stores the given object itself.
     */
    private GetSalvesVolumeInfoData info;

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

    public GetSalvesVolumeInfoData getInfo() {
        return info;
    }

    public void setInfo(GetSalvesVolumeInfoData info) {
        this.info = info;
    }
}
