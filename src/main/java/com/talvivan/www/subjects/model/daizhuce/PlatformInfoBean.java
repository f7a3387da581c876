/*
 * Serializable holder of six String fields whose getters and setters pass values through
 * unchanged. Amounts such as price and user_money are kept as text, so callers must parse them
 * before doing any arithmetic.
 */
package com.talvivan.www.subjects.model.daizhuce;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and adding or
 * removing a field makes previously serialized copies unreadable.
 */
public class PlatformInfoBean implements Serializable {

    /**
     * 提交代注册补贴需求的配置
     */

    private String id;
    private String hire_sn;
    private String platform_name;
    private String price;
    private String icon_url;
    private String user_money;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
