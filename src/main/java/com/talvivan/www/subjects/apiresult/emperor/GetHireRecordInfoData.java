/*
 * Carries one hire record as twenty-six String properties, each with a getter and setter that only
 * store or return the reference, with no parsing, trimming or validation. Every value, including
 * prices, times, flags and ids, stays text, so any arithmetic, date logic or comparison is left to
 * the code that reads the record. Implementing Serializable lets a record go through Java
 * serialization, and because every field is a String the whole object can be written out.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.io.Serializable;

/**
 * One hire record of the employer lists.
 */
public class GetHireRecordInfoData implements Serializable {

    /**
     * The identifier is kept as text. The class defines no equals, so to match two records by id,
     * compare these Strings with equals rather than the objects themselves.
     */
    private String hire_id;
    /**
     * The status code and its display text status_desc are stored separately. Neither is derived
     * from the other here, so one can be set while the other stays null.
     */
    private String status;
    private String status_desc;
    private String shop_name;
    /**
     * The start and end times are unparsed Strings. Nothing checks their format, or that the start
     * comes before the end; a null means the setter was never called.
     */
    private String project_start_time;
    private String project_end_time;
    private String hire_sn;
    private String hire_type;
    private String demand;
    private String type;
    private String sex;
    /**
     * Price and wages arrive as text, so sums need parsing first. Comparing them as Strings orders
     * them by character, so "9" sorts after "10".
     */
    private String hire_price;
    private String trusteeship_wages;
    /**
     * dismissal_id, resign_id and sw_id are independent references. Nothing here ties them to
     * status or requires that any of them be set.
     */
    private String dismissal_id;
    private String resign_id;
    private String sw_id;
    /**
     * sw_status is a separate text field next to status, and the class keeps no rule linking the
     * two.
     */
    private String sw_status;
    private String nickname;
    private String bgap_name;
    /**
     * is_expired is a String rather than a boolean, so a check has to compare it with the exact
     * text the sender uses, and a null has to be handled apart from either value.
     */
    private String is_expired;
    private String uid;
    private String head_pic;
    private String logo;
    private String ruid;
    /**
     * tow and tow_name are set separately, and the class keeps no link between them.
     */
    private String tow;
    private String tow_name;

    /**
     * Each getter in this class returns the field exactly as last set, or null if its setter was
     * never called.
     */
    public String getHire_id() {
        return hire_id;
    }

    /**
     * Each setter in this class overwrites the field with no null check, so passing null clears a
     * value that was set before.
     */
    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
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

    public String getHire_sn() {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn) {
        this.hire_sn = hire_sn;
    }

    public String getHire_type() {
        return hire_type;
    }

    public void setHire_type(String hire_type) {
        this.hire_type = hire_type;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHire_price() {
        return hire_price;
    }

    public void setHire_price(String hire_price) {
        this.hire_price = hire_price;
    }

    public String getTrusteeship_wages() {
        return trusteeship_wages;
    }

    public void setTrusteeship_wages(String trusteeship_wages) {
        this.trusteeship_wages = trusteeship_wages;
    }

    public String getDismissal_id() {
        return dismissal_id;
    }

    public void setDismissal_id(String dismissal_id) {
        this.dismissal_id = dismissal_id;
    }

    public String getResign_id() {
        return resign_id;
    }

    public void setResign_id(String resign_id) {
        this.resign_id = resign_id;
    }

    public String getSw_id() {
        return sw_id;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
    }

    public String getSw_status() {
        return sw_status;
    }

    public void setSw_status(String sw_status) {
        this.sw_status = sw_status;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBgap_name() {
        return bgap_name;
    }

    public void setBgap_name(String bgap_name) {
        this.bgap_name = bgap_name;
    }

    public String getIs_expired() {
        return is_expired;
    }

    public void setIs_expired(String is_expired) {
        this.is_expired = is_expired;
    }

    /**
     * uid and ruid are separate text ids. Nothing compares them or requires them to differ.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRuid() {
        return ruid;
    }

    public void setRuid(String ruid) {
        this.ruid = ruid;
    }

    public String getTow() {
        return tow;
    }

    public void setTow(String tow) {
        this.tow = tow;
    }

    public String getTow_name() {
        return tow_name;
    }

    public void setTow_name(String tow_name) {
        this.tow_name = tow_name;
    }
}
