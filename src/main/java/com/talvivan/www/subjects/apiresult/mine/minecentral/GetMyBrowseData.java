/*
 * Wraps the browse-history result as an int code, a message and a list of GetMyBrowseInfoData
 * entries. getInfo returns the stored list itself, not a copy, and it is null when it was never
 * set.
 */
package com.talvivan.www.subjects.apiresult.mine.minecentral;

import java.util.List;

public class GetMyBrowseData {

    private int code;
    private String msg;
    private List<GetMyBrowseInfoData> info;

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

    public List<GetMyBrowseInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetMyBrowseInfoData> info) {
        this.info = info;
    }
}
