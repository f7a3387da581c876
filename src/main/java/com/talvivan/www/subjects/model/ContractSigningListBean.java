/*
 * Carries one row of the user's contract list as plain fields, set and read through matching
 * accessors with no checks. type and status are ints, so they default to 0 when absent, while the
 * text fields default to null.
 */
package com.talvivan.www.subjects.model;

import java.io.Serializable;

/**
 * A document of the user's contracts (Contract.GetContractUserList): type 1 to 4 the parts of the
 * labour contract, 5 the departure agreement, 6 the service-provider agreement; its status (0
 * waiting for the manager, 1 signed, 3 refused with remarks, 4 expired, 5 left, 6 invalid) and its
 * description.
 */
public class ContractSigningListBean implements Serializable {

    private String id;
    /**
     * A type never set reads 0, which lies outside the listed kinds 1 to 6, so such a row matches
     * none of them.
     */
    private int type;
    /**
     * status defaults to 0, the same value as waiting for the manager, so a missing status cannot
     * be told apart from a real one.
     */
    private int status;
    private String title;
    /**
     * status_desc is a separate display text; setStatus never updates it, so the two can disagree.
     */
    private String status_desc;
    private String remarks;
    private String date;
    private String url;
    private String start_time;
    private String end_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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
