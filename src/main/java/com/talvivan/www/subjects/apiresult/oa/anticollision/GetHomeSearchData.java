/*
 * Wraps a list of GetHomeSearchInfoData with code and msg; both lookups listed above return this
 * same shape, so one parsing path serves them.
 */
package com.talvivan.www.subjects.apiresult.oa.anticollision;

import java.util.List;

/**
 * The reply of Mobile_Home_Home.Index and Mobile_Home_Home.History: potential customers.
 */
public class GetHomeSearchData {

    private int code;
    private String msg;
    /**
     * info is null until set; an empty list means no matching customer.
     */
    private List<GetHomeSearchInfoData> info;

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

    public List<GetHomeSearchInfoData> getInfo() {
        return info;
    }

    public void setInfo(List<GetHomeSearchInfoData> info) {
        this.info = info;
    }
}
