/*
 * Holds one demand row as String fields with matching accessors, status included, so the state is
 * kept as text rather than as a number.
 */
package com.talvivan.www.subjects.model.demand;

import java.io.Serializable;

/**
 * One of my demands (MyRequire): status 0 under review, 1 in progress, 2 cancelled, 3 rejected, 4 finished.
 */
public class MydemandList implements Serializable {

    private String id;
    private String hire_sn;
    private String desc;
    private String mobile;
    private String wechat;
    /**
     * Because status is a String, an unset value is null rather than "0". Comparing with
     * "0".equals(status) avoids a NullPointerException, and a value such as " 1" matches none of
     * the listed states.
     */
    private String status;
    private String add_time;
    private String update_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHire_sn() {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn) {
        this.hire_sn = hire_sn;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
