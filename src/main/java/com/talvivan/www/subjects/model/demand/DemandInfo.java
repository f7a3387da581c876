package com.talvivan.www.subjects.model.demand;

import java.io.Serializable;

/**
 * A demand (MyRequire) as the add and edit replies give it and the demand form edits it.
 */
public class DemandInfo implements Serializable {

    private String id;
    private String desc;
    private String mobile;
    private String wechat;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
