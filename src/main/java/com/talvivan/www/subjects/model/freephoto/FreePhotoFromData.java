package com.talvivan.www.subjects.model.freephoto;

import com.talvivan.www.subjects.model.FreeRevisionIntegralConfigbean;
import java.io.Serializable;
import java.util.List;

/**
 * One free-photography request in detail.
 */
public class FreePhotoFromData implements Serializable {

    private String id;
    private String hire_sn;
    private String title;
    private String desc;
    private String status;
    private String status_desc;
    private String exchange_type;
    private List<FreeRevisionIntegralConfigbean> integral_detail;
    private List<String> imgs;
    private int is_send;
    private String nick_name;
    private String mobile;
    private String address;
    private String add_time;
    private String update_time;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public List<FreeRevisionIntegralConfigbean> getIntegral_detail() {
        return integral_detail;
    }

    public void setIntegral_detail(List<FreeRevisionIntegralConfigbean> integral_detail) {
        this.integral_detail = integral_detail;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public int getIs_send() {
        return is_send;
    }

    public void setIs_send(int is_send) {
        this.is_send = is_send;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
