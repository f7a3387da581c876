/*
 * Serializable, all-string summary row with eight fields and plain accessors. Display names arrive
 * ready-made in the _name fields, so no lookup or parsing happens here.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

import java.io.Serializable;

/**
 * One resume in the list of my resumes.
 */
public class GetResumeRecordInfoData implements Serializable {

    /**
     * The id is text, and callers parse it if they need a number.
     */
    private String id;
    private String picture;
    private String prefixes;
    /**
     * Sex is kept as raw text, and mapping it to a label is left to the caller.
     */
    private String sex;
    /**
     * Only display names are held for these choices, not their raw values as in
     * GetMyResumeInfoNewData.
     */
    private String tow_name;
    private String bgat_name;
    private String working_years_name;
    /**
     * Salary is text, so arithmetic needs the caller to parse it.
     */
    private String monthly_money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrefixes() {
        return prefixes;
    }

    public void setPrefixes(String prefixes) {
        this.prefixes = prefixes;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTow_name() {
        return tow_name;
    }

    public void setTow_name(String tow_name) {
        this.tow_name = tow_name;
    }

    public String getBgat_name() {
        return bgat_name;
    }

    public void setBgat_name(String bgat_name) {
        this.bgat_name = bgat_name;
    }

    public String getWorking_years_name() {
        return working_years_name;
    }

    public void setWorking_years_name(String working_years_name) {
        this.working_years_name = working_years_name;
    }

    public String getMonthly_money() {
        return monthly_money;
    }

    public void setMonthly_money(String monthly_money) {
        this.monthly_money = monthly_money;
    }
}
