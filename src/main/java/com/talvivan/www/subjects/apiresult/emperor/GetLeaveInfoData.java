/*
 * Holds one leave as nine properties, each with a getter and setter that store values as given.
 * The one non-String field is an int status, and the times, reason and ids are kept as unparsed
 * text.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * One leave as the backend sends it.
 */
public class GetLeaveInfoData {

    private String id;
    private String hire_id;
    private String nickname;
    private String head_pic;
    /**
     * status is a primitive int, so a missing value reads as 0 and cannot be told apart from a
     * real 0. It also can never be null, unlike the String status in other classes here.
     */
    private int status;
    /**
     * reason_type and reason are stored separately. A type can be present with an empty reason, or
     * the other way round.
     */
    private String reason_type;
    private String reason;
    /**
     * The start and end times are unparsed Strings, with no check on their format or order.
     */
    private String start_time;
    private String end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This accepts any int. No range or allowed set of values is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason_type() {
        return reason_type;
    }

    public void setReason_type(String reason_type) {
        this.reason_type = reason_type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
