/*
 * Holds one trading record as seven string fields, each with a plain getter and setter and no
 * other logic. Nothing is validated, converted or defaulted, so any field that was never set reads
 * back as null.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

/**
 * One transaction of a hire.
 */
public class GetTradingListInfoData {

    private String id;
    private String hire_sn;
    private String name;
    private String tow;
    /**
     * Kept as text, so a caller that sums or formats amounts must parse it and handle null or
     * non-numeric values itself.
     */
    private String amount;
    private String remark;
    /**
     * Stored unparsed, so any date formatting or ordering by this value is left to the caller.
     */
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHire_sn() {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn) {
        this.hire_sn = hire_sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTow() {
        return tow;
    }

    public void setTow(String tow) {
        this.tow = tow;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
