/*
 * Holds the seven strings of a WeChat payment order and defines two reply types for the same call:
 * PayOrderResp, whose info is a PayOrder, and AliPayOrderResp, whose info is a plain string.
 * Because both name the field info but give it different types, the reply type must be picked by
 * payment method before reading. The fields match those of WechatPayInfoData, but the two are
 * separate classes, so one cannot be passed where the other is expected.
 */
package com.talvivan.www.subjects.model.traffic;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import java.io.Serializable;

/**
 * A WeChat pay request for an order (Taoke.payTaoke).
 */
public class PayOrder implements Serializable {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package alone is a Java keyword, so the value sits in pay_package here, as in
     * WechatPayInfoData.
     */
    private String pay_package;
    private String noncestr;
    private String timestamp;
    private String sign;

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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Reply of Taoke.payTaoke for WeChat.
     */
    public static class PayOrderResp extends CommonSimpleData {

        private PayOrder info;

        public PayOrder getInfo() {
            return info;
        }

        public void setInfo(PayOrder info) {
            this.info = info;
        }
    }

    /**
     * Reply of Taoke.payTaoke for Alipay: the signed order string.
     */
    public static class AliPayOrderResp extends CommonSimpleData {

        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
