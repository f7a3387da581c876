/*
 * Holds one row of the daily work list as six text fields with plain accessors.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * One daily work item of the list.
 */
public class RoutineWorkInfoData {

    private String content;
    private String day;
    /**
     * next_time is stored as given; no relation to day is enforced here.
     */
    private String next_time;
    /**
     * status and is_edit are strings, unlike the int flags of GetWorkReportInfoData, so they are
     * compared as text with equals rather than ==.
     */
    private String status;
    private String is_edit;
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getNext_time() {
        return next_time;
    }

    public void setNext_time(String next_time) {
        this.next_time = next_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_edit() {
        return is_edit;
    }

    public void setIs_edit(String is_edit) {
        this.is_edit = is_edit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
