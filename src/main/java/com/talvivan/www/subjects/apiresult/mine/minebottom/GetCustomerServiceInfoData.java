/*
 * Serializable holder of two contact strings, with plain accessors and no formatting or checks.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.io.Serializable;

/**
 * The customer service's contacts.
 */
public class GetCustomerServiceInfoData implements Serializable {

    /**
     * Both fields are kept as raw text, and an unset field reads null.
     */
    private String phone;//客服电话
    private String wechat;//客服微信

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
