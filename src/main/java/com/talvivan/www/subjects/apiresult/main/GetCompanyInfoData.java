/*
 * Holds one posting as eighteen String fields covering both the position and the poster, each with
 * a plain getter and setter. Because it is Serializable and holds only String fields, an instance
 * can be written whole. Nothing here ties one field to another, so callers keep pairs such as
 * budget and budget_name consistent themselves.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * One job posting of the postings list (Demand.GetDemandList): the position and the company that posts it.
 */
public class GetCompanyInfoData implements Serializable {

    /**
     * id and user_id are distinct fields with no relation enforced here; as Strings they compare
     * with equals, not ==.
     */
    private String id;
    private String user_id;
    private String title;
    /**
     * tow is stored and returned unchanged, with no check on its content.
     */
    private String tow;
    /**
     * budget and budget_name are two independent strings; setting one never updates the other.
     */
    private String budget;
    private String budget_name;
    private String shop_name;
    private String nickname;
    private String head_pic;
    /**
     * Like every field here, companytype_name is null until its setter runs, so display code meets
     * null for any field never set.
     */
    private String companytype_name;
    private String address_from;
    /**
     * working_years is text; compared as strings, "10" sorts before "3", so numeric order needs
     * parsing.
     */
    private String working_years;
    private String working_years_name;
    private String edu_name;
    /**
     * bgat_name and bgap_name sit side by side, and no code links their values.
     */
    private String bgat_name;
    private String bgap_name;
    /**
     * linkname and linkpost_name are stored apart; a null or empty value in one does not affect
     * the other.
     */
    private String linkname;
    private String linkpost_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getBudget_name() {
        return budget_name;
    }

    public void setBudget_name(String budget_name) {
        this.budget_name = budget_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getCompanytype_name() {
        return companytype_name;
    }

    public void setCompanytype_name(String companytype_name) {
        this.companytype_name = companytype_name;
    }

    public String getAddress_from() {
        return address_from;
    }

    public void setAddress_from(String address_from) {
        this.address_from = address_from;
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

    public String getEdu_name() {
        return edu_name;
    }

    public void setEdu_name(String edu_name) {
        this.edu_name = edu_name;
    }

    public String getBgat_name() {
        return bgat_name;
    }

    public void setBgat_name(String bgat_name) {
        this.bgat_name = bgat_name;
    }

    public String getBgap_name() {
        return bgap_name;
    }

    public void setBgap_name(String bgap_name) {
        this.bgap_name = bgap_name;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinkpost_name() {
        return linkpost_name;
    }

    public void setLinkpost_name(String linkpost_name) {
        this.linkpost_name = linkpost_name;
    }
}
