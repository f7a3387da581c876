/*
 * Holds one class entry as strings plus an int type; job_id and sec_id are kept as given, with no
 * check that they match any section.
 */
package com.talvivan.www.subjects.apiresult.course;

/**
 * One class (lesson) of a required-course section.
 */
public class GetCourseClassInfoData {

    private String job_id;
    private String sec_id;
    private String title;
    private String content;
    /**
     * type is a primitive int, so it reads 0 until set and an unset value cannot be told apart
     * from a real 0.
     */
    private int type;

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getSec_id() {
        return sec_id;
    }

    public void setSec_id(String sec_id) {
        this.sec_id = sec_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
