/*
 * Holds one article of a list as private fields with plain accessors, plus three derived checks on
 * the media fields: isVideo reads news_videos, imageCount reads news_images and hasCover reads
 * image. Each check treats null as empty, so a bean with nothing set reports no video, zero images
 * and no cover without throwing. RealStuffBean extends this class, so post lists share the same
 * fields and checks.
 */
package com.talvivan.www.subjects.apiresult.rinfo;

import java.io.Serializable;
import java.util.List;

/**
 * One news article of the news lists.
 */
public class GetRInfoHomeInfoData implements Serializable {

    private String id;
    private String status;
    private String collect_num;
    private String like_num;
    private String head_pic;
    private String title;
    private String name;
    private String browse_num;
    private String image;
    /**
     * addtime and add_time are two separate fields, each with its own accessors; setting one
     * leaves the other unchanged, and nothing here copies between them.
     */
    private String addtime;
    private String comment_num;
    private int is_collect;
    private List<String> news_images;
    /**
     * Stored independently of status; nothing here requires it to be set or empty for any status
     * value.
     */
    private String rejected_reason;
    private String add_time;
    private List<String> news_videos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public List<String> getNews_images() {
        return news_images;
    }

    public void setNews_images(List<String> news_images) {
        this.news_images = news_images;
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

    public List<String> getNews_videos() {
        return news_videos;
    }

    public void setNews_videos(List<String> news_videos) {
        this.news_videos = news_videos;
    }

    /**
     * An article with a video gets the video layout.
     */
    public boolean isVideo() {
        // The null test runs first and short-circuits, so an unset list gives false rather than a
        // NullPointerException: null gives false, an empty list false, and a one-entry list true.
        return news_videos != null && !news_videos.isEmpty();
    }

    public int imageCount() {
        // Counts entries as they are: null gives 0, and a list of three URLs gives 3 even if two
        // repeat or some are empty strings.
        return news_images == null ? 0 : news_images.size();
    }

    public boolean hasCover() {
        // A null or empty image gives false; a blank string such as " " still counts as a cover,
        // since only isEmpty is checked.
        return image != null && !image.isEmpty();
    }
}
