/*
 * Wraps the question list as an int code, a message and a list of GetMineQuestionInfoData entries.
 * An unset list stays null rather than empty, so callers must check it before iterating.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

import java.util.List;

public class GetMineQuestionData {

    private int code;
    private String msg;
    private List<GetMineQuestionInfoData> info;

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

    public List<GetMineQuestionInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetMineQuestionInfoData> info) {
        this.info = info;
    }
}
