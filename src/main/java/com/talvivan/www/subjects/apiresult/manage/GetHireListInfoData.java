/*
 * Carries one list entry as eight String fields and two int fields, set and read through plain
 * accessors with no conversion or checks.
 */
package com.talvivan.www.subjects.apiresult.manage;

import java.io.Serializable;

/**
 * One employer of the old employer list.
 */
public class GetHireListInfoData implements Serializable {

    private String uid;
    private String key;
    private String head_pic;
    private String nickname;
    /**
     * resume_count is kept as text. Any arithmetic on it needs parsing first, and Integer.parseInt
     * throws NumberFormatException on null or non-numeric text.
     */
    private String resume_count;
    private String tow_name;
    private String bgat_name;
    /**
     * is_expired and hire_status are ints, so an entry where they were never set reads as 0. That
     * cannot be told apart from an explicit 0.
     */
    private int is_expired;
    private int hire_status;
    /**
     * paixu stays a String, so comparing entries with compareTo orders text, not numbers: for
     * digit strings "10" sorts before "9".
     */
    private String paixu;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getResume_count() {
        return resume_count;
    }

    public void setResume_count(String resume_count) {
        this.resume_count = resume_count;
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

    public int getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(int is_expired) {
        this.is_expired = is_expired;
    }

    public int getHire_status() {
        return hire_status;
    }

    public void setHire_status(int hire_status) {
        this.hire_status = hire_status;
    }

    public String getPaixu() {
        return paixu;
    }

    public void setPaixu(String paixu) {
        this.paixu = paixu;
    }
}
