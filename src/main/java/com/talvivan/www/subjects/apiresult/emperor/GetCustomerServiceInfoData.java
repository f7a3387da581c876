package com.talvivan.www.subjects.apiresult.emperor;

/**
 * One customer service contact as the backend sends it.
 */
public class GetCustomerServiceInfoData {

    private String wechat;

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
}
