/*
 * Holds the option data for a free photo exchange form. It carries the photo type labels, an
 * exchange rate with its description, email and WeChat strings with a QR code string, a list of
 * exchange types and a return address object. It is a plain mutable holder with no logic. Every
 * field stays null, or 0 for ex_rate, until a setter or a deserializer fills it.
 */
package com.talvivan.www.subjects.model.freephoto;

import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;

import java.util.List;

public class FreePhotoFormBean {

    /**
     * photoType : [ "一般证件照", "国考证件照", "考研证件照", "初会证件照", "中会证件照", "四六级证件照", "简历照片",
     * "留学证件照" ]
     * ex_rate : 100
     * ex_desc : 100个学币可以兑换1张底片的使用权
     * ex_type : ["邮箱", "送回地址", "微信"]
     * desc : 每种兑换方式均只能兑换1张底片
     * back_desc : 仅限收到底片3日内填写
     */

    private int ex_rate;
    private String ex_desc;
    private String email;
    private String wechat;
    private String desc;
    private String back_desc;
    /**
     * This field is read and written through getPhoto_type and setPhoto_type rather than through
     * accessors named after it.
     */
    private List<String> photoType;
    private String wechat_qrcode;
    /**
     * The setter stores the list reference as given and the getter returns it unchanged, so later
     * changes made through that list show in this bean.
     */
    private List<FreeRevisionIntegralConfigInfo> ex_type;
    private FreePhotoFormBackBean back_address;

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<String> getPhoto_type() {
        return photoType;
    }

    public void setPhoto_type(List<String> photoType) {
        this.photoType = photoType;
    }

    public int getEx_rate() {
        return ex_rate;
    }

    public void setEx_rate(int ex_rate) {
        this.ex_rate = ex_rate;
    }

    public String getEx_desc() {
        return ex_desc;
    }

    public void setEx_desc(String ex_desc) {
        this.ex_desc = ex_desc;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBack_desc() {
        return back_desc;
    }

    public void setBack_desc(String back_desc) {
        this.back_desc = back_desc;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;

    }

    public List<FreeRevisionIntegralConfigInfo> getEx_type() {
        return ex_type;
    }

    public void setEx_type(List<FreeRevisionIntegralConfigInfo> ex_type) {
        this.ex_type = ex_type;
    }

    public FreePhotoFormBackBean getBack_address() {
        return back_address;
    }

    public void setBack_address(FreePhotoFormBackBean back_address) {
        this.back_address = back_address;
    }



}
