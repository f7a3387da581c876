/*
 * Holds one potential customer row as plain getters and setters; only id is numeric, and the other
 * eight values are Strings.
 */
package com.talvivan.www.subjects.apiresult.oa.anticollision;

/**
 * One potential customer in a search or history list: nick is the staff member who registered
 * it, date when, status its cooperation status as text, img its card photo.
 */
public class GetHomeSearchInfoData {

    /**
     * id is an int, unlike the String ids in the other records, and reads 0 if never set. Passing
     * it on as text needs String.valueOf(id); for example, 42 becomes "42".
     */
    private int id;
    private String wechat;
    /**
     * The number is named phone here but mobile in GetAddCustomerData, so copying a row into that
     * class must map this field by hand.
     */
    private String phone;
    private String city;
    private String status;
    private String remark;
    private String nick;
    /**
     * date is stored as received text; sorting by it as text is only chronological if every value
     * uses the same fixed-width format.
     */
    private String date;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
