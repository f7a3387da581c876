/*
 * Carries a case author's ids, picture, remark, four counts and a focus flag, and each accessor
 * simply stores or returns its field.
 */
package com.talvivan.www.subjects.apiresult.main;

/**
 * An author's case page header: the author and the counts of their cases.
 */
public class GetPersonCaseInfoData {

    /**
     * uid and rid are two separate id strings, and nothing here links one to the other or derives
     * one from the other.
     */
    private String uid;
    private String rid;
    private String prefixes;
    private String head_pic;
    private String remark;
    /**
     * The four counts are strings, not numbers, so sorting or summing them needs parsing first. As
     * text, "10" sorts before "9".
     */
    private String case_count;
    private String liked_count;
    private String fans_count;
    private String focus_count;
    /**
     * Unlike the counts, this is an int, so it reads 0 when never set, while an unset count stays
     * null.
     */
    private int is_focus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getPrefixes() {
        return prefixes;
    }

    public void setPrefixes(String prefixes) {
        this.prefixes = prefixes;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCase_count() {
        return case_count;
    }

    public void setCase_count(String case_count) {
        this.case_count = case_count;
    }

    public String getLiked_count() {
        return liked_count;
    }

    public void setLiked_count(String liked_count) {
        this.liked_count = liked_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }
}
