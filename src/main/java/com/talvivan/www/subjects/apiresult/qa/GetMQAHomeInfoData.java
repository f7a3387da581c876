/*
 * Holds one question as mostly text fields: its author's name and head_pic, title, content,
 * file_url addresses, platform_name, counters, type, status with any rejection reason, and its add
 * time. It is Serializable so a whole question can be passed between screens. The counters stay
 * strings, so changing one locally means parsing it first.
 */
package com.talvivan.www.subjects.apiresult.qa;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the Q&A lists.
 */
public class GetMQAHomeInfoData implements Serializable {

    private String id;
    /**
     * Counts arrive as strings: raising one locally means Integer.parseInt, then String.valueOf,
     * so "4" becomes "5".
     */
    private String collect_num;
    private String like_num;
    private String title;
    /**
     * The only list field. Serializing the object succeeds only if the list instance is itself
     * serializable, as ArrayList is.
     */
    private List<String> file_url;
    private String birthday;
    /**
     * Text, unlike is_collect, so compare it with equals, not ==.
     */
    private String status;
    private String name;
    private String browse_num;
    private String content;
    /**
     * A number rather than text, and 0 on a fresh object.
     */
    private int is_collect;
    private String head_pic;
    private String comment_num;
    private String platform_name;
    private String type;
    /**
     * This class does not tie it to status, so it can be null whatever status says.
     */
    private String rejected_reason;
    /**
     * Kept as received; ordering by it needs parsing.
     */
    private String add_time;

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

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getFile_url() {
        return file_url;
    }

    public void setFile_url(List<String> file_url) {
        this.file_url = file_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRejected_reason() {
        return rejected_reason;
    }

    public void setRejected_reason(String rejected_reason) {
        this.rejected_reason = rejected_reason;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
