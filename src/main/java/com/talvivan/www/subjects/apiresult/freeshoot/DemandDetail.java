/*
 * Holds one free-shoot demand record and implements Parcelable. writeToParcel and the Parcel
 * constructor handle the same seventeen fields in the same order. They mix int writes, string
 * writes and one string list, so the read side must mirror the write side call for call. The only
 * declared constructor takes a Parcel, so instances are built through CREATOR.
 */
package com.talvivan.www.subjects.apiresult.freeshoot;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DemandDetail implements Parcelable {
    /**
     * id : 需求id
     * user_id : 用户id
     * status : 需求状态
     * hire_sn : 订单号
     * rejection : 拒绝、驳回原因
     * add_time : 需求发布时间
     * operation_time : 最新操作时间
     * shooting_theme : 拍摄主题
     * shooting_content : 拍摄内容
     * mobile : 联系电话
     * nick_name : 联系人姓名
     * address : 地址
     * detailed_address : 详细地址
     * postcode : 邮政编码
     * is_send : 是否能够寄送 0-不能, 1-能
     */

    int id;
    String shooting_theme;
    String shooting_content;
    int user_id;
    /**
     * status defaults to 0 when unset; no range or meaning is enforced here.
     */
    int status;
    String hire_sn;
    String rejection;
    String add_time;
    String operation_time;
    String mobile;
    String nick_name;
    String address;
    String detailed_address;
    String postcode;
    /**
     * The field list above gives is_send as 0 or 1, but the setter and the Parcel constructor
     * accept any int.
     */
    int is_send;
    /**
     * imgs goes through writeStringList and createStringArrayList. A null list is written as null
     * and read back as null, while a non-null list comes back as a new ArrayList with the same
     * strings.
     */
    List<String> imgs;
    /**
     * friendly_tips is not in the field list above. It is parcelled last, after imgs, in both
     * directions.
     */
    String friendly_tips;

    public String getFriendly_tips() {
        return friendly_tips;
    }

    public void setFriendly_tips(String friendly_tips) {
        this.friendly_tips = friendly_tips;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShooting_theme() {
        return shooting_theme;
    }

    public void setShooting_theme(String shooting_theme) {
        this.shooting_theme = shooting_theme;
    }

    public String getShooting_content() {
        return shooting_content;
    }

    public void setShooting_content(String shooting_content) {
        this.shooting_content = shooting_content;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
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

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailed_address() {
        return detailed_address;
    }

    public void setDetailed_address(String detailed_address) {
        this.detailed_address = detailed_address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that change it change this object.
     */
    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * Order must match writeToParcel exactly. Swapping user_id and status still compiles but swaps
     * their values. Swapping an int read with a string read throws off every read after it.
     */
    protected DemandDetail(Parcel in) {
        id = in.readInt();
        shooting_theme = in.readString();
        shooting_content = in.readString();
        user_id = in.readInt();
        status = in.readInt();
        hire_sn = in.readString();
        rejection = in.readString();
        add_time = in.readString();
        operation_time = in.readString();
        mobile = in.readString();
        nick_name = in.readString();
        address = in.readString();
        detailed_address = in.readString();
        postcode = in.readString();
        is_send = in.readInt();
        imgs = in.createStringArrayList();
        friendly_tips = in.readString();
    }

    /**
     * flags is not consulted; each of the seventeen fields is written unconditionally.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(shooting_theme);
        dest.writeString(shooting_content);
        dest.writeInt(user_id);
        dest.writeInt(status);
        dest.writeString(hire_sn);
        dest.writeString(rejection);
        dest.writeString(add_time);
        dest.writeString(operation_time);
        dest.writeString(mobile);
        dest.writeString(nick_name);
        dest.writeString(address);
        dest.writeString(detailed_address);
        dest.writeString(postcode);
        dest.writeInt(is_send);
        dest.writeStringList(imgs);
        dest.writeString(friendly_tips);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR must be a public static field with this name for the platform to find it.
     * createFromParcel delegates to the protected Parcel constructor, and newArray returns an
     * array of nulls of the given size.
     */
    public static final Creator<DemandDetail> CREATOR = new Creator<DemandDetail>() {
        @Override
        public DemandDetail createFromParcel(Parcel in) {
            return new DemandDetail(in);
        }

        @Override
        public DemandDetail[] newArray(int size) {
            return new DemandDetail[size];
        }
    };
}
