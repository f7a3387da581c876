/*
 * Holds one potential customer's details as seven Strings with plain getters and setters.
 */
package com.talvivan.www.subjects.apiresult.oa.anticollision;

/**
 * One potential customer as Mobile_Home_Increase.Show answers it; status is the cooperation
 * status as text (洽谈中, 已合作, ...), img the card photo.
 */
public class GetAddCustomerData {

    private String wechat;
    /**
     * This class names the number mobile, while GetHomeSearchInfoData and
     * GetDiscernInfoData.InfoBean call it phone. Copying between them must map that field by hand.
     */
    private String mobile;
    private String city;
    private String source;
    /**
     * status holds text, not the int id that GetCooperationData carries. To match it against a
     * status list, compare it with GetCooperationData.getStatus(), not getId().
     */
    private String status;
    private String remark;
    /**
     * img is kept as received text; no loading or checking happens here.
     */
    private String img;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
