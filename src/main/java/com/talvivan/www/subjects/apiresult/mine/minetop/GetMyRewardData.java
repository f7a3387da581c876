/*
 * Holds a list reply of reward records: a numeric code, a message, and the GetMyRewardInfoData
 * entries in info.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

import java.util.List;

public class GetMyRewardData {

    private int code;
    private String msg;
    /**
     * info is null until setInfo runs; an unset code reads 0.
     */
    private List<GetMyRewardInfoData> info;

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

    public List<GetMyRewardInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetMyRewardInfoData> info) {
        this.info = info;
    }
}
