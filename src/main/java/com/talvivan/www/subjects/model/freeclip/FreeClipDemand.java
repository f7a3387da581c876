/*
 * Describes one free clip request: its ids and status, requester, requested title, description and
 * subtitle settings, order and rejection text, timestamps, and an exchange choice with its
 * details. It is Parcelable, so it can be placed in an Intent or Bundle. writeToParcel flattens
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Most fields are package-private, so classes in this package can reach
 * them directly as well as through the accessors.
 */
package com.talvivan.www.subjects.model.freeclip;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigbean;

import java.util.List;

public class FreeClipDemand implements Parcelable {

    /**
     * id, uid and status are primitives, so they read as 0 when never set rather than null.
     */
    int id;
    int uid;// 用户id
    int status;// 状态
    String name;// 用户名称
    String head_pic;// 头像
    String title;// 视频标题
    String desc;// 需求描述
    String video_time;// 视频时间
    String video_size;// 尺寸大小
    String video_font;// 字幕选择
    String font_color;// 字幕颜色
    String is_outline;// 描边选择
    String hire_sn;// 单号
    String rejection;// 拒绝返回
    String add_time;
    String update_time;
    String status_desc;// 需求返回
    /**
     * Unlike the package-private fields above, these two are private and reachable only through
     * their accessors.
     */
    private String exchange_type;//兑换方式
    private List<FreeRevisionIntegralConfigbean> integral_detail;//兑换详情

    /**
     * Leaves every reference field null and every int at 0. It has to be declared explicitly
     * because declaring the Parcel constructor removes the implicit default one.
     */
    public FreeClipDemand() {
    }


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


    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public List<FreeRevisionIntegralConfigbean> getIntegral_detail() {
        return integral_detail;
    }

    public void setIntegral_detail(List<FreeRevisionIntegralConfigbean> integral_detail) {
        this.integral_detail = integral_detail;
    }

    /**
     * Reads must follow writeToParcel's order and types exactly: the three ints first, then the
     * fourteen strings. Any mismatch shifts every following value into the wrong field.
     */
    protected FreeClipDemand(Parcel in) {
        // A null written by writeString comes back as null from readString, so null text fields
        // survive the round trip unchanged.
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
     * Android locates this object by the exact name CREATOR, so it must stay public static final.
     * createFromParcel simply delegates to the Parcel constructor.
     */
    public static final Creator<FreeClipDemand> CREATOR = new Creator<FreeClipDemand>() {
        @Override
        public FreeClipDemand createFromParcel(Parcel in) {
            return new FreeClipDemand(in);
        }

        @Override
        public FreeClipDemand[] newArray(int size) {
            // Returns an array whose slots are all null, used when a Parcel carries an array of
            // these objects.
            return new FreeClipDemand[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 tells Android that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(uid);
        parcel.writeInt(status);
        parcel.writeString(name);
        parcel.writeString(head_pic);
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeString(video_time);
        parcel.writeString(video_size);
        parcel.writeString(video_font);
        parcel.writeString(font_color);
        parcel.writeString(is_outline);
        parcel.writeString(hire_sn);
        parcel.writeString(rejection);
        parcel.writeString(add_time);
        parcel.writeString(update_time);
        parcel.writeString(status_desc);
    }
}
