package com.talvivan.www.subjects.apiresult.main;

import java.util.List;

/**
 * One group of the more-cases list: a name and its cases.
 */
public class CaseMoreData {

    private String name;
    private List<GetAllWorkListBean> info;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GetAllWorkListBean> getInfo() {
        return info;
    }

    public void setInfo(List<GetAllWorkListBean> info) {
        this.info = info;
    }
}
