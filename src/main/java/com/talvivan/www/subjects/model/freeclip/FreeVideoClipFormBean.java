/*
 * Holds form settings: contact details, description and return text, a return address object, an
 * exchange description, rate and type list, and a list of video types. It only stores and returns
 * these values; nothing here validates them or computes anything from the rate.
 */
package com.talvivan.www.subjects.model.freeclip;

import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigInfo;
import com.talvivan.www.subjects.model.freephoto.FreePhotoFormBackBean;

import java.util.List;

/**
 *  免费修片单数据相关
 *
 */
public class FreeVideoClipFormBean {
    private  String email;   //  qq
    private  String wechat; //微信号
    private  String wechat_qrcode;//微信二维码
    private  String desc;   //说明
    /**
     * Reuses the photo form's FreePhotoFormBackBean type, so any change to that class also changes
     * what this form carries.
     */
    private  FreePhotoFormBackBean back_address; //返回地址
    private  String back_desc;//返回说明
    private  String ex_desc;
    private List<String> video_type;

    public List<String> getVideo_type() {
        return video_type;
    }

    public void setVideo_type(List<String> video_type) {
        this.video_type = video_type;
    }

    public int getEx_rate() {
        return ex_rate;
    }

    public void setEx_rate(int ex_rate) {
        this.ex_rate = ex_rate;
    }

    /**
     * Declared among the methods, but it is an ordinary instance field. As an int it reads 0 until
     * setEx_rate is called, so an unset rate cannot be told apart from a rate of 0.
     */
    private  int ex_rate;//积分比率

    public String getEx_desc() {
        return ex_desc;
    }

    public void setEx_desc(String ex_desc) {
        this.ex_desc = ex_desc;
    }




    /**
     * Holds FreeRevisionIntegralConfigInfo elements, a different type from the
     * FreeRevisionIntegralConfigbean list that FreeClipDemand keeps in integral_detail.
     */
    private  List<FreeRevisionIntegralConfigInfo> ex_type;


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
