/*
 * Holds one work suspension as eight String properties, each with a getter and setter that store
 * values unchanged. The id, status, times and reason are all text, with no parsing or validation.
 */
package com.talvivan.www.subjects.apiresult.emperor;

/**
 * One work suspension as the backend sends it.
 */
public class GetSuspendWorkInfoData {

    private String id;
    private String nickname;
    private String head_pic;
    /**
     * status is text, so checks on it use equals and have to allow for null.
     */
    private String status;
    /**
     * The start, end and add times are three unparsed Strings. No order between them is checked,
     * and a null means the value was never set.
     */
    private String start_time;
    private String end_time;
    /**
     * reason is free text. The setter does no trimming and sets no length limit.
     */
    private String reason;
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
