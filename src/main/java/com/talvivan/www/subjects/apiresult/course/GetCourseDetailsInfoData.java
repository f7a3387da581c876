/*
 * Holds one lesson detail: text fields, counts kept as strings, two int flags, link strings, a
 * list of URLs and two lists whose element types are nested in GetResumeCaseInfoData. Accessors
 * store and return values unchanged, and lists are returned by reference, so a change to a
 * returned list changes this object.
 */
package com.talvivan.www.subjects.apiresult.course;

import com.talvivan.www.subjects.apiresult.main.GetResumeCaseInfoData;

import java.util.List;

/**
 * A required-course lesson.
 */
public class GetCourseDetailsInfoData {

    private String uid;
    private String title;
    private String content;
    /**
     * The three counts are strings, so callers parse them before arithmetic or comparison; a
     * non-numeric value fails only at that point.
     */
    private String collect_num;
    private String liked_num;
    private String comment_num;
    /**
     * is_collect and is_focus are primitive ints, so each reads 0 until set.
     */
    private int is_collect;
    private int is_focus;
    /**
     * pc_url and mini_app_url are separate strings; nothing here picks one or checks either as a
     * link.
     */
    private String pc_url;
    private String mini_app_url;
    private List<String> url;
    /**
     * Element types are GetResumeCaseInfoData.DsListBean and GetResumeCaseInfoData.SsdsListBean,
     * so changing those nested classes changes what these two lists hold.
     */
    private List<GetResumeCaseInfoData.DsListBean> ds_list;
    private List<GetResumeCaseInfoData.SsdsListBean> ssds_list;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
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

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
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

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public List<GetResumeCaseInfoData.DsListBean> getDs_list() {
        return ds_list;
    }

    public void setDs_list(List<GetResumeCaseInfoData.DsListBean> ds_list) {
        this.ds_list = ds_list;
    }

    public List<GetResumeCaseInfoData.SsdsListBean> getSsds_list() {
        return ssds_list;
    }

    public void setSsds_list(List<GetResumeCaseInfoData.SsdsListBean> ssds_list) {
        this.ssds_list = ssds_list;
    }

}
