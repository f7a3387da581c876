/*
 * Holds one history entry as two strings, id and time, with plain getters and setters; time is
 * kept as text and never parsed here.
 */
package com.talvivan.www.subjects.apiresult.school;

/**
 * One answered exercise sheet of the history.
 */
public class GetSchoolTopicRecordInfoData {

    private String id;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
