/*
 * Holds the summary of one store registration for a list row: a subset of the detail record plus
 * icon_url, read and written through plain accessors.
 */
package com.talvivan.www.subjects.model.daizhuce;

import java.io.Serializable;

/**
 * One store registration in the list: status 0 under review, 1 in progress, 2 rejected, 3 finished.
 */
public class StoreRegisterListBean implements Serializable {

    private String id;
    private String hire_sn;
    private String platform_name;
    private String money;
    private String icon_url;
    /**
     * status defaults to 0, which also means under review, so an entry with no status shows as
     * under review; values outside 0 to 3 are stored without any check.
     */
    private int status;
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

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
