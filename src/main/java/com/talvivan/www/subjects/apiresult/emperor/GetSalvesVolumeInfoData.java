/*
 * Holds one sales-volume record whose values are all kept as strings and reached through plain
 * getters and setters. The only logic is in getCommission, which turns a null or empty commission
 * into an empty string. Totals such as total_sales and before_total_sales stay strings, so any
 * arithmetic on them must parse them first.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import android.text.TextUtils;

public class GetSalvesVolumeInfoData {
    private String id;
    private String hire_id;
    // 累积销量
    private String total_sales;
    // 上次销量数据
    private String last_sales_data;
    /**
     * add_time is stored as given; no parsing or format check is applied here.
     */
    private String add_time;
    // 超层多销量
    private String tc_sales;
    // 以前的累计销量
    private String before_total_sales;
    //佣金
    private String commission;

    public String getBefore_total_sales() {
        return before_total_sales;
    }

    public void setBefore_total_sales(String before_total_sales) {
        this.before_total_sales = before_total_sales;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public String getTotal_sales() {
        return total_sales;
    }

    public void setTotal_sales(String total_sales) {
        this.total_sales = total_sales;
    }

    public String getLast_sales_data() {
        return last_sales_data;
    }

    public void setLast_sales_data(String last_sales_data) {
        this.last_sales_data = last_sales_data;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTc_sales() {
        return tc_sales;
    }

    public void setTc_sales(String tc_sales) {
        this.tc_sales = tc_sales;
    }

    /**
     * Returns "" rather than null when commission is null or has length zero, so callers can
     * display or join it without a null check. Every other getter here returns its field as
     * stored, null included.
     */
    public String getCommission() {
        if (TextUtils.isEmpty(commission)) {
            return "";
        } else {
            return commission;
        }

    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
}
