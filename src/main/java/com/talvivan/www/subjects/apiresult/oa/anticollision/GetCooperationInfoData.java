/*
 * Carries the list of GetCooperationData statuses with code and msg. Each entry pairs an int id
 * with its text, so a screen can show the text and pass the id on.
 */
package com.talvivan.www.subjects.apiresult.oa.anticollision;

import java.util.List;

/**
 * The reply of Comm_Comm.Status: the cooperation statuses.
 */
public class GetCooperationInfoData {

    private int code;
    private String msg;
    /**
     * info is null until set; an empty list means no statuses to offer.
     */
    private List<GetCooperationData> info;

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

    public List<GetCooperationData> getInfo() {
        return info;
    }

    public void setInfo(List<GetCooperationData> info) {
        this.info = info;
    }
}
