/*
 * Envelope for the Q&A parameters call: code and msg give the outcome, and info, null until set,
 * carries the platforms and the columns with their posts.
 */
package com.talvivan.www.subjects.apiresult.qa;

public class GetMQAParametersData {

    private int code;
    private String msg;
    private GetMQAParametersInfoData info;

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

    public GetMQAParametersInfoData getInfo() {
        return info;
    }

    public void setInfo(GetMQAParametersInfoData info) {
        this.info = info;
    }

}
