/*
 * Holds one resignation as thirteen String properties, each with a getter and setter that store
 * references as given. It combines the requester's details, the reason and status, and the wage
 * figures. All amounts, counts and times are text, and no value is derived from another, so any
 * consistency check between the wages belongs to the reader.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * One resignation as the backend sends it.
 */
public class GetResignationInfoData {

    /**
     * status is a String here, unlike the int status of the leave classes, so it is compared with
     * equals.
     */
    private String status;
    /**
     * add_time is unparsed text, and nothing checks its format.
     */
    private String add_time;
    /**
     * be_willing_accept_wages is text, not a boolean, so a reader has to compare it with the
     * sender's exact value and handle null.
     */
    private String be_willing_accept_wages;
    /**
     * work_days is a String, so counting or comparing days means parsing it first.
     */
    private String work_days;
    private String ljtc;
    /**
     * The wage fields are independent Strings. For example, total_wages "100" with pay_wages "60"
     * is kept as is, and unpaid_wages is never derived as "40" or checked.
     */
    private String total_wages;
    private String pay_wages;
    private String unpaid_wages;
    private String should_paid_wages;
    private String head_pic;
    private String nickname;
    /**
     * reason holds free text, while reason_type_name holds a separate label. The class links
     * neither to the other.
     */
    private String reason;
    private String reason_type_name;

    /**
     * The getters return stored references unchanged, or null when the matching setter was never
     * called.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBe_willing_accept_wages() {
        return be_willing_accept_wages;
    }

    public void setBe_willing_accept_wages(String be_willing_accept_wages) {
        this.be_willing_accept_wages = be_willing_accept_wages;
    }

    public String getWork_days() {
        return work_days;
    }

    public void setWork_days(String work_days) {
        this.work_days = work_days;
    }

    public String getLjtc() {
        return ljtc;
    }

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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason_type_name() {
        return reason_type_name;
    }

    public void setReason_type_name(String reason_type_name) {
        this.reason_type_name = reason_type_name;
    }
}
