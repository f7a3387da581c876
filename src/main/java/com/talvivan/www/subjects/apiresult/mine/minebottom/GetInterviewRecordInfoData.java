/*
 * Flat, all-string row of twelve fields with plain accessors. No field is parsed, joined or
 * validated, so each reads exactly as set and reads null when unset.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

/**
 * One job I applied for (an interview record): the employer and the posting.
 */
public class GetInterviewRecordInfoData {

    /**
     * The record id is text, so any numeric use needs the caller to parse it.
     */
    private String id;
    /**
     * Picture reference kept as the raw string, with no URL handling.
     */
    private String head_pic;
    private String nickname;
    /**
     * Kept raw with no companion name field, while the bgat and bgap entries below are held only
     * in their _name form.
     */
    private String tow;
    private String bgat_name;
    private String bgap_name;
    private String working_years_name;
    private String shop_name;
    /**
     * The budget is text, so sorting or arithmetic needs a conversion, and the caller must guard
     * against bad input.
     */
    private String budget;
    /**
     * The three time fields are independent strings, and nothing checks their order, such as
     * release_time coming before end_time.
     */
    private String release_time;
    private String end_time;
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTow() {
        return tow;
    }

    public void setTow(String tow) {
        this.tow = tow;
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

    public String getWorking_years_name() {
        return working_years_name;
    }

    public void setWorking_years_name(String working_years_name) {
        this.working_years_name = working_years_name;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
