/*
 * Holds one invitation as twelve String properties, each with a getter and setter that store and
 * return the reference as given, with no conversion or checks. It has fewer fields than
 * GetHireRecordInfoData and, unlike that class, does not implement Serializable.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * One hire invitation as the backend sends it.
 */
public class GetInviteCompanyInfoData {

    private String hire_id;
    /**
     * Here status is a String, while the leave classes in this package use an int status. Tests
     * here must use equals on text, not == on a number.
     */
    private String status;
    private String nickname;
    /**
     * head_pic is held as plain text, and nothing checks its form before it is stored.
     */
    private String head_pic;
    private String shop_name;
    private String bgap_name;
    private String tow_name;
    private String hire_type;
    /**
     * hire_price is text, so any arithmetic needs parsing first, and the reader has to handle a
     * null or empty value.
     */
    private String hire_price;
    /**
     * The start and end times are two separate unparsed Strings. Nothing checks that the start
     * comes before the end.
     */
    private String project_start_time;
    private String project_end_time;
    /**
     * demand is free text. The setter applies no length limit and no trimming.
     */
    private String demand;

    /**
     * The getters return the stored reference unchanged, or null if the matching setter never ran.
     */
    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getBgap_name() {
        return bgap_name;
    }

    public void setBgap_name(String bgap_name) {
        this.bgap_name = bgap_name;
    }

    public String getTow_name() {
        return tow_name;
    }

    public void setTow_name(String tow_name) {
        this.tow_name = tow_name;
    }

    public String getHire_type() {
        return hire_type;
    }

    public void setHire_type(String hire_type) {
        this.hire_type = hire_type;
    }

    public String getHire_price() {
        return hire_price;
    }

    public void setHire_price(String hire_price) {
        this.hire_price = hire_price;
    }

    public String getProject_start_time() {
        return project_start_time;
    }

    public void setProject_start_time(String project_start_time) {
        this.project_start_time = project_start_time;
    }

    public String getProject_end_time() {
        return project_end_time;
    }

    public void setProject_end_time(String project_end_time) {
        this.project_end_time = project_end_time;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }
}
