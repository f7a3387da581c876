/*
 * Holds one shared item as plain fields: counts and add_time as strings, and c_json as an untyped
 * Object. It implements Serializable with no serialVersionUID declared.
 */
package com.talvivan.www.subjects.apiresult.share;

import java.io.Serializable;

/**
 * One thing the user shared: what it is (aid, title), how it fared and when it was shared.
 */
public class ShareRecord implements Serializable {

    private String aid;//分享内容的id
    private String title;
    private String browse_num;
    private String comment_num;
    /**
     * browse_num, comment_num and liked_num are text, so counting with them needs parsing first.
     * Null and non-numeric values are stored unchecked.
     */
    private String liked_num;
    private String add_time;
    /**
     * c_json's runtime type is whatever was stored, so callers must check it before casting. Java
     * serialization of this record throws NotSerializableException if that object is not
     * serializable.
     */
    private Object c_json;//必修课分享的课程信息 {type, job_id, sec_id}

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public Object getC_json() {
        return c_json;
    }

    public void setC_json(Object c_json) {
        this.c_json = c_json;
    }
}
