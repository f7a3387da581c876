/*
 * Reply envelope holding a list of GetMyCaseListInfoData rows, an int status code and a message.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.util.List;

public class GetMyCaseListData {

    private int code;
    private String msg;
    /**
     * Null when unset, since no empty-list default is assigned, so check before iterating.
     */
    private List<GetMyCaseListInfoData> info;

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

    public List<GetMyCaseListInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetMyCaseListInfoData> info) {
        this.info = info;
    }
}
