/*
 * Wraps the liked-items result as an int code, a message and a list of GetMyThumbUpInfoData
 * entries. The list is returned by reference and is null when it was never set, so check it before
 * iterating.
 */
package com.talvivan.www.subjects.apiresult.mine.minecentral;

import java.util.List;

public class GetMyThumbUpData {

    private int code;
    private String msg;
    private List<GetMyThumbUpInfoData> info;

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

    public List<GetMyThumbUpInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetMyThumbUpInfoData> info) {
        this.info = info;
    }
}
