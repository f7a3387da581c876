package com.talvivan.www.subjects.apiresult.rinfo;

import java.util.List;

/**
 * The news lists (home feed, collected, search, my news, recommendations): info holds one page of articles.
 */
public class GetRInfoHomeData {

    private int code;
    private String msg;
    private List<GetRInfoHomeInfoData> info;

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

    public List<GetRInfoHomeInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetRInfoHomeInfoData> info) {
        this.info = info;
    }
}
