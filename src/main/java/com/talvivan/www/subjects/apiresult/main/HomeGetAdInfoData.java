/*
 * Keeps two strings that are set and read as is. They are independent, so a banner may hold one
 * without the other.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * One banner: its image (ad_code) and its link.
 */
public class HomeGetAdInfoData implements Serializable {

    private String ad_code;
    private String ad_link;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getAd_link() {
        return ad_link;
    }

    public void setAd_link(String ad_link) {
        this.ad_link = ad_link;
    }
}
