/*
 * Groups one person's details with the list of rights held for them in per_list; the getters hand
 * back the stored references, so edits to a returned list change this object.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

import java.util.List;

/**
 * Rights of one subordinate: the companies and orders given.
 */
public class EmpowerData {

    /**
     * Stays null until set, so callers must check it before iterating; an empty list and a null
     * list are distinct states here.
     */
    private List<EmpowerBean> per_list;
    private String name;
    private String mobile;
    private String remark;
    private String head_pic;

    public List<EmpowerBean> getPer_list() {
        return per_list;
    }

    public void setPer_list(List<EmpowerBean> per_list) {
        this.per_list = per_list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
}
