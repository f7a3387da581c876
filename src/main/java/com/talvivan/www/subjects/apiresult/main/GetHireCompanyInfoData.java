/*
 * Holds one company as nine strings and an int flag, each with a plain getter and setter; because
 * it is Serializable with only String and int fields, an instance can be written whole.
 */
package com.talvivan.www.subjects.apiresult.main;

import java.io.Serializable;

/**
 * A company (Demand.GetCompanyInfo); is_focus is 1 when the caller follows it.
 */
public class GetHireCompanyInfoData implements Serializable {

    private String user_id;
    private String nickname;
    private String head_pic;
    private String trade_name;
    /**
     * remark is free text returned exactly as set, and it is null when never set.
     */
    private String remark;
    /**
     * phone, weixin and qq are three independent contact strings; any of them may be null while
     * the others are set.
     */
    private String phone;
    private String weixin;
    private String qq;
    private String key;
    /**
     * is_focus is an int, so it defaults to 0 and changes only when the setter is called with a
     * new value; nothing here keeps it in step with any other object.
     */
    private int is_focus;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getTrade_name() {
        return trade_name;
    }

    public void setTrade_name(String trade_name) {
        this.trade_name = trade_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getIs_focus() {
        return is_focus;
    }

    public void setIs_focus(int is_focus) {
        this.is_focus = is_focus;
    }
}
