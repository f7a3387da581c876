/*
 * Carries one case record as strings, int flags and lists, plus two lists of nested beans. Because
 * the class is Serializable, every field type, the List implementations supplied and the nested
 * DsListBean and SsdsListBean must all be serializable for writing an instance to succeed. The
 * accessors only assign or return fields, so list setters keep the caller's list and getters hand
 * that same list back for direct edits.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;
import java.util.List;

/**
 * One case with its author, counts and rewards.
 */
public class GetResumeCaseInfoData implements Serializable {

    private String id;
    /**
     * uid and rid are kept as separate strings, and nothing here cross-checks them against each
     * other or against id.
     */
    private String uid;
    private String rid;
    private String typeid;
    private String title;
    private String brief_intro;
    /**
     * Unlike the feed entry's single content string, this is a list of strings, and it is null
     * when never set.
     */
    private List<String> content;
    /**
     * image and video are single strings kept alongside content, and nothing here checks that
     * either one is present.
     */
    private String image;
    private String video;
    /**
     * The three file fields are stored independently, and file_size is not derived from file_byte,
     * so changing one leaves the others as they were.
     */
    private String file_format;
    private String file_size;
    private String file_byte;
    /**
     * Kept as a string, so a status compares as text: "01" does not equal "1".
     */
    private String status;
    private String prefixes;
    private String head_pic;
    private String add_time;
    /**
     * The counts are strings, so updating one means parsing it and formatting it back; for
     * example, "12" plus one is stored as "13".
     */
    private String browse_num;
    private String collect_num;
    private String comment_num;
    private String liked_num;
    /**
     * Three int flags that each read 0 when never set. They are independent of the count strings,
     * so toggling a flag leaves its count unchanged.
     */
    private int is_collect;
    private int is_liked;
    private int is_focus;
    /**
     * Two link strings that are stored exactly as given, with no check or encoding applied.
     */
    private String pc_url;
    private String mini_app_url;
    /**
     * Null when never set rather than an empty list.
     */
    private List<DsListBean> ds_list;
    /**
     * The two list types share no base class, so code that handles both must deal with each one
     * separately.
     */
    private List<SsdsListBean> ssds_list;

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

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief_intro() {
        return brief_intro;
    }

    public void setBrief_intro(String brief_intro) {
        this.brief_intro = brief_intro;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getFile_format() {
        return file_format;
    }

    public void setFile_format(String file_format) {
        this.file_format = file_format;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_byte() {
        return file_byte;
    }

    public void setFile_byte(String file_byte) {
        this.file_byte = file_byte;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public List<DsListBean> getDs_list() {
        return ds_list;
    }

    public void setDs_list(List<DsListBean> ds_list) {
        this.ds_list = ds_list;
    }

    public List<SsdsListBean> getSsds_list() {
        return ssds_list;
    }

    public void setSsds_list(List<SsdsListBean> ssds_list) {
        this.ssds_list = ssds_list;
    }

    /**
     * Being a static nested class, it holds no reference to an outer instance, so it can be built
     * and serialized on its own. Price stays a string, so "9.90" keeps its trailing zero.
     */
    public static class DsListBean implements Serializable {
        private String uid;
        private String prefixes;
        private String head_pic;
        private String price;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Repeats DsListBean's four fields and adds time. As a distinct class, it cannot be assigned
     * from or cast to a DsListBean.
     */
    public static class SsdsListBean implements Serializable {
        private String uid;
        private String prefixes;
        private String head_pic;
        private String price;
        private String time;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
