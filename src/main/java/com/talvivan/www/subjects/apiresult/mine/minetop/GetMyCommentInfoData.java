/*
 * Holds one entry of the list that GetMyCommentData carries. All seven values are Strings, with
 * plain getters and setters and no checks.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

/**
 * One item I commented on: aid is the item's id.
 */
public class GetMyCommentInfoData {

    private String id;
    /**
     * aid and id are separate values; links to the commented item use aid, not id.
     */
    private String aid;
    private String title;
    /**
     * All three counts are Strings, so they must be parsed before any arithmetic or numeric sort.
     * Integer.parseInt throws NumberFormatException on null or on text such as "1.2k".
     */
    private String browse_num;
    private String comment_num;
    private String liked_num;
    /**
     * add_time is stored as received text and is never parsed into a date here.
     */
    private String add_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
