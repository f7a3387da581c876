package com.talvivan.www.subjects.apiresult.oa.anticollision;

/**
 * One cooperation status of a potential customer: its id (sent as hz) and its text.
 */
public class GetCooperationData {

    private int id;
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
