/*
 * Carries one daily work item: a day, its content, and a work type given both as an id and as a
 * display name. Its plain getters and setters neither check nor convert values.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * One daily work item as the backend sends it.
 */
public class GetWorkRoutineInfoData {

    private String day;
    private String content;
    /**
     * work_type_name and work_type are set independently, and nothing here keeps the name
     * consistent with the id.
     */
    private String work_type_name;
    private String work_type;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getWork_type_name() {
        return work_type_name;
    }

    public void setWork_type_name(String work_type_name) {
        this.work_type_name = work_type_name;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }
}
