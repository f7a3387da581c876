/*
 * Holds one complaint and its appeal side by side: each side has a title, content and two string
 * lists, mirrored as complaint_* and appeal_* fields. Every accessor stores or returns the value
 * unchanged, and lists are handed out by reference.
 */
package com.talvivan.www.subjects.apiresult.emperor;

import java.util.List;

/**
 * One complaint as the backend sends it.
 */
public class GetComplaintInfoData {

    private String complaint_title;
    private String complaint_content;
    /**
     * filtes and chatimage are two separate lists for the complaint side; either may be null until
     * set, so callers check before iterating.
     */
    private List<String> filtes;
    private List<String> chatimage;
    /**
     * type is a primitive int and reads 0 until set.
     */
    private int type;
    /**
     * The appeal fields mirror the complaint fields above; they stay null until set, so a
     * complaint without an appeal reads null here rather than empty strings.
     */
    private String appeal_title;
    private String appeal_content;
    private List<String> appeal_filtes;
    private List<String> appeal_chatimage;
    /**
     * remark, uid, key, hire_id and id are plain strings with no check or link between them here.
     */
    private String remark;
    private String uid;
    private String key;
    private String hire_id;
    /**
     * id is kept apart from hire_id; setting one never touches the other.
     */
    private String id;

    public String getComplaint_title() {
        return complaint_title;
    }

    public void setComplaint_title(String complaint_title) {
        this.complaint_title = complaint_title;
    }

    public String getComplaint_content() {
        return complaint_content;
    }

    public void setComplaint_content(String complaint_content) {
        this.complaint_content = complaint_content;
    }

    public List<String> getFiltes() {
        return filtes;
    }

    public void setFiltes(List<String> filtes) {
        this.filtes = filtes;
    }

    public List<String> getChatimage() {
        return chatimage;
    }

    public void setChatimage(List<String> chatimage) {
        this.chatimage = chatimage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAppeal_title() {
        return appeal_title;
    }

    public void setAppeal_title(String appeal_title) {
        this.appeal_title = appeal_title;
    }

    public String getAppeal_content() {
        return appeal_content;
    }

    public void setAppeal_content(String appeal_content) {
        this.appeal_content = appeal_content;
    }

    public List<String> getAppeal_filtes() {
        return appeal_filtes;
    }

    public void setAppeal_filtes(List<String> appeal_filtes) {
        this.appeal_filtes = appeal_filtes;
    }

    public List<String> getAppeal_chatimage() {
        return appeal_chatimage;
    }

    public void setAppeal_chatimage(List<String> appeal_chatimage) {
        this.appeal_chatimage = appeal_chatimage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
