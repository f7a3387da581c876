/*
 * Holds one comment as plain fields: name and head_pic, content, time, two counts, an is_liked
 * int, a type string and a file_url list. It implements Serializable with no serialVersionUID
 * declared, so the runtime derives one from the members, and any field change alters it.
 */
package com.talvivan.www.subjects.apiresult.school;

import java.io.Serializable;
import java.util.List;

/**
 * One comment (or reply) of a school course.
 */
public class GetSchoolCommentInfoData implements Serializable {

    private String id;
    private String aid;
    private String name;
    private String head_pic;
    private String content;
    private String time;
    /**
     * like_num and comment_num are strings. Changing a count means parsing the text, adjusting it
     * and storing new text, and nothing here keeps either count in step with is_liked, which reads
     * 0 until set.
     */
    private String like_num;
    private String comment_num;
    private int is_liked;
    private String type;
    /**
     * file_url may be null when unset. Java serialization of this object needs the List instance
     * itself to be serializable.
     */
    private List<String> file_url;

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
