/*
 * Holds one position as twenty-one String fields with plain accessors, combining the position's
 * own text with company and contact data and two URL strings. Because it is Serializable and holds
 * only Strings, an instance can be written whole. Nothing here links one field to another or
 * checks any value, so every field not set stays null.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * One position (Demand.GetDemandInfo) with its company: nickname, head_pic, phone and trade_name are the company's.
 */
public class GetDemandInfoData implements Serializable {

    /**
     * id and user_id are separate strings; nothing here ties the position to its poster beyond
     * holding both.
     */
    private String id;
    private String user_id;
    private String title;
    /**
     * budget is text, not a number, so any arithmetic or numeric sort needs parsing first.
     */
    private String budget;
    private String prop_name;
    private String age_name;
    private String working_years_name;
    private String edu_name;
    /**
     * content, skill and gwxq are three separate free-text fields, each returned exactly as set,
     * including any line breaks it holds.
     */
    private String content;
    private String skill;
    private String gwxq;
    private String address_from;
    /**
     * linkname and linkpost_name are stored apart from nickname and phone; setting one leaves the
     * others untouched.
     */
    private String linkname;
    private String linkpost_name;
    private String nickname;
    private String head_pic;
    /**
     * phone is a String, so leading zeros and symbols such as + survive, which an int or long
     * field would drop or reject.
     */
    private String phone;
    private String trade_name;
    /**
     * pc_url and mini_app_url are plain strings that nothing checks for form, so code that opens
     * one must handle a null or malformed value.
     */
    private String pc_url;
    private String mini_app_url;
    /**
     * key is kept and returned as given, with no check on its length or content.
     */
    private String key;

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

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getGwxq() {
        return gwxq;
    }

    public void setGwxq(String gwxq) {
        this.gwxq = gwxq;
    }

    public String getAddress_from() {
        return address_from;
    }

    public void setAddress_from(String address_from) {
        this.address_from = address_from;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTrade_name() {
        return trade_name;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }

    public String getPc_url() {
        return pc_url;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public String getMini_app_url() {
        return mini_app_url;
    }

    public void setMini_app_url(String mini_app_url) {
        this.mini_app_url = mini_app_url;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
