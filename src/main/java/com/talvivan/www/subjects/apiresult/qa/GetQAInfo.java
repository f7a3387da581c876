/*
 * Holds one question as a plain bean of private fields, each read and replaced only through its
 * own getter and setter, with no checks, defaults or conversion. Text, counters and ids are all
 * Strings, is_focus is the only primitive, and the two trailing lists reuse the nested bean types
 * of GetResumeCaseInfoData, so any change to those types changes this bean as well. GetQAInfoData
 * carries one instance as its info.
 */
package com.talvivan.www.subjects.apiresult.qa;

import com.talvivan.www.subjects.apiresult.main.GetResumeCaseInfoData;

import java.util.List;

/**
 * A question.
 */
public class GetQAInfo {

    private String uid;
    private String name;
    private String head_pic;
    private String title;
    private String title_desc;
    private String type;
    /**
     * Null until set; the getter hands back this same list object, so adding to or clearing what
     * it returns changes the bean's own list.
     */
    private List<String> file_url;
    private String status;
    private String platform;
    private String platform_name;
    private String place;
    private String place_name;
    /**
     * collect_num, like_num, reply_count and browse_num are Strings, so arithmetic needs parsing
     * first, and Integer.parseInt throws on null or non-digit text; raising a like count of "12"
     * means parsing to 12, adding 1 and storing "13".
     */
    private String collect_num;
    private String like_num;
    private String reply_count;
    private String browse_num;
    /**
     * A primitive int, so a bean whose value is never set reads 0 rather than null, and callers
     * cannot tell "unset" from 0.
     */
    private int is_focus;
    private String pc_url;
    private String mini_app_url;
    /**
     * The element type is the nested DsListBean of GetResumeCaseInfoData, the same one
     * RealstufDetailData uses, so both beans hold elements of one shape; null until set.
     */
    private List<GetResumeCaseInfoData.DsListBean> ds_list;
    /**
     * Likewise reuses the nested SsdsListBean of GetResumeCaseInfoData and stays null until
     * setSsds_list is called.
     */
    private List<GetResumeCaseInfoData.SsdsListBean> ssds_list;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_desc() {
        return title_desc;
    }

    public void setTitle_desc(String title_desc) {
        this.title_desc = title_desc;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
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

    public String getReply_count() {
        return reply_count;
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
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
