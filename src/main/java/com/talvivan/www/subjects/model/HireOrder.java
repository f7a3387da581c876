/*
 * Keeps one hire order's two identifiers, hire_sn and hire_id, as separate Strings; neither is
 * derived from the other, and both start null.
 */
package com.talvivan.www.subjects.model;

/**
 * One hire order of an employer.
 */
public class HireOrder {

    private String hire_sn;
    private String hire_id;

    public String getHire_sn() {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn) {
        this.hire_sn = hire_sn;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }
}
