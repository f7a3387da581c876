/*
 * Holds one question entry as twelve string fields with accessors and no logic. The author's name,
 * picture and platform fields sit beside the question's own text and counts, and any field that
 * was never set reads back as null.
 */
package com.talvivan.www.subjects.apiresult.mine.minetop;

/**
 * One of my questions (Center.GetMyQuestionList) as the "my Q&A" list shows it.
 */
public class GetMineQuestionInfoData {

    private String id;
    private String title;
    private String content;
    private String name;
    private String head_pic;
    /**
     * platform and platform_name are stored separately, and nothing here derives one from the
     * other. Setting one leaves the other unchanged.
     */
    private String platform;
    private String platform_name;
    /**
     * Kept as unparsed text, so any age or date shown from it is computed by the caller, which
     * must also handle null.
     */
    private String birthday;
    /**
     * The counts are strings, so raising like_num after a like means parsing it, for example "4"
     * to 4, adding one and storing "5".
     */
    private String browse_num;
    private String comment_num;
    private String like_num;
    private String collect_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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
}
