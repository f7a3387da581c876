/*
 * Holds one comment as strings, an int like flag and a list of file URLs, with accessors that
 * store and return values unchanged. It implements Serializable, so the list set into file_url
 * must itself be serializable for Java serialization of the comment to succeed.
 */
package com.talvivan.www.subjects.apiresult.course;

import java.io.Serializable;
import java.util.List;

/**
 * One comment of a required-course lesson.
 */
public class GetCourseCommentInfoData implements Serializable {

    private String id;
    private String job_id;
    private String name;
    private String head_pic;
    private String content;
    private String time;
    /**
     * liked_num and comment_num are strings, so a count must be parsed before it is changed or
     * compared; bumping a count locally means writing a new string.
     */
    private String liked_num;
    private String comment_num;
    /**
     * is_liked is a primitive int and reads 0 until set.
     */
    private int is_liked;
    private String type;
    /**
     * Stays null until set; callers must check for null before reading file URLs.
     */
    private List<String> file_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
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

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getFile_url() {
        return file_url;
    }

    public void setFile_url(List<String> file_url) {
        this.file_url = file_url;
    }

}
