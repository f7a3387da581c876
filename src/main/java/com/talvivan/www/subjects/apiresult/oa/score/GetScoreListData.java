/*
 * Serves two calls with one shape: Begin yields a blank sheet to fill and Show a filled one, so
 * info's sum and add_score are expected only from Show.
 */
package com.talvivan.www.subjects.apiresult.oa.score;

/**
 * The reply of Mobile_Home_Increase.Begin and Mobile_Home_Home.Show: the score sheet.
 */
public class GetScoreListData {

    private int code;
    private String msg;
    private GetScoreListInfoData info;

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

    public GetScoreListInfoData getInfo() {
        return info;
    }

    public void setInfo(GetScoreListInfoData info) {
        this.info = info;
    }
}
