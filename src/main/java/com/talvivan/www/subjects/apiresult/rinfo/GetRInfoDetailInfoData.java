/*
 * Holds one news article in full as private fields behind getters and setters that store and
 * return values as given. Its fields match RealstufDetailData's in name, type and order up to
 * mini_app_url, but that class also has ds_list and ssds_list, and the two share no supertype, so
 * moving data between them means copying each field. Counters are Strings, the three flags are
 * ints reading 0 until set, and news_images is the only list field.
 */
package com.talvivan.www.subjects.apiresult.rinfo;

import java.io.Serializable;
import java.util.List;

/**
 * One news article with its author and counts.
 */
public class GetRInfoDetailInfoData implements Serializable {

    private String id;
    private String uid;
    private String title;
    private String desc;
    private String image;
    /**
     * Null until set; the getter returns the stored list itself, so edits through it change this
     * article.
     */
    private List<String> news_images;
    private String status;
    /**
     * Kept as the String received, with no parsing into a date.
     */
    private String add_time;
    private String name;
    private String head_pic;
    private String browse_num;
    /**
     * browse_num, like_num, collect_num and comment_num are Strings; a count of "9" has to be
     * parsed to 9 before adding 1 and storing "10", and Integer.parseInt throws on null or
     * non-digit text.
     */
    private String like_num;
    private String collect_num;
    private String comment_num;
    /**
     * The flags are ints with no range check; an unset flag reads 0.
     */
    private int is_focus;
    private int is_collect;
    private int is_liked;
    /**
     * pc_url and mini_app_url are independent Strings; a null pc_url does not fall back to
     * mini_app_url here.
     */
    private String pc_url;
    private String mini_app_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getNews_images() {
        return news_images;
    }

    public void setNews_images(List<String> news_images) {
        this.news_images = news_images;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getPc_url() {
        return pc_url;
    }

    public void setPc_url(String pc_url) {
        this.pc_url = pc_url;
    }

    public String getMini_app_url() {
        return mini_app_url;
    }

    public void setMini_app_url(String mini_app_url) {
        this.mini_app_url = mini_app_url;
    }
}
