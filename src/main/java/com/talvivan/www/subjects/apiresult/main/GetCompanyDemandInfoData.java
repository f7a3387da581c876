/*
 * Holds one position as nine plain strings with direct accessors; implementing Serializable lets
 * an instance be written whole by Java serialization, since every field is a String.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * One of a company's positions (Demand.GetCompanyDemandList).
 */
public class GetCompanyDemandInfoData implements Serializable {

    /**
     * id is a String, so two ids match by equals, not by ==.
     */
    private String id;
    private String title;
    /**
     * budget is text that nothing here parses or checks; numeric use needs Integer.parseInt or
     * similar, which throws NumberFormatException on non-digit text.
     */
    private String budget;
    private String address_from;
    private String prop_name;
    private String age_name;
    private String edu_name;
    /**
     * working_years and working_years_name are set separately; no code here keeps the two in step,
     * so calling the setter of one leaves the other as it was.
     */
    private String working_years;
    private String working_years_name;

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

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getAddress_from() {
        return address_from;
    }

    public void setAddress_from(String address_from) {
        this.address_from = address_from;
    }

    public String getProp_name() {
        return prop_name;
    }

    public void setProp_name(String prop_name) {
        this.prop_name = prop_name;
    }

    public String getAge_name() {
        return age_name;
    }

    public void setAge_name(String age_name) {
        this.age_name = age_name;
    }

    public String getEdu_name() {
        return edu_name;
    }

    public void setEdu_name(String edu_name) {
        this.edu_name = edu_name;
    }

    public String getWorking_years() {
        return working_years;
    }

    public void setWorking_years(String working_years) {
        this.working_years = working_years;
    }

    public String getWorking_years_name() {
        return working_years_name;
    }

    public void setWorking_years_name(String working_years_name) {
        this.working_years_name = working_years_name;
    }
}
