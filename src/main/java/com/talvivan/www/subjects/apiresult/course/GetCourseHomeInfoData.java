/*
 * Holds one section as three strings with plain accessors; sec_type is kept as a string, so any
 * comparison against a type value is a string comparison, not a numeric one.
 */
package com.talvivan.www.subjects.apiresult.course;

/**
 * One section of the required-course lists (folder list, today's list, search).
 */
public class GetCourseHomeInfoData {

    private String sec_id;
    private String sec_name;
    private String sec_type;

    public String getSec_id() {
        return sec_id;
    }

    public void setSec_id(String sec_id) {
        this.sec_id = sec_id;
    }

    public String getSec_name() {
        return sec_name;
    }

    public void setSec_name(String sec_name) {
        this.sec_name = sec_name;
    }

    public String getSec_type() {
        return sec_type;
    }

    public void setSec_type(String sec_type) {
        this.sec_type = sec_type;
    }

}
