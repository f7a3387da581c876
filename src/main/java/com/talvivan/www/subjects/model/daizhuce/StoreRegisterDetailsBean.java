/*
 * Holds one store registration's full record as plain fields: the order number, platform and
 * money, the link_ contact, the registrant's name and phone, an int status, the update time and
 * three picture references. Each accessor reads or replaces one field with no checks. The class
 * holds no reference to the list entry for the same registration.
 */
package com.talvivan.www.subjects.model.daizhuce;

import java.io.Serializable;

/**
 * One store registration in detail, with its contact, its registrant and their pictures.
 */
public class StoreRegisterDetailsBean implements Serializable {

    private String id;
    private String hire_sn;
    private String platform_name;
    private String money;
    /**
     * link_name and link_phone are kept apart from name and phone, so setting one pair never
     * overwrites the other.
     */
    private String link_name;
    private String link_phone;
    private String name;
    private String phone;
    /**
     * status is an int defaulting to 0, the same value the list bean uses for under review, so a
     * detail whose status was never set reads as under review.
     */
    private int status;
    private String update_time;
    /**
     * The three picture fields are independent Strings, each null until set; nothing here requires
     * both card sides to be present together.
     */
    private String id_card_front_pic;
    private String id_card_back_pic;
    private String business_pic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHire_sn() {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn) {
        this.hire_sn = hire_sn;
    }

    public String getPlatform_name() {
        return platform_name;
    }

    public void setPlatform_name(String platform_name) {
        this.platform_name = platform_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLink_name() {
        return link_name;
    }

    public void setLink_name(String link_name) {
        this.link_name = link_name;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getId_card_front_pic() {
        return id_card_front_pic;
    }

    public void setId_card_front_pic(String id_card_front_pic) {
        this.id_card_front_pic = id_card_front_pic;
    }

    public String getId_card_back_pic() {
        return id_card_back_pic;
    }

    public void setId_card_back_pic(String id_card_back_pic) {
        this.id_card_back_pic = id_card_back_pic;
    }

    public String getBusiness_pic() {
        return business_pic;
    }

    public void setBusiness_pic(String business_pic) {
        this.business_pic = business_pic;
    }
}
