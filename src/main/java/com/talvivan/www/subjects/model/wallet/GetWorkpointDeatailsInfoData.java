/*
 * Holds a single work-point log entry with the fuller detail a details view needs, as a plain bean
 * of getters and setters with no logic of its own.
 */
package com.talvivan.www.subjects.model.wallet;

/**
 * One work-point log line in detail: the points, the hire (number, price, time), what was left of
 * the price, and where the points came from (source).
 */
public class GetWorkpointDeatailsInfoData {

    private String id;
    /**
     * The only numeric field: a double that reads 0.0 when never set, whereas every other field
     * reads null.
     */
    private double integral;
    private String hire_sn;
    /**
     * hire_price and left_price are strings, so both must be parsed before any arithmetic; for
     * example "100" and "40" differ by 60.
     */
    private String hire_price;
    private String left_price;
    private String time;
    private String source;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public String getHire_sn() {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn) {
        this.hire_sn = hire_sn;
    }

    public String getHire_price() {
        return hire_price;
    }

    public void setHire_price(String hire_price) {
        this.hire_price = hire_price;
    }

    public String getLeft_price() {
        return left_price;
    }

    public void setLeft_price(String left_price) {
        this.left_price = left_price;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
