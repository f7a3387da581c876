/*
 * Describes one pay method with five String fields, filled either one by one after the no-argument
 * constructor or all at once through the five-argument one.
 */
package com.talvivan.www.subjects.model;

import java.io.Serializable;

/**
 * One way to pay: its id, name and code (alipay, wxpay, usermoneypay…), a description, and the
 * money available that way (the account balance).
 */
public class PaylistBean implements Serializable {

    private String id;
    private String pay_name;
    private String pay_code;
    private String pay_desc;
    /**
     * money is a String, so checking a balance against an amount needs parsing first, and an unset
     * value is null.
     */
    private String money;

    /**
     * Leaves every field null, so that an instance can be built empty and then filled through the
     * setters.
     */
    public PaylistBean() {
    }

    /**
     * Arguments are taken in the order id, pay_name, pay_code, pay_desc, money. Since all five are
     * Strings, swapping two still compiles, so call sites must follow this order exactly.
     */
    public PaylistBean(String id, String pay_name, String pay_code, String pay_desc, String money) {
        this.id = id;
        this.pay_name = pay_name;
        this.pay_code = pay_code;
        this.pay_desc = pay_desc;
        this.money = money;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPay_name() {
        return pay_name;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public void setPay_desc(String pay_desc) {
        this.pay_desc = pay_desc;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
