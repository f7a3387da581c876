/*
 * Describes one case as the lists show it: its ids, title and image, a head picture and other
 * display text, a creation time, four counters and two per-user flags. The counters are kept as
 * text while the flags are ints, so updating a count after a like or collect means parsing and
 * re-formatting a string. The class is Serializable and every field is a String or an int, so a
 * case can be serialized whole.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * One case (resume work) of the lists.
 */
public class GetAllWorkListBean implements Serializable {

    private String id;
    private String uid;
    private String title;
    private String image;
    private String prefixes;
    private String head_pic;
    private String bgat_name;
    private String add_time;
    /**
     * browse_num, collect_num, comment_num and liked_num are Strings. A change such as one more
     * like needs Integer.parseInt and String.valueOf, so "12" becomes "13", and a non-numeric or
     * null value makes parseInt throw NumberFormatException.
     */
    private String browse_num;
    private String collect_num;
    private String comment_num;
    private String liked_num;
    /**
     * is_collect and is_liked are ints that read 0 when unset. Setting either one leaves
     * collect_num or liked_num untouched, so the count must be updated separately.
     */
    private int is_collect;
    private int is_liked;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrefixes() {
        return prefixes;
    }

    public void setPrefixes(String prefixes) {
        this.prefixes = prefixes;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getBgat_name() {
        return bgat_name;
    }

    public void setBgat_name(String bgat_name) {
        this.bgat_name = bgat_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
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

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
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
}
