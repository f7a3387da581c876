/*
 * Envelope for the courses to score: code and msg report the outcome, and info holds one
 * GetScoreHomeInfoData per course. info is null until set, so a missing list must be told apart
 * from an empty one.
 */
package com.talvivan.www.subjects.apiresult.oa.score;

import java.util.List;

/**
 * The reply of Mobile_Home_Home.Index: the courses to score.
 */
public class GetScoreHomeData {

    private int code;
    private String msg;
    private List<GetScoreHomeInfoData> info;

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

    public List<GetScoreHomeInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetScoreHomeInfoData> info) {
        this.info = info;
    }
}
