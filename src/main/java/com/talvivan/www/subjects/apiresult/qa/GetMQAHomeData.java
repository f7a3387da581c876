/*
 * Envelope for a Q&A list: code and msg give the outcome, and info holds one GetMQAHomeInfoData
 * per question; info is null until set.
 */
package com.talvivan.www.subjects.apiresult.qa;

import java.util.List;

public class GetMQAHomeData {

    private int code;
    private String msg;
    private List<GetMQAHomeInfoData> info;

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

    public List<GetMQAHomeInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetMQAHomeInfoData> info) {
        this.info = info;
    }

}
