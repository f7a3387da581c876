/*
 * Holds one return address as three text fields with plain get and set pairs; nothing is checked,
 * so a field never set stays null.
 */
package com.talvivan.www.subjects.model.freephoto;

import java.io.Serializable;

/**
 * The address that sent goods go back to.
 */
public class FreePhotoFormBackBean implements Serializable {

    private String name;
    private String mobile;
    /**
     * One free-text line; the bean keeps no separate city or street parts.
     */
    private String address;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
