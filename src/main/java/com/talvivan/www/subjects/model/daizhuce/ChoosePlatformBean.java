/*
 * Holds one selectable platform's id, name, price and icon link as plain String fields with
 * matching accessors.
 */
package com.talvivan.www.subjects.model.daizhuce;

import java.io.Serializable;

/**
 * A platform a store can be registered on (RegisterStore.GetParametersList), with its price.
 */
public class ChoosePlatformBean implements Serializable {

    private String id;
    private String platform_name;
    /**
     * price is a String, so adding up chosen platforms means parsing text such as "99.00" first,
     * and an unset price is null.
     */
    private String price;
    private String icon_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
