/*
 * Flat all-string row with plain accessors. Counters, status and time stay unparsed text, so
 * numeric display or comparison happens in the caller.
 */
package com.talvivan.www.subjects.apiresult.mine.minebottom;

/**
 * One of my cases (ResumeWorks.GetMyResumeWorksList) as the "my showcase" list shows it.
 */
public class GetMyCaseListInfoData {

    private String id;
    private String title;
    /**
     * A single image reference, stored as received.
     */
    private String image;
    private String bgat_name;
    /**
     * The three counters are Strings, so raising one, e.g. a like turning "4" into "5", needs
     * Integer.parseInt and a set back, which throws on null or non-numeric text.
     */
    private String browse_num;
    private String comment_num;
    private String liked_num;
    /**
     * Creation time as unparsed text.
     */
    private String add_time;
    /**
     * Status is kept as raw text, and rejected_reason is a separate field that stays null whenever
     * it was not set, whatever the status.
     */
    private String status;
    private String rejected_reason;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBgat_name() {
        return bgat_name;
    }

    public void setBgat_name(String bgat_name) {
        this.bgat_name = bgat_name;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRejected_reason() {
        return rejected_reason;
    }

    public void setRejected_reason(String rejected_reason) {
        this.rejected_reason = rejected_reason;
    }
}
