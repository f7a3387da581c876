/*
 * Holds one leave entry as seven properties set and read through plain accessors. It has the same
 * fields as GetLeaveInfoData except nickname and head_pic, declared in a different order, and its
 * status is likewise an int.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * One leave record.
 */
public class GetLeaveRecordInfoData {

    /**
     * end_time is declared before start_time here, but nothing depends on the order of the fields,
     * and the times stay unparsed text.
     */
    private String end_time;
    private String start_time;
    private String reason;
    private String id;
    private String reason_type;
    private String hire_id;
    /**
     * status is an int, so an unset status reads as 0 and can never be null.
     */
    private int status;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason_type() {
        return reason_type;
    }

    public void setReason_type(String reason_type) {
        this.reason_type = reason_type;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
