/*
 * Plain data holder for one hire record: hire identifiers, type and price, sw_id, a nickname and
 * head_pic, trusteeship wages and two status values, plus a nested list of CourtierBean entries.
 * Every scalar is kept as a String exactly as received, so callers must parse price or wages
 * themselves before doing arithmetic.
 */
package com.talvivan.www.subjects.apiresult.authmanage;

import java.util.List;

public class AddedCourtierInfo {

    private String hire_id;
    private String hire_sn;
    private String hire_type;
    /**
     * Price is a String; any arithmetic needs parsing first, and an unset value stays null.
     */
    private String hire_price;
    private String sw_id;
    private String nickname;
    private String head_pic;
    private String trusteeship_wages;
    /**
     * status and sw_status are separate raw codes with no meaning enforced here, so comparisons
     * are done on their string values.
     */
    private String status;
    private String sw_status;
    /**
     * Left null until set, so callers iterating it should check for null rather than assume an
     * empty list.
     */
    private List<CourtierBean> list;

    public List<CourtierBean>getList() {
        return list;
    }

    public void setList(List<CourtierBean> list) {
        this.list = list;
    }

    public String getHire_id() {
        return hire_id;
    }

    public void setHire_id(String hire_id) {
        this.hire_id = hire_id;
    }

    public String getHire_sn() {
        return hire_sn;
    }

    public void setHire_sn(String hire_sn) {
        this.hire_sn = hire_sn;
    }

    public String getHire_type() {
        return hire_type;
    }

    public void setHire_type(String hire_type) {
        this.hire_type = hire_type;
    }

    public String getHire_price() {
        return hire_price;
    }

    public void setHire_price(String hire_price) {
        this.hire_price = hire_price;
    }

    public String getSw_id() {
        return sw_id;
    }

    public void setSw_id(String sw_id) {
        this.sw_id = sw_id;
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

    public String getTrusteeship_wages() {
        return trusteeship_wages;
    }

    public void setTrusteeship_wages(String trusteeship_wages) {
        this.trusteeship_wages = trusteeship_wages;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSw_status() {
        return sw_status;
    }

    public void setSw_status(String sw_status) {
        this.sw_status = sw_status;
    }


}
