/*
 * Holds one order row as plain string fields, each with a getter and setter that store and return
 * the value unchanged; no field is parsed, checked or derived from another.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

/**
 * One order shared with me.
 */
public class HireOrderBean {

    private String picture;
    private String head_pic;
    private String prefixes;
    private String nickname;
    /**
     * phone and mobile are kept as two separate fields; nothing here copies one into the other or
     * picks between them.
     */
    private String phone;
    private String mobile;
    private String hire_sn;
    /**
     * pay_time stays a string, so any date handling or ordering by time is left to callers.
     */
    private String pay_time;
    /**
     * uid and touid are separate strings, with no link between them enforced here.
     */
    private String uid;
    private String touid;
    /**
     * resume_count is a string, not a number, so callers must parse it before counting or
     * comparing; a non-numeric value would fail at that point.
     */
    private String resume_count;
    private String key;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getPrefixes() {
        return prefixes;
    }

    public void setPrefixes(String prefixes) {
        this.prefixes = prefixes;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHire_sn() {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn) {
        this.hire_sn = hire_sn;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getResume_count() {
        return resume_count;
    }

    public void setResume_count(String resume_count) {
        this.resume_count = resume_count;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
