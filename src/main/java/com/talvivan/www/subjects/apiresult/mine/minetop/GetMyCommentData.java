package com.talvivan.www.subjects.apiresult.mine.minetop;

import java.util.List;

public class GetMyCommentData {

    private int code;
    private String msg;
    /**
     * info stays null until setInfo runs, so check it before iterating; an unset code reads 0.
     */
    private List<GetMyCommentInfoData> info;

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

    public List<GetMyCommentInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetMyCommentInfoData> info) {
        this.info = info;
    }
}
