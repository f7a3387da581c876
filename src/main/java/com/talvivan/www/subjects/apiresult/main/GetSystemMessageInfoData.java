/*
 * Holds one system message with its text, send time, read status and an optional nested TouchBean
 * target, all kept as strings through plain accessors.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * One system message (Center.MessageNotic); status "1" is read, touch is null for a plain notice.
 */
public class GetSystemMessageInfoData implements Serializable {

    private String id;
    /**
     * Stored separately from touch.tag, and nothing here keeps the two in step.
     */
    private String type;
    private String title;
    private String message;
    private String send_time;
    /**
     * Being a string, the read check must compare text with equals: "1" matches, but "01" and an
     * Integer 1 do not.
     */
    private String status;
    /**
     * Calling getTag() on the touch of a plain notice throws NullPointerException, so check touch
     * for null first.
     */
    private TouchBean touch;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public TouchBean getTouch() {
        return touch;
    }

    public void setTouch(TouchBean touch) {
        this.touch = touch;
    }

    /**
     * What the message is about: tag names the kind (gw, gs, entry, work, ...), id the record and
     * hire_id the hire of a work report.
     */
    public static class TouchBean implements Serializable {

        private String tag;
        private String id;
        private String hire_id;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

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
    }
}
