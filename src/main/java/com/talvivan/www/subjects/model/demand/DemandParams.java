package com.talvivan.www.subjects.model.demand;

import java.io.Serializable;
import java.util.List;

/**
 * The demand form's parameters: the service WeChat account and its QR code, and the task options.
 */
public class DemandParams implements Serializable {

    private String wechat_qrcode;
    private String wechat;
    private List<String> task;

    public String getWechat_qrcode() {
        return wechat_qrcode;
    }

    public void setWechat_qrcode(String wechat_qrcode) {
        this.wechat_qrcode = wechat_qrcode;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public List<String> getTask() {
        return task;
    }

    public void setTask(List<String> task) {
        this.task = task;
    }
}
