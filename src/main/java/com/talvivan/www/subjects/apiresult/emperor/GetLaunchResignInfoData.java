/*
 * Holds the figures for one resignation form as ten String properties, each with a getter and
 * setter that only copy the reference. The day counts and wage amounts are all text, and no field
 * is computed from another, so any totals or differences have to be worked out by the reader after
 * parsing.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * One resignation form as the backend sends it.
 */
public class GetLaunchResignInfoData {

    /**
     * The start and end times are unparsed text, and no ordering between them is checked.
     */
    private String start_time;
    private String end_time;
    /**
     * hire_days, leave_days and suspend_days are separate Strings. No rule here makes one the sum
     * or difference of the others.
     */
    private String hire_days;
    private String leave_days;
    private String suspend_days;
    private String ljtc;
    /**
     * The four wage amounts are stored as sent. For example, with total_wages "100" and pay_wages
     * "60", the class never works out unpaid_wages "40" itself or checks that it agrees.
     */
    private String total_wages;
    private String pay_wages;
    private String unpaid_wages;
    private String should_paid_wages;

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getHire_days() {
        return hire_days;
    }

    public void setHire_days(String hire_days) {
        this.hire_days = hire_days;
    }

    public String getLeave_days() {
        return leave_days;
    }

    public void setLeave_days(String leave_days) {
        this.leave_days = leave_days;
    }

    public String getSuspend_days() {
        return suspend_days;
    }

    public void setSuspend_days(String suspend_days) {
        this.suspend_days = suspend_days;
    }

    public String getLjtc() {
        return ljtc;
    }

    /**
     * ljtc is stored as text and used as it stands; the setter does nothing to it.
     */
    public void setLjtc(String ljtc) {
        this.ljtc = ljtc;
    }

    public String getTotal_wages() {
        return total_wages;
    }

    public void setTotal_wages(String total_wages) {
        this.total_wages = total_wages;
    }

    public String getPay_wages() {
        return pay_wages;
    }

    public void setPay_wages(String pay_wages) {
        this.pay_wages = pay_wages;
    }

    public String getUnpaid_wages() {
        return unpaid_wages;
    }

    public void setUnpaid_wages(String unpaid_wages) {
        this.unpaid_wages = unpaid_wages;
    }

    public String getShould_paid_wages() {
        return should_paid_wages;
    }

    public void setShould_paid_wages(String should_paid_wages) {
        this.should_paid_wages = should_paid_wages;
    }
}
