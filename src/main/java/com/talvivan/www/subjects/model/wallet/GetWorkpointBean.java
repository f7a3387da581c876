/*
 * Holds one entry of a hire's work-point log: an id, the hire number, the points and a time, all
 * set and read back without checks.
 */
package com.talvivan.www.subjects.model.wallet;

/**
 * One work-point (integral) log line of a hire.
 */
public class GetWorkpointBean {

    private String id;
    private String hire_sn;
    /**
     * A double, unlike the string fields, so fractional points such as 0.5 are kept; unset, it
     * reads 0.0 rather than null.
     */
    private double integral;
    private String time;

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

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
