/*
 * Holds one headhunting request row with all six fields as text, including status and its cancel
 * reason, through plain getters and setters.
 */
package com.talvivan.www.subjects.apiresult.headhunting;

import java.io.Serializable;

/**
 * One headhunting request in the list: status 1 submitted, 2 cancelled, 3 approved, 4 not approved.
 */
public class GetHeadHuntingHomeInfoData implements Serializable {

    private String id;
    private String content;
    private String time;
    private String tow_name;
    /**
     * Text, not an int, so the codes 1 to 4 listed above are compared as strings, for example
     * "2".equals(status) for a cancelled request.
     */
    private String status;
    /**
     * Kept independently of status; nothing here clears it when status is not 2.
     */
    private String cancel_desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTow_name() {
        return tow_name;
    }

    public void setTow_name(String tow_name) {
        this.tow_name = tow_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCancel_desc() {
        return cancel_desc;
    }

    public void setCancel_desc(String cancel_desc) {
        this.cancel_desc = cancel_desc;
    }
}
