package com.talvivan.www.subjects.apiresult.mine.minecentral;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One collected item (Center.GetMyCollectList): the record that was collected, with its type
 * and its author.
 */
public class GetMyCollectInfoData implements MultiItemEntity {

    private String id;
    private String type;
    private String status;
    private String title;
    private String title_desc;
    private String image;
    private String picture;
    private String name;
    private String nickname;
    private String head_pic;
    private String bgat_name;
    private String platform_name;
    private String browse_num;
    private String comment_num;
    private String like_num;
    private String liked_num;
    private String collect_num;
    private String score;
    private String add_time;
    private String addtime;
    private String time;
    private String birthday;
    private String budget;
    private String companytype_name;
    private String address_from;
    private String working_years;
    private String working_years_name;
    private String edu_name;
    private String linkname;
    private String linkpost_name;
    private int is_collect;
    private int is_focus;
    private List<String> news_images;
    private List<String> news_videos;
    private int mulitm;
    private boolean realstuff;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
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

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getCompanytype_name() {
        return companytype_name;
    }

    public void setCompanytype_name(String companytype_name) {
        this.companytype_name = companytype_name;
    }

    public String getAddress_from() {
        return address_from;
    }

    public void setAddress_from(String address_from) {
        this.address_from = address_from;
    }

    public String getWorking_years() {
        return working_years;
    }

    public void setWorking_years(String working_years) {
        this.working_years = working_years;
    }

    public String getWorking_years_name() {
        return working_years_name;
    }

    public void setWorking_years_name(String working_years_name) {
        this.working_years_name = working_years_name;
    }

    public String getEdu_name() {
        return edu_name;
    }

    public void setEdu_name(String edu_name) {
        this.edu_name = edu_name;
    }

    public String getLinkname() {
        return linkname;
    }

    public void setLinkname(String linkname) {
        this.linkname = linkname;
    }

    public String getLinkpost_name() {
        return linkpost_name;
    }

    public void setLinkpost_name(String linkpost_name) {
        this.linkpost_name = linkpost_name;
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

    public List<String> getNews_images() {
        return news_images;
    }

    public void setNews_images(List<String> news_images) {
        this.news_images = news_images;
    }

    public List<String> getNews_videos() {
        return news_videos;
    }

    public void setNews_videos(List<String> news_videos) {
        this.news_videos = news_videos;
    }

    public int getMulitm() {
        return mulitm;
    }

    public void setMulitm(int mulitm) {
        this.mulitm = mulitm;
    }

    public boolean isRealstuff() {
        return realstuff;
    }

    public void setRealstuff(boolean realstuff) {
        this.realstuff = realstuff;
    }

    /**
     * The row layout: the screen sets mulitm from the record's type (and, for news and realstuff,
     * from its pictures and video).
     */
    @Override
    public int getItemType() {
        return mulitm;
    }

    public boolean isVideo() {
        return news_videos != null && !news_videos.isEmpty();
    }

    public int imageCount() {
        return news_images == null ? 0 : news_images.size();
    }

    public boolean hasCover() {
        return image != null && !image.isEmpty();
    }
}
