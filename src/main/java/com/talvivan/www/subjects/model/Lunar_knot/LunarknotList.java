/*
 * Holds one settlement-list entry: an employer's name, mobile, picture and user_id, plus an is_add
 * flag, all set and read through plain accessors.
 */
package com.talvivan.www.subjects.model.Lunar_knot;

/**
 * One employer of the monthly settlement list.
 */
public class LunarknotList {

    /**
     * is_add is an int rather than a boolean, so any value is stored as given, and an unset one
     * reads 0.
     */
    private int is_add;
    private String name;
    private String mobile;
    private String head_pic;
    private String user_id;

    public int getIs_add() {
        return is_add;
    }

    public void setIs_add(int is_add) {
        this.is_add = is_add;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
