package com.talvivan.www.subjects.apiresult.oa.qalibrary;

/**
 * The reply of Mobile_Home_Home.Filtrate: the platforms and posts to file a question under.
 */
public class GetQAFiltrateData {

    private int code;
    private String msg;
    private GetQAFiltrateListData info;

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

    public GetQAFiltrateListData getInfo() {
        return info;
    }

    public void setInfo(GetQAFiltrateListData info) {
        this.info = info;
    }
}
