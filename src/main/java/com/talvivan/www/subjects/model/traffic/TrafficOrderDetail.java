/*
 * Carries one traffic order in full: the list row's fields plus the mode (pattern and
 * pattern_name), a description and several price and count fields, all strings. It implements
 * Parcelable by hand: writeToParcel writes the seventeen fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR is the entry point Android uses to
 * rebuild an instance or an array. OrderDetailResp wraps one instance as a reply's info next to
 * CommonSimpleData's fields.
 */
package com.talvivan.www.subjects.model.traffic;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;

/**
 * One traffic order in detail (Taoke.detail); the pay screen receives it as a Parcelable.
 */
public class TrafficOrderDetail implements Parcelable {

    /**
     * Every field is a String, so readString and writeString cover each one and null values
     * survive the round trip; a field of another type would need its own read and write calls in
     * both places.
     */
    private String id;
    private String pno;
    private String type;
    private String pattern;
    private String pattern_name;
    private String title;
    private String price;
    private String image_url;
    private String desc;
    private String status;
    private String out_price;
    private String coupon;
    private String plan;
    private String service_price;
    private String last_price;
    private String nums;
    private String basic_price;

    /**
     * Needed alongside the Parcel constructor so the bean can also be built empty and filled
     * through its setters.
     */
    public TrafficOrderDetail() {
    }

    /**
     * Reads must mirror writeToParcel one for one: a Parcel carries no field names, so swapping
     * two lines, or adding a field in only one method, shifts every later value into the wrong
     * field, for example nums would receive basic_price's text.
     */
    protected TrafficOrderDetail(Parcel in) {
        id = in.readString();
        pno = in.readString();
        type = in.readString();
        pattern = in.readString();
        pattern_name = in.readString();
        title = in.readString();
        price = in.readString();
        image_url = in.readString();
        desc = in.readString();
        status = in.readString();
        out_price = in.readString();
        coupon = in.readString();
        plan = in.readString();
        service_price = in.readString();
        last_price = in.readString();
        nums = in.readString();
        basic_price = in.readString();
    }

    /**
     * This order is the format the Parcel constructor reads back; a new field must be appended at
     * the end of both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pno);
        dest.writeString(type);
        dest.writeString(pattern);
        dest.writeString(pattern_name);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(image_url);
        dest.writeString(desc);
        dest.writeString(status);
        dest.writeString(out_price);
        dest.writeString(coupon);
        dest.writeString(plan);
        dest.writeString(service_price);
        dest.writeString(last_price);
        dest.writeString(nums);
        dest.writeString(basic_price);
    }

    /**
     * Zero because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must be public, static and named CREATOR for Android to find it when it rebuilds the order
     * from a Parcel.
     */
    public static final Creator<TrafficOrderDetail> CREATOR = new Creator<TrafficOrderDetail>() {
        @Override
        public TrafficOrderDetail createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new TrafficOrderDetail(in);
        }

        @Override
        public TrafficOrderDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new TrafficOrderDetail[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPno() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern_name() {
        return pattern_name;
    }

    public void setPattern_name(String pattern_name) {
        this.pattern_name = pattern_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOut_price() {
        return out_price;
    }

    public void setOut_price(String out_price) {
        this.out_price = out_price;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getService_price() {
        return service_price;
    }

    public void setService_price(String service_price) {
        this.service_price = service_price;
    }

    public String getLast_price() {
        return last_price;
    }

    public void setLast_price(String last_price) {
        this.last_price = last_price;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getBasic_price() {
        return basic_price;
    }

    public void setBasic_price(String basic_price) {
        this.basic_price = basic_price;
    }

    /**
     * Reply of Taoke.detail.
     */
    public static class OrderDetailResp extends CommonSimpleData {

        /**
         * Null until set; check it and the reply's code before reading the order.
         */
        private TrafficOrderDetail info;

        public TrafficOrderDetail getInfo() {
            return info;
        }

        public void setInfo(TrafficOrderDetail info) {
            this.info = info;
        }
    }
}
