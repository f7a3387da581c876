/*
 * Holds the eight String fields of one card, all read and written through plain accessors. Every
 * field is kept as text, including numeric-looking ones such as budget and working_years.
 */
package com.talvivan.www.subjects.apiresult.mine.chat;

import java.io.Serializable;

/**
 * The card of a "jl" (resume) or "interview" (position) chat message: the content of the message,
 * as JSON.
 */
public class GetChatDemandInfoData implements Serializable {

    /**
     * These fields repeat those of GetDemandOrResumeData.DataBean.InfoBean.ListBean minus its key,
     * so a list entry's values can be copied here one getter to one setter each.
     */
    private String id;
    private String title;
    private String tow;
    /**
     * budget stays a String. A blank or non-numeric value is stored as is and only fails when a
     * caller parses it.
     */
    private String budget;
    private String edu;
    private String working_years;
    private String bgat;
    private String bgap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTow() {
        return tow;
    }

    public void setTow(String tow) {
        this.tow = tow;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getWorking_years() {
        return working_years;
    }

    public void setWorking_years(String working_years) {
        this.working_years = working_years;
    }

    public String getBgat() {
        return bgat;
    }

    public void setBgat(String bgat) {
        this.bgat = bgat;
    }

    public String getBgap() {
        return bgap;
    }

    public void setBgap(String bgap) {
        this.bgap = bgap;
    }

}
