/*
 * Puts a status pair (code, msg) beside one page of questions, so a caller reads code before
 * touching list; the total match count is kept apart from the page itself.
 */
package com.talvivan.www.subjects.apiresult.oa.qalibrary;

import java.util.List;

/**
 * The reply of Mobile_Home_Home.Index: one page of questions (list) and how many match (count).
 */
public class GetQAHomeData {

    private int code;
    private String msg;
    /**
     * The total is text, not a number, so paging logic must parse it; it can be larger than
     * list.size() when more pages remain.
     */
    private String count;
    private List<GetQAHomeInfoData> list;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<GetQAHomeInfoData> getList() {
        return list;
    }

    public void setList(List<GetQAHomeInfoData> list) {
        this.list = list;
    }
}
