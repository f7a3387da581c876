/*
 * Holds one listed course as six plain strings, with getters and setters and no logic.
 */
package com.talvivan.www.subjects.apiresult.school;

/**
 * One of my school courses.
 */
public class GetGetMyCoursesListInfoData {

    private String id;
    private String title;
    private String picture;
    /**
     * status and rejected_reason are independent. Setting status neither clears nor fills
     * rejected_reason, so an old reason stays until setRejected_reason replaces it.
     */
    private String status;
    /**
     * time is kept as text; nothing here parses or formats it.
     */
    private String time;
    private String rejected_reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRejected_reason() {
        return rejected_reason;
    }

    public void setRejected_reason(String rejected_reason) {
        this.rejected_reason = rejected_reason;
    }

}
