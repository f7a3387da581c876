/*
 * Holds one course entry of a list as fourteen fields with getters and setters and no logic.
 * Counts, score and time are strings, is_collect is an int, and picture and image are two separate
 * strings.
 */
package com.talvivan.www.subjects.apiresult.school;

import java.io.Serializable;

/**
 * One course of the school lists.
 */
public class GetSchoolHomeInfoData implements Serializable {

    /**
     * With no serialVersionUID declared, the runtime computes one from this class's members.
     * Adding or retyping a field therefore makes earlier serialized copies fail to read back.
     */
    private String id;
    /**
     * collect_num, like_num, browse_num and comment_num are text, so arithmetic on them needs
     * parsing first. Nothing ties collect_num to is_collect.
     */
    private String collect_num;
    private String title;
    private String like_num;
    private String time;
    /**
     * is_collect is a primitive, so it reads 0 when never set and cannot be null, unlike the
     * string fields around it.
     */
    private int is_collect;
    private String head_pic;
    private String name;
    private String browse_num;
    private String picture;
    private String bgat_name;
    private String comment_num;
    private String score;
    /**
     * image and picture are distinct fields; setting one leaves the other unchanged.
     */
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getBgat_name() {
        return bgat_name;
    }

    public void setBgat_name(String bgat_name) {
        this.bgat_name = bgat_name;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
