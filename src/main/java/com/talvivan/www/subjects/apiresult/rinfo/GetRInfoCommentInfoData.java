/*
 * Holds one article comment as private fields behind plain accessors with no checks. Its ten
 * fields are nine Strings and the int is_liked, all serializable types, so the Serializable object
 * passes through Java serialization whole.
 */
package com.talvivan.www.subjects.apiresult.rinfo;

import java.io.Serializable;

/**
 * One comment on a news article; the reply list gets it under "data".
 */
public class GetRInfoCommentInfoData implements Serializable {

    private String id;
    /**
     * A plain String like id; nothing here checks it against any article.
     */
    private String news_id;
    private String uid;
    private String name;
    private String head_pic;
    private String content;
    private String time;
    /**
     * like_num and comment_num are Strings, so a caller changing a count parses it first, e.g. "5"
     * to 5, then stores "6"; null or non-digit text makes Integer.parseInt throw.
     */
    private String like_num;
    private String comment_num;
    /**
     * Reads 0 until set, and the setter accepts any int.
     */
    private int is_liked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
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

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }
}
