/*
 * Holds the seven values the server prepared for a WeChat payment, all as strings, passed through
 * with no checks and no signing of its own.
 */
package com.talvivan.www.subjects.model.pay;

import java.io.Serializable;

/**
 * The WeChat pay order the server prepared (the fields of a PayReq).
 */
public class WechatPayInfoData implements Serializable {

    /**
     * The timestamp stays text; nothing here parses or checks it.
     */
    private String timestamp;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package alone is a Java keyword and could not name a field, so this value lives under
     * pay_package.
     */
    private String pay_package;
    private String noncestr;
    /**
     * The class never recomputes sign, so editing another field leaves sign as it was.
     */
    private String sign;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPay_package() {
        return pay_package;
    }

    public void setPay_package(String pay_package) {
        this.pay_package = pay_package;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
