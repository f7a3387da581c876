/*
 * Holds the option data for a free revision exchange form, in the same shape as the photo form
 * bean. It carries type labels, an exchange rate with its text, email, WeChat and QR code strings,
 * the exchange types and a return address. Here the type-label field is named photo_type, which
 * matches its accessors. Every member is a plain getter or setter with no checks, so nulls and any
 * list passed in are stored unchanged.
 */
package com.talvivan.www.subjects.model.freerevision;

import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFormBackBean;

import java.util.List;

public class FreeRevisionFormBean {

    /**
     * photo_type : [ "无水印", "带水印" ]
     * ex_rate : 100
     * ex_desc : 100个学币可以兑换1张文章的使用权
     * ex_type : [{ "($item)": "邮箱" }, { "($item)": "微信" }, { "($item)":
     * "送回地址" }]
     * desc : 每种兑换方式均只能兑换1个改后文件
     * back_desc : 仅限上传改后文件3日内填写
     */

    private int ex_rate;
    private String ex_desc;
    private String email;
    private String wechat;
    private String desc;
    private String back_desc;
    /**
     * Null until set; the getter hands back this same list, not a copy.
     */
    private List<String> photo_type;
    private String wechat_qrcode;
    /**
     * The sample in the comment above gives each entry as an object, not a plain string, so
     * entries are FreeRevisionIntegralConfigInfo objects.
     */
    private List<FreeRevisionIntegralConfigInfo> ex_type;
    /**
     * Reuses the return address type from the photo form package, so any change to that class
     * affects both forms.
     */
    private FreePhotoFormBackBean back_address;

    public List<String> getPhoto_type() {
        return photo_type;
    }

    public void setPhoto_type(List<String> photo_type) {
        this.photo_type = photo_type;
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

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;

    }

    public String getBack_desc() {
        return back_desc;
    }

    public void setBack_desc(String back_desc) {
        this.back_desc = back_desc;
    }

    public FreePhotoFormBackBean getBack_address() {
        return back_address;
    }

    public void setBack_address(FreePhotoFormBackBean back_address) {
        this.back_address = back_address;
    }

    public List<FreeRevisionIntegralConfigInfo> getEx_type() {
        return ex_type;
    }

    public void setEx_type(List<FreeRevisionIntegralConfigInfo> ex_type) {
        this.ex_type = ex_type;
    }

}
