/*
 * Holds the settings a traffic order form is built from, as plain Serializable beans filled
 * through their setters: fee, tips and contact fields at the top, a Types object grouping the
 * selectable modes into two lists, and one TypeBean per mode. TrafficFormConfigResp wraps one
 * TrafficFormConfig as the info of a reply that also carries CommonSimpleData's fields. Nothing
 * here computes or checks a value, and each field stays null until its setter runs.
 */
package com.talvivan.www.subjects.model.traffic;

import com.talvivan.www.subjects.apiresult.CommonSimpleData;
import java.io.Serializable;
import java.util.List;

/**
 * The traffic order form's settings (Taoke.getConfig): the modes of each kind, the live basic fee, tips and the service contact.
 */
public class TrafficFormConfig implements Serializable {

    /**
     * Kept as text rather than a number, so a caller doing arithmetic with the fee must parse it
     * and handle null or a malformed value itself.
     */
    private String basic_price;
    private String tips;
    private String wechat;
    /**
     * Stored as an opaque string beside wechat; nothing here checks its form.
     */
    private String qrcode;
    /**
     * Null until setType runs, so a caller reading getType().getCommunity() must check both
     * levels.
     */
    private Types type;

    public String getBasic_price() {
        return basic_price;
    }

    public void setBasic_price(String basic_price) {
        this.basic_price = basic_price;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public Types getType() {
        return type;
    }

    public void setType(Types type) {
        this.type = type;
    }

    /**
     * The modes: community (promotion) and live (employment).
     */
    public static class Types implements Serializable {

        /**
         * Either list is null when never set and may also be empty; the setter keeps the list it
         * is given rather than a copy.
         */
        private List<TypeBean> community;
        private List<TypeBean> live;

        public List<TypeBean> getCommunity() {
            return community;
        }

        public void setCommunity(List<TypeBean> community) {
            this.community = community;
        }

        public List<TypeBean> getLive() {
            return live;
        }

        public void setLive(List<TypeBean> live) {
            this.live = live;
        }
    }

    /**
     * One mode: its name, value and the lowest commission and service rates.
     */
    public static class TypeBean implements Serializable {

        /**
         * All four are strings, so the rates must be parsed by whoever compares or computes with
         * them.
         */
        private String name;
        private String val;
        private String commission;
        private String service;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }
    }

    /**
     * Reply of Taoke.getConfig.
     */
    public static class TrafficFormConfigResp extends CommonSimpleData {

        /**
         * Null until set; check it as well as the reply's code before reading the settings.
         */
        private TrafficFormConfig info;

        public TrafficFormConfig getInfo() {
            return info;
        }

        public void setInfo(TrafficFormConfig info) {
            this.info = info;
        }
    }
}
