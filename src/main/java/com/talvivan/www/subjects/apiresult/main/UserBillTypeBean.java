/*
 * Holds seven String flags that are read and written through plain getters and setters. Nothing
 * checks the values, so any text or null can be stored whatever form the class comment gives.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * The user's bill types (each "0" or "1"): jg, xq, ypay, gy, js, jjgy, czgy.
 */
public class UserBillTypeBean implements Serializable {

    /**
     * Each of the seven fields is null until its setter runs, so a comparison like
     * "1".equals(getJg()) gives false instead of throwing a NullPointerException.
     */
    private String jg;
    private String xq;
    private String ypay;
    private String gy;
    private String js;
    private String jjgy;
    private String czgy;

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public String getYpay() {
        return ypay;
    }

    public void setYpay(String ypay) {
        this.ypay = ypay;
    }

    public String getGy() {
        return gy;
    }

    public void setGy(String gy) {
        this.gy = gy;
    }

    public String getJs() {
        return js;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public String getJjgy() {
        return jjgy;
    }

    public void setJjgy(String jjgy) {
        this.jjgy = jjgy;
    }

    public String getCzgy() {
        return czgy;
    }

    public void setCzgy(String czgy) {
        this.czgy = czgy;
    }
}
