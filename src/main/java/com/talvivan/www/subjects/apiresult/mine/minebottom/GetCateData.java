/*
 * Reply envelope pairing an int status code and a message with a list of Bean lists; it has
 * accessors only, with no validation or defaults.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import com.talvivan.www.subjects.apiresult.main.Bean;

import java.util.List;

/**
 * ResumeWorks.GetResumeWorksType: the case fields (info[0]) and classifications (info[1]).
 */
public class GetCateData {

    private int code;
    private String msg;
    /**
     * The outer index picks the group, and nothing here guards against null or against fewer than
     * two groups.
     */
    private List<List<Bean>> info;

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

    public List<List<Bean>> getInfo() {
        return info;
    }

    public void setInfo(List<List<Bean>> info) {
        this.info = info;
    }
}
