/*
 * Holds one free-clip demand record and implements Android Parcelable so it can travel through a
 * Parcel. writeToParcel writes three ints and then fourteen strings, and the Parcel constructor
 * reads them back in the same order. A Parcel is read by position, so the two lists must stay in
 * step field for field: one mismatch shifts every later value. CREATOR is what the platform calls
 * to rebuild single instances and arrays.
 */
package com.talvivan.www.subjects.apiresult.freeclip;

import android.os.Parcel;
import android.os.Parcelable;

public class FreeClipDemand implements Parcelable {
    /**
     * id : 需求id
     * uid : 用户id
     * status : 需求状态
     * name : 用户名称
     * head_pic : 头像地址
     * title : 标题
     * desc : 描述
     * video_time : 视频时长
     * video_size : 画面尺寸
     * video_font : 视频字体
     * font_color : 字体颜色
     * is_outline : 是否需要滚动字幕 0-不需要,1-需要
     * hire_sn : 订单号
     * rejection : 拒绝、驳回原因
     * add_time : 需求发布时间
     * update_time : 需求最近更新时间
     */

    int id;
    int uid;
    /**
     * status defaults to 0 when never set, and no range check is made here. The matching text, if
     * any, is kept separately in status_desc.
     */
    int status;
    String name;
    String head_pic;
    String title;
    String desc;
    String video_time;
    String video_size;
    String video_font;
    String font_color;
    /**
     * is_outline is a String here, while FreeClipFormOptions declares is_outline as an int.
     * Compare the values with that difference in mind.
     */
    String is_outline;
    String hire_sn;
    String rejection;
    String add_time;
    String update_time;
    /**
     * status_desc is not in the field list above but is parcelled last in both directions. A new
     * field should likewise be added at the same position in both the Parcel constructor and
     * writeToParcel.
     */
    String status_desc;

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getVideo_size() {
        return video_size;
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }

    public String getVideo_font() {
        return video_font;
    }

    public void setVideo_font(String video_font) {
        this.video_font = video_font;
    }

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getIs_outline() {
        return is_outline;
    }

    public void setIs_outline(String is_outline) {
        this.is_outline = is_outline;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getHire_sn() {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn) {
        this.hire_sn = hire_sn;
    }

    public String getRejection() {
        return rejection;
    }

    public void setRejection(String rejection) {
        this.rejection = rejection;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    /**
     * Leaves the ints at 0 and the strings null, for building an instance that is then filled
     * through setters.
     */
    public FreeClipDemand() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. readString returns null for a
     * string written as null, so null fields survive the round trip.
     */
    protected FreeClipDemand(Parcel in) {
        id = in.readInt();
        uid = in.readInt();
        status = in.readInt();
        name = in.readString();
        head_pic = in.readString();
        title = in.readString();
        desc = in.readString();
        video_time = in.readString();
        video_size = in.readString();
        video_font = in.readString();
        font_color = in.readString();
        is_outline = in.readString();
        hire_sn = in.readString();
        rejection = in.readString();
        add_time = in.readString();
        update_time = in.readString();
        status_desc = in.readString();
    }

    /**
     * flags is not consulted; every field is written unconditionally, ints first, then strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(uid);
        dest.writeInt(status);
        dest.writeString(name);
        dest.writeString(head_pic);
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(video_time);
        dest.writeString(video_size);
        dest.writeString(video_font);
        dest.writeString(font_color);
        dest.writeString(is_outline);
        dest.writeString(hire_sn);
        dest.writeString(rejection);
        dest.writeString(add_time);
        dest.writeString(update_time);
        dest.writeString(status_desc);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this public static field named CREATOR when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size filled with nulls.
     */
    public static final Creator<FreeClipDemand> CREATOR = new Creator<FreeClipDemand>() {
        @Override
        public FreeClipDemand createFromParcel(Parcel in) {
            return new FreeClipDemand(in);
        }

        @Override
        public FreeClipDemand[] newArray(int size) {
            return new FreeClipDemand[size];
        }
    };
}
