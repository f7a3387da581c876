/*
 * Wraps one case-list reply in code, msg and a list of GetAllWorkListBean cases, the same item
 * type that CaseMoreData groups under a name.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

/**
 * The case lists: info holds one page of cases.
 */
public class GetAllCaseList {

    private int code;
    private String msg;
    /**
     * Null until set; getInfo returns the same list reference that was set.
     */
    private List<GetAllWorkListBean> info;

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

    public List<GetAllWorkListBean> getInfo() {
        return info;
    }

    public void setInfo(List<GetAllWorkListBean> info) {
        this.info = info;
    }
}
