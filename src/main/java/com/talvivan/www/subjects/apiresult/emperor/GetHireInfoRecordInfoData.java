/*
 * Holds one hire record as twenty-six string fields with accessors that store and return values
 * unchanged; no field is parsed, validated or derived from another. It implements Serializable,
 * and since every field is a String, the whole record can go through Java serialization as is.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.io.Serializable;

/**
 * One hire record as the backend sends it.
 */
public class GetHireInfoRecordInfoData implements Serializable {

    /**
     * dismissal_id and resign_id are separate strings; either may be null until set, so callers
     * check each on its own rather than inferring one from the other.
     */
    private String dismissal_id;
    private String resign_id;
    /**
     * status and sw_status are two separate string fields; setting one never changes the other,
     * and comparisons against them are string comparisons.
     */
    private String status;
    private String sw_id;
    private String nickname;
    private String head_pic;
    private String bgap_name;
    /**
     * Start and end times are strings, so nothing here checks that the end falls after the start;
     * date parsing and ordering are left to callers.
     */
    private String project_start_time;
    private String project_end_time;
    private String phone;
    private String shop_name;
    /**
     * ljtc through hire_price are all strings, so any numeric value among them must be parsed by
     * callers before arithmetic, and a non-numeric value fails only there.
     */
    private String ljtc;
    private String commission;
    private String set_method;
    private String hire_type;
    private String hire_price;
    /**
     * total_wages, paid_wages and unpaid_wages are stored independently; nothing here keeps unpaid
     * equal to total minus paid, so a change to one needs the others set explicitly.
     */
    private String total_wages;
    private String paid_wages;
    private String unpaid_wages;
    private String sw_status;
    private String demand;
    /**
     * trusteeship_wages and hire_total_wages are further separate amounts as strings, with no sum
     * or check against the wage fields above.
     */
    private String trusteeship_wages;
    private String hire_total_wages;
    /**
     * authcodelist is a single string, not a list; splitting it into codes, if needed, is left to
     * callers.
     */
    private String authcodelist;
    /**
     * sales_id and hire_id are separate strings, with no link between them enforced here.
     */
    private String sales_id;
    private String hire_id;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSw_id() {
        return sw_id;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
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

    public String getBgap_name() {
        return bgap_name;
    }

    public void setBgap_name(String bgap_name) {
        this.bgap_name = bgap_name;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getLjtc() {
        return ljtc;
    }

    public void setLjtc(String ljtc) {
        this.ljtc = ljtc;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getSet_method() {
        return set_method;
    }

    public void setSet_method(String set_method) {
        this.set_method = set_method;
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

    public String getTotal_wages() {
        return total_wages;
    }

    public void setTotal_wages(String total_wages) {
        this.total_wages = total_wages;
    }

    public String getPaid_wages() {
        return paid_wages;
    }

    public void setPaid_wages(String paid_wages) {
        this.paid_wages = paid_wages;
    }

    public String getUnpaid_wages() {
        return unpaid_wages;
    }

    public void setUnpaid_wages(String unpaid_wages) {
        this.unpaid_wages = unpaid_wages;
    }

    public String getSw_status() {
        return sw_status;
    }

    public void setSw_status(String sw_status) {
        this.sw_status = sw_status;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getTrusteeship_wages() {
        return trusteeship_wages;
    }

    public void setTrusteeship_wages(String trusteeship_wages) {
        this.trusteeship_wages = trusteeship_wages;
    }

    public String getHire_total_wages() {
        return hire_total_wages;
    }

    public void setHire_total_wages(String hire_total_wages) {
        this.hire_total_wages = hire_total_wages;
    }

    public String getAuthcodelist() {
        return authcodelist;
    }

    public void setAuthcodelist(String authcodelist) {
        this.authcodelist = authcodelist;
    }

    public String getSales_id() {
        return sales_id;
    }

    public void setSales_id(String sales_id) {
        this.sales_id = sales_id;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }
}
